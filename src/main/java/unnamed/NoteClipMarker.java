/*
 * Marker type that extends ClipMarkerBase and declares no members of its own.
 */
package unnamed;

public interface NoteClipMarker extends ClipMarkerBase
{

}
