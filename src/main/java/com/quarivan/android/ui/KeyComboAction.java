/*
 * Sends one fixed key combination through the captured five-argument sendKey callback, chosen by
 * kind and by the mac flag. Most kinds call sendKey directly with a key code and four flags, and
 * use a different code or flag pattern for each platform. Kinds 3, 7 and 11, and any unlisted
 * kind, instead call KeyShortcuts.sendPlatformShortcut, passing the mac flag and callback along.
 * Each invoke makes exactly one such call and returns Unit.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/** Sends a key combination that depends on the platform; {@code kind} selects which one. */
public final class KeyComboAction implements Function0 {
    /**
     * Values 0 to 11 are handled explicitly. Any other value, including a negative one, behaves
     * like 7.
     */
    public final int kind;
    public final boolean $mac;
    /**
     * Each call receives a boxed int key code followed by four boxed booleans.
     */
    public final Function5 $sendKey;

    public KeyComboAction(boolean mac, Function5 sendKey, int kind) {
        this.kind = kind;
        this.$mac = mac;
        this.$sendKey = sendKey;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The platform branches differ in their flags as well as in the code: the Mac
                // branch here sets the first and third flags, the other branch the third and
                // fourth.
                if (this.$mac) {
                    this.$sendKey.invoke(48, true, false, true, false);
                } else {
                    this.$sendKey.invoke(33, false, false, true, true);
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 4 send identical pairs, as do 0 and 8, and 6 and 9. Editing one kind
                // of such a pair leaves its twin unchanged.
                if (this.$mac) {
                    this.$sendKey.invoke(123, false, true, false, false);
                } else {
                    this.$sendKey.invoke(33, false, false, false, true);
                }
                return Unit.INSTANCE;
            case 2:
                if (this.$mac) {
                    this.$sendKey.invoke(124, false, true, false, false);
                } else {
                    this.$sendKey.invoke(30, false, false, false, true);
                }
                return Unit.INSTANCE;
            case 3:
                // Passes mac and sendKey through with 15, leaving the per-platform choice to
                // KeyShortcuts.sendPlatformShortcut.
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 15);
                return Unit.INSTANCE;
            case 4:
                if (this.$mac) {
                    this.$sendKey.invoke(123, false, true, false, false);
                } else {
                    this.$sendKey.invoke(33, false, false, false, true);
                }
                return Unit.INSTANCE;
            case 5:
                if (this.$mac) {
                    // Kind 5 sends code 126 on both platforms. Only the flag differs: the second
                    // flag on Mac, the fourth elsewhere.
                    this.$sendKey.invoke(126, false, true, false, false);
                } else {
                    this.$sendKey.invoke(126, false, false, false, true);
                }
                return Unit.INSTANCE;
            case 6:
                if (this.$mac) {
                    this.$sendKey.invoke(48, true, false, false, false);
                } else {
                    this.$sendKey.invoke(30, false, false, true, true);
                }
                return Unit.INSTANCE;
            case 7:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 13);
                return Unit.INSTANCE;
            case 8:
                if (this.$mac) {
                    this.$sendKey.invoke(48, true, false, true, false);
                } else {
                    this.$sendKey.invoke(33, false, false, true, true);
                }
                return Unit.INSTANCE;
            case 9:
                if (this.$mac) {
                    this.$sendKey.invoke(48, true, false, false, false);
                } else {
                    this.$sendKey.invoke(30, false, false, true, true);
                }
                return Unit.INSTANCE;
            case 10:
                // Kind 10 likewise keeps code 17 on both platforms; the Mac branch sets the first
                // and third flags and the other branch only the fourth.
                if (this.$mac) {
                    this.$sendKey.invoke(17, true, false, true, false);
                } else {
                    this.$sendKey.invoke(17, false, false, false, true);
                }
                return Unit.INSTANCE;
            case 11:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 17);
                return Unit.INSTANCE;
            default:
                // Unlisted kinds fall back to the same call as kind 7.
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 13);
                return Unit.INSTANCE;
        }
    }
}
