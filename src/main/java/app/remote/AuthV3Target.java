/*
 * Holds the parameters for one authenticated remote connection: relay or direct host and port, the
 * dialed device ID, an access code, requested access, a trusted device ID to replace, and a device
 * name. Each field is public, final and set once by the constructor. Equality, hashing and the
 * text form all cover the same nine fields, and the hash and text also add a fixed platform name.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class AuthV3Target {
   public final String accessCode;
   public final String deviceName;
   public final String dialedDeviceID;
   public final String directHost;
   public final int directPort;
   public final boolean forceAccessCode;
   public final String replacesTrustedDeviceID;
   public final String requestedAccess;
   public final boolean useRelay;

   /**
    * Only dialedDeviceID, directHost, accessCode and deviceName are checked for null here, so
    * replacesTrustedDeviceID and requestedAccess may be stored as null; directPort is not
    * range-checked.
    */
   public AuthV3Target(boolean useRelay, String dialedDeviceID, String directHost, int directPort, String accessCode, boolean forceAccessCode, String replacesTrustedDeviceID, String requestedAccess, String deviceName) {
      Intrinsics.checkNotNullParameter(dialedDeviceID, "dialedDeviceID");
      Intrinsics.checkNotNullParameter(directHost, "directHost");
      Intrinsics.checkNotNullParameter(accessCode, "accessCode");
      Intrinsics.checkNotNullParameter(deviceName, "deviceName");
      this.useRelay = useRelay;
      this.dialedDeviceID = dialedDeviceID;
      this.directHost = directHost;
      this.directPort = directPort;
      this.accessCode = accessCode;
      this.forceAccessCode = forceAccessCode;
      this.replacesTrustedDeviceID = replacesTrustedDeviceID;
      this.requestedAccess = requestedAccess;
      this.deviceName = deviceName;
   }

   /**
    * Compares all nine fields in declaration order and stops at the first mismatch; the platform
    * name is a constant, so it plays no part.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof AuthV3Target)) return false;
      if (this.useRelay != ((AuthV3Target)other).useRelay) return false;
      if (!Intrinsics.areEqual(this.dialedDeviceID, ((AuthV3Target)other).dialedDeviceID)) return false;
      if (!Intrinsics.areEqual(this.directHost, ((AuthV3Target)other).directHost)) return false;
      if (this.directPort != ((AuthV3Target)other).directPort) return false;
      if (!Intrinsics.areEqual(this.accessCode, ((AuthV3Target)other).accessCode)) return false;
      if (this.forceAccessCode != ((AuthV3Target)other).forceAccessCode) return false;
      if (!Intrinsics.areEqual(this.replacesTrustedDeviceID, ((AuthV3Target)other).replacesTrustedDeviceID)) return false;
      if (!Intrinsics.areEqual(this.requestedAccess, ((AuthV3Target)other).requestedAccess)) return false;
      return Intrinsics.areEqual(this.deviceName, ((AuthV3Target)other).deviceName);
   }

   @Override
   public int hashCode() {
      // Folds the fields in with multiplier 31 in the same order as equals, so objects that are
      // equal produce equal hashes.
      int result = Boolean.hashCode(this.useRelay);
      result = (result * 31 + this.dialedDeviceID.hashCode()) * 31 + this.directHost.hashCode();
      result = (result * 31 + Integer.hashCode(this.directPort)) * 31 + this.accessCode.hashCode();
      result = (result * 31 + Boolean.hashCode(this.forceAccessCode)) * 31;
      String string = this.replacesTrustedDeviceID;
      // A null replacesTrustedDeviceID adds 0 instead of calling hashCode on it.
      int string2 = string == null ? 0 : string.hashCode();
      result = ((result + string2) * 31 + this.requestedAccess.hashCode()) * 31 + this.deviceName.hashCode();
      // Every instance mixes in the same constant last, so it shifts all hashes alike and never
      // separates two objects.
      return result * 31 + "Android".hashCode();
   }

   @Override
   public String toString() {
      // The accessCode value appears verbatim in this text, and the platform is always printed as
      // the literal "Android".
      return "AuthV3Target(useRelay=" + this.useRelay + ", dialedDeviceID=" + this.dialedDeviceID + ", directHost=" + this.directHost + ", directPort=" + this.directPort + ", accessCode=" + this.accessCode + ", forceAccessCode=" + this.forceAccessCode + ", replacesTrustedDeviceID=" + this.replacesTrustedDeviceID + ", requestedAccess=" + this.requestedAccess + ", deviceName=" + this.deviceName + ", platform=" + "Android" + ")";
   }
}
