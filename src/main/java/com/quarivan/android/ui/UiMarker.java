/*
 * Empty interface with no members, so it adds no behaviour to the types that implement it.
 */
package com.quarivan.android.ui;

public interface UiMarker { }
