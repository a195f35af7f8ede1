/*
 * Function0 action that, each time it is invoked, writes the value fixed at construction into the
 * given MutableIntState and returns Unit.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableIntState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
   public final int value;
   public final MutableIntState state;

   public SetIntStateAction(MutableIntState state, int value) {
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setIntValue(this.value);
      return Unit.INSTANCE;
   }
}
