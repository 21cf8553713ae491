/*
 * Extends SelectionMarkerBase without adding members, giving it a separate type name.
 */
package unnamed;

public interface NoteSelectionMarker extends SelectionMarkerBase
{

}
