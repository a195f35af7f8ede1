/*
 * Immutable value holding a non-null string key, a UiMarker kind and a float weight, with equals,
 * hashCode and toString over all three.
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DesktopKeyItem {
	public final String key;
	public final UiMarker kind;
	public final float weight;

	public DesktopKeyItem(final String s, final UiMarker uiMarker, final float n) {
		Intrinsics.checkNotNullParameter(s, "id");
		this.key = s;
		this.kind = uiMarker;
		this.weight = n;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof DesktopKeyItem)) {
			return false;
		}
		final DesktopKeyItem desktopKeyItem = (DesktopKeyItem)o;
		// Float.compare treats two NaN weights as equal and 0.0f and -0.0f as different, which
		// agrees with Float.hashCode below.
		return Intrinsics.areEqual(key, desktopKeyItem.key) && Intrinsics.areEqual(kind, desktopKeyItem.kind) && Float.compare(weight, desktopKeyItem.weight) == 0;
	}

	@Override
	public final int hashCode() {
		// Combines the fields in equals order: (key * 31 + kind) * 31 + weight.
		return Float.hashCode(this.weight) + (this.kind.hashCode() + this.key.hashCode() * 31) * 31;
	}

	@Override
	public final String toString() {
		return "DesktopKeyItem(id=" + this.key + ", kind=" + this.kind + ", weight=" + this.weight + ")";
	}
}
