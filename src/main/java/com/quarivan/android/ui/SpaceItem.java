/*
 * Wraps a non-null RemoteSpaceInfo as a WindowMarker whose equality, hash and text all come from
 * that space, so two wrappers of equal spaces are equal and hash alike.
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteSpaceInfo;

public final class SpaceItem implements WindowMarker {
   public final RemoteSpaceInfo space;

   public SpaceItem(RemoteSpaceInfo space) {
      Intrinsics.checkNotNullParameter(space, "space");
      this.space = space;
   }

   @Override
   public final String toString() {
      // The text takes the form Space(space=...), using the space's own string form.
      String spaceText = String.valueOf(this.space);
      StringBuilder builder = new StringBuilder();
      builder.append("Space(space=");
      builder.append(spaceText);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      return this.space.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpaceItem)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.space, ((SpaceItem)other).space);
      }
   }
}
