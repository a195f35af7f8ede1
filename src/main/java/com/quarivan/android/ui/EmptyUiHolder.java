/*
 * Declares an empty final class with no fields or methods.
 */
package com.quarivan.android.ui;

public final class EmptyUiHolder {
}
