package unnamed;

/**
 * The tracks of an arrangement or of a group, which timeline widgets show.
 */
public interface TrackContainer
{
    /** The model the tracks belong to. */
    Object getModel();

    /** The listeners told of each change of the selection. */
    ListenerList<SelectionListener> selectionObservable();

    /** What is selected among the tracks, or null while there is no selection state. */
    SelectionState getSelection();
}
