/*
 * A ProtocolHelpersKt variant that carries one key code and is compared by that code.
 */
package app.remote;

public final class Pending extends ProtocolHelpersKt {
    public final int commandKeyCode;

    public Pending(int commandKeyCode) {
        this.commandKeyCode = commandKeyCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof Pending) && this.commandKeyCode == ((Pending) o).commandKeyCode;
    }

    public int hashCode() {
        // The hash is the key code itself, so Pending(7) hashes to 7.
        return this.commandKeyCode;
    }

    public String toString() {
        return "Pending(commandKeyCode=" + this.commandKeyCode + ")";
    }
}
