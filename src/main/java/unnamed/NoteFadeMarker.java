/*
 * Marker type that extends MarkerModel and declares no members of its own.
 */
package unnamed;

public interface NoteFadeMarker extends MarkerModel
{

}
