/*
 * Empty marker interface that WindowHolder implements; it declares no members.
 */
package com.quarivan.android.ui;

public interface WindowMarker {

}
