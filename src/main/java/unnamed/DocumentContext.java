package unnamed;

/**
 * The document context that elements share, as the elements and the tools look it up.
 */
public interface DocumentContext
{
    /** The settings (the master) of the document edited in the context: the program's open one. */
    default com.drarovan.flt.document.core.master.AutomationSettings getAutomationSettings()
    {
        // Follows whichever document is active at each call; null when none is open.
        final Document document = com.drarovan.flt.app.Application.getInstance().getActiveDocument();
        return document == null ? null : document.getMaster();
    }

    /** The context actions started here run in: the program's session. */
    default ActionContext getActionContext()
    {
        // Every context shares this same session object.
        return Session.INSTANCE;
    }
}
