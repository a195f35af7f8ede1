/*
 * Transfer event reporting the end of a transfer: its id, a success flag, and an optional hash,
 * saved path and error text. Equality covers all five fields.
 */
package app.hosts;

import formatting.StringFormatter;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TransferComplete extends TransferEvent {
   public final String error;
   public final boolean success;
   public final String savedPath;
   public final String sha256Hex;
   public final String transferId;

   public TransferComplete(String transferId, boolean success, String sha256Hex, String savedPath, String error) {
      super();
      this.transferId = transferId;
      this.success = success;
      this.sha256Hex = sha256Hex;
      this.savedPath = savedPath;
      this.error = error;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransferComplete)) {
         return false;
      } else {
         TransferComplete that = (TransferComplete)other;
         if (!Intrinsics.areEqual(this.transferId, that.transferId)) {
            return false;
         } else if (this.success != that.success) {
            return false;
         } else if (!Intrinsics.areEqual(this.sha256Hex, that.sha256Hex)) {
            return false;
         } else if (!Intrinsics.areEqual(this.savedPath, that.savedPath)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, that.error);
         }
      }
   }

   public int hashCode() {
      // pathHash first holds the transferId hash and is then reused for savedPath. transferId is
      // dereferenced directly, so it must be non-null for hashing.
      int pathHash = this.transferId.hashCode();
      int result = HashUtils.mixBoolean(pathHash * 31, 31, this.success);
      int errorHash = 0;
      int shaHash;
      if (this.sha256Hex == null) {
         shaHash = 0;
      } else {
         shaHash = this.sha256Hex.hashCode();
      }

      if (this.savedPath == null) {
         pathHash = 0;
      } else {
         pathHash = this.savedPath.hashCode();
      }

      if (this.error != null) {
         errorHash = this.error.hashCode();
      }

      // A null sha256Hex, savedPath or error counts as 0. The fields are folded in equals order
      // with a multiplier of 31.
      return ((result + shaHash) * 31 + pathHash) * 31 + errorHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // toString uses the prefix Complete( rather than the class name.
      builder.append("Complete(transferID=");
      builder.append(this.transferId);
      builder.append(", success=");
      builder.append(this.success);
      builder.append(", sha256Hex=");
      builder.append(this.sha256Hex);
      builder.append(", savedPath=");
      builder.append(this.savedPath);
      builder.append(", error=");
      return StringFormatter.appendClosing(builder, this.error, ")");
   }
}
