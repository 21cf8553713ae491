package unnamed;

/**
 * A widget that edits a clip inside a panel of the program's window.
 */
public interface ClipWidgetHost
{
    /** The panel the widget was opened over, or null when it has none. */
    Component getRootPanel();
}
