package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * Click handler for a menu item. The kind value does not change behaviour, because both branches
 * do the same thing.
 */
public final class ItemClickHandler implements W1.a_2 {

    public final int kind;
    public final W1.c_2 onValue;
    public final I1.ConnectionFormState item;
    public final MutableState openState;

    public ItemClickHandler(W1.c_2 onValue, I1.ConnectionFormState item, MutableState openState, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.item = item;
        this.openState = openState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The menu is collapsed before the value is delivered, so onValue always runs with
                // the menu already closed.
                MenuStates.setExpanded(this.openState, false);
                String str = this.item.value;
                this.onValue.invoke(str);
                return J1.n_2.a;
            default:
                MenuStates.setExpanded(this.openState, false);
                String str2 = this.item.value;
                this.onValue.invoke(str2);
                return J1.n_2.a;
        }
    }
}
