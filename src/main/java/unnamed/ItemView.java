package unnamed;

/**
 * The view that shows a layout item inside a scroll container.
 */
public interface ItemView
{
    /** The context the view's items are painted in, such as the settings they are painted with. */
    Object getViewContext();
}
