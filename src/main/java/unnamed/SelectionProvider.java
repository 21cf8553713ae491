package unnamed;

/**
 * Provides the view whose selection the actions apply in, and is attached to and detached from
 * its document's window.
 */
public interface SelectionProvider
{
    /**
     * The view the actions find their selection in; may change between calls.
     */
    ContextKey getActiveView();

    /**
     * Called when the provider joins its document's window; onDetach is called when it leaves.
     */
    void onAttach();

    void onDetach();
}
