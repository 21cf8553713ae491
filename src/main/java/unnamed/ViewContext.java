package unnamed;

/**
 * A view that holds content: the component that the popups of its parts are shown over.
 */
public interface ViewContext
{
    /** The action that refreshes the view's state. */
    Action REFRESH = new Action("refresh");

    /**
     * The component popups are shown over; REFRESH, being an interface field, is one action shared
     * by all views.
     */
    Component getContentComponent();
}
