/*
 * Marker interface with no members; ImageItem implements it.
 */
package app.geo;

public interface Displayable {
}
