/*
 * Value object for a host found on the local network: its name, host, control and media ports,
 * optional device id and platform. Equality covers all six fields, with a matching hash and a
 * readable toString.
 */
package app.hosts;

import formatting.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import hashing.HashUtil;

public final class LanDiscoveredHost {
   public final int controlPort;
   public final String deviceId;
   public final String host;
   public final int mediaPort;
   public final String name;
   public final String platform;

   /**
    * The parameter order differs from the field order: both ports come first, then name, host,
    * deviceId and platform. Only name is null-checked.
    */
   public LanDiscoveredHost(int controlPort, int mediaPort, String name, String host, String deviceId, String platform) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.host = host;
      this.controlPort = controlPort;
      this.mediaPort = mediaPort;
      this.deviceId = deviceId;
      this.platform = platform;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LanDiscoveredHost)) {
         return false;
      } else {
         LanDiscoveredHost that = (LanDiscoveredHost)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, that.host)) {
            return false;
         } else if (this.controlPort != that.controlPort) {
            return false;
         } else if (this.mediaPort != that.mediaPort) {
            return false;
         } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.platform, that.platform);
         }
      }
   }

   /**
    * The hash folds the fields in the same order that equals compares them, multiplying by 31 at
    * each step. A null deviceId counts as 0, but platform.hashCode() is called directly, so
    * hashing needs a non-null platform.
    */
   public int hashCode() {
      int hash = StringFormatter.mixString(this.name.hashCode() * 31, this.host, 31);
      hash = HashUtil.mixInt(this.controlPort, hash, 31);
      hash = HashUtil.mixInt(this.mediaPort, hash, 31);
      String device = this.deviceId;
      int deviceHash;
      if (device == null) {
         deviceHash = 0;
      } else {
         deviceHash = device.hashCode();
      }

      return this.platform.hashCode() + (hash + deviceHash) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LanDiscoveredHost(name=");
      builder.append(this.name);
      builder.append(", host=");
      builder.append(this.host);
      builder.append(", controlPort=");
      builder.append(this.controlPort);
      builder.append(", mediaPort=");
      builder.append(this.mediaPort);
      // The printed label is deviceID, which differs from the field name.
      builder.append(", deviceID=");
      builder.append(this.deviceId);
      builder.append(", platform=");
      return StringFormatter.appendClosing(builder, this.platform, ")");
   }
}
