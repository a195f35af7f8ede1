/*
 * Holds one entry of an overview sheet: an optional id, a label, a color, a disabled flag and the
 * action to run. It has value-based equality, hashing and text form.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewSheetItem {
   public final String id;
   public final String label;
   public final long color;
   public final boolean disabled;
   public final Function0 action;

   /**
    * label and action must be non-null, and the constructor fails fast otherwise; id may be null.
    */
   public OverviewSheetItem(String id, String label, long color, boolean disabled, Function0 action) {
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(action, "action");
      this.id = id;
      this.label = label;
      this.color = color;
      this.disabled = disabled;
      this.action = action;
   }

   @Override
   public final String toString() {
      // color is turned into text by a helper rather than printed as a raw long.
      String id = this.id;
      String label = this.label;
      String colorText = d0.w_2.j(this.color);
      boolean disabled = this.disabled;
      Function0 action = this.action;
      StringBuilder builder = new StringBuilder();
      builder.append("OverviewSheetItem(id=");
      builder.append(id);
      builder.append(", label=");
      builder.append(label);
      builder.append(", color=");
      builder.append(colorText);
      builder.append(", disabled=");
      builder.append(disabled);
      builder.append(", action=");
      builder.append(action);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // The hash folds the fields in order with the multiplier 31. A null id contributes 0, so the
      // chain starts from 0 before label is mixed in.
      int idHash = this.id == null ? 0 : this.id.hashCode();
      int result = E.q_2.e(idHash * 31, this.label, 31);
      int colorConstant = d0.w_2.h;
      int withColor = s.Z_2.a(result, 31, this.color);
      result = s.Z_2.b(withColor, 31, this.disabled);
      return this.action.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OverviewSheetItem)) {
         return false;
      } else {
         OverviewSheetItem item = (OverviewSheetItem) other;
         // Fields are compared in the same order as in hashing. color is compared through a helper
         // and action through equals, so equal items also need equal action objects.
         if (!Intrinsics.areEqual(this.id, item.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, item.label)) {
            return false;
         } else if (!d0.w_2.d(this.color, item.color)) {
            return false;
         } else if (this.disabled != item.disabled) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, item.action);
         }
      }
   }
}
