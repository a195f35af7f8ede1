/*
 * Holds the reason text for one ManifestResult variant. The constructor rejects a null reason, and
 * equality and hash code depend on the reason alone.
 */
package app.hosts;

import formatting.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class KeptFallback extends ManifestResult {
   public final String reason;

   public KeptFallback(String reason) {
      super();
      Intrinsics.checkNotNullParameter(reason, "reason");
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeptFallback)) {
         return false;
      } else {
         KeptFallback that = (KeptFallback)other;
         return Intrinsics.areEqual(this.reason, that.reason);
      }
   }

   public int hashCode() {
      return this.reason.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("KeptFallback(reason=");
      return StringFormatter.appendClosing(builder, this.reason, ")");
   }
}
