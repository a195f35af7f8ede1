/*
 * ManifestResult variant carrying a reason. equals compares reasons with a null-aware check. The
 * constructor does not null-check reason, but hashCode calls reason.hashCode(), so hashing needs a
 * non-null reason.
 */
package app.hosts;

import formatting.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class Skipped extends ManifestResult {
   public final String reason;

   public Skipped(String reason) {
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Skipped)) {
         return false;
      } else {
         Skipped that = (Skipped)other;
         return Intrinsics.areEqual(this.reason, that.reason);
      }
   }

   public int hashCode() {
      return this.reason.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Skipped(reason=");
      return StringFormatter.appendClosing(builder, this.reason, ")");
   }
}
