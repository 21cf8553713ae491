package unnamed;

/**
 * The host of a document that an editor edits: it gives the binder the editor's actions run through.
 */
public interface EditorHost
{
    /**
     * EditorBase reads this binder for getContentModel once it has been initialized.
     */
    ActionBinder getActionBinder();
}
