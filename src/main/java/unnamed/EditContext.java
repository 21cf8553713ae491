package unnamed;

/**
 * The context an edit runs in: the editor it was started from.
 */
public interface EditContext
{
    boolean isInspectorVisible();

    /** Brings the section of the inspector into view. */
    void showSection(InspectorSection section);

    SliceActionProvider getActionProvider();

    /**
     * The time selection of the editor the edit was started from.
     */
    SelectionState getTimeSelection();
}
