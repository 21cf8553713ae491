package unnamed;

/**
 * A controller that hosts a time selection: it names the push and pull edits, follows the focus
 * and gives the values at either end of the selection.
 */
public interface SelectionHost
{
    void onFocusChanged(boolean focused);

    /**
     * The names of the pull edits (delete, cut) and the push edits (paste, duplicate).
     */
    String getDeleteAndPullName();

    String getCutAndPullName();

    String getPasteAndPushName();

    String getDuplicateAndPushName();

    /**
     * The values at the start and the end of the selection, untyped.
     */
    Object getStartValue();

    Object getEndValue();
}
