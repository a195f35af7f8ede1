/*
 * Abstract parent of the key-hold states that ModifierKeyMapper stores in controlKeyState.
 */
package app.remote;

public abstract class KeyHoldState extends ProtocolHelpersKt {
}
