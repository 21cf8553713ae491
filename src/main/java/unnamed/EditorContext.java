package unnamed;

/**
 * What a note editor is attached in: whether automation is shown and the setting that shows it.
 */
public interface EditorContext extends ViewOwner
{
    /** The icon group of the editor's own actions. */
    String DEFAULT_GROUP = "editor";

    boolean isAutomationVisible();

    BooleanValue getAutomationParam();
}
