/*
 * Marker interface for note editor listeners that adds nothing to BaseListener.
 */
package unnamed;

public interface NoteEditorListener extends BaseListener {
}
