/*
 * Immutable record of a relay URL split into scheme, host, port, path and TLS and WebSocket flags,
 * kept together with the raw string. Two instances are equal only when all seven fields match, the
 * raw text included.
 */
package app.hosts;

import formatting.StringFormatter;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtil;

public final class ParsedRelayUrl {
   public final String host;
   public final boolean isTls;
   public final boolean isWebSocket;
   public final String path;
   public final int port;
   public final String raw;
   public final String scheme;

   public ParsedRelayUrl(String raw, String scheme, String host, int port, String path, boolean isTls, boolean isWebSocket) {
      // Only raw is null-checked; the other references may be null.
      Intrinsics.checkNotNullParameter(raw, "raw");
      this.raw = raw;
      this.scheme = scheme;
      this.host = host;
      this.port = port;
      this.path = path;
      this.isTls = isTls;
      this.isWebSocket = isWebSocket;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParsedRelayUrl)) {
         return false;
      } else {
         ParsedRelayUrl that = (ParsedRelayUrl)other;
         if (!Intrinsics.areEqual(this.raw, that.raw)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scheme, that.scheme)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
         } else if (this.port != that.port) {
            return false;
         } else if (!Intrinsics.areEqual(this.path, that.path)) {
            return false;
         } else if (this.isTls != that.isTls) {
            return false;
         } else {
            return this.isWebSocket == that.isWebSocket;
         }
      }
   }

   public int hashCode() {
      // raw is dereferenced directly, so hashing needs it non-null. The later fields are folded in
      // the same order as equals, each step multiplying by 31.
      int hash = StringFormatter.mixString(StringFormatter.mixString(this.raw.hashCode() * 31, this.scheme, 31), this.host, 31);
      int result = HashUtils.mixBoolean(StringFormatter.mixString(HashUtil.mixInt(this.port, hash, 31), this.path, 31), 31, this.isTls);
      // The isWebSocket hash is added last without a further multiply, so it changes only the low
      // end of the result.
      return Boolean.hashCode(this.isWebSocket) + result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ParsedRelayUrl(raw=");
      builder.append(this.raw);
      builder.append(", scheme=");
      builder.append(this.scheme);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", port=");
      builder.append(this.port);
      builder.append(", path=");
      builder.append(this.path);
      builder.append(", isTls=");
      builder.append(this.isTls);
      builder.append(", isWebSocket=");
      builder.append(this.isWebSocket);
      builder.append(")");
      // Every field is printed, the raw URL included.
      return builder.toString();
   }
}
