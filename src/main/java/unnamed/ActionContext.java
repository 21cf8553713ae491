package unnamed;

/**
 * The place an action is started from, such as the editor or a menu of it.
 */
public interface ActionContext
{
    /** The document context the action works in. */
    DocumentContext getDocumentContext();

    /** The action context of the source, or null without a source. */
    static ActionContext from(final ActionSource source)
    {
        // A null source gives null rather than an exception, so callers must check the result.
        return source == null ? null : source.getActionContext();
    }
}
