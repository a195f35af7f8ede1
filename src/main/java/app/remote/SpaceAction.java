/*
 * Marker type shared by PerformSpaceAction and RequestSpaceList; it declares no methods.
 */
package app.remote;

public interface SpaceAction {
}
