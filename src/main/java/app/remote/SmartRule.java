/*
 * Immutable rule pairing a CommandModifier with a target key code and a Shift-suppression flag,
 * compared on all three fields.
 */
package app.remote;


public final class SmartRule {
    public final boolean suppressShift;
    public final int targetKeyCode;
    public final CommandModifier modifier;

    /**
     * The constructor takes modifier, key code and flag, the reverse of the order the fields are
     * declared in.
     */
    public SmartRule(CommandModifier modifier, int targetKeyCode, boolean suppressShift) {
        this.modifier = modifier;
        this.targetKeyCode = targetKeyCode;
        this.suppressShift = suppressShift;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmartRule)) {
            return false;
        }
        SmartRule smartRule = (SmartRule) o;
        // modifier is compared by reference and must be non-null, since hashCode calls it.
        return this.modifier == smartRule.modifier && this.targetKeyCode == smartRule.targetKeyCode && this.suppressShift == smartRule.suppressShift;
    }

    public int hashCode() {
        return Boolean.hashCode(this.suppressShift) + hashing.HashUtil.mixInt(this.targetKeyCode, this.modifier.hashCode() * 31, 31);
    }

    public String toString() {
        return "SmartRule(modifier=" + this.modifier + ", targetKeyCode=" + this.targetKeyCode + ", suppressShift=" + this.suppressShift + ")";
    }
}
