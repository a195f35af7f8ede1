/*
 * ManifestResult variant wrapping a RelayManifest.
 */
package app.hosts;

import app.remote.RelayManifest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality delegates to RelayManifest.equals through manifest.
 */
public final class Updated extends ManifestResult {
   public final RelayManifest manifest;

   public Updated(RelayManifest manifest) {
      this.manifest = manifest;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Updated)) {
         return false;
      } else {
         Updated that = (Updated)other;
         return Intrinsics.areEqual(this.manifest, that.manifest);
      }
   }

   public int hashCode() {
      // hashCode calls manifest.hashCode() directly, so it needs a non-null manifest. toString
      // uses concatenation, which prints a null manifest as null.
      return this.manifest.hashCode();
   }

   public String toString() {
      return "Updated(manifest=" + this.manifest + ")";
   }
}
