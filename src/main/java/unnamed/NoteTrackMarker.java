/*
 * Extends TrackMarkerBase and declares no members of its own.
 */
package unnamed;

public interface NoteTrackMarker extends TrackMarkerBase
{

}
