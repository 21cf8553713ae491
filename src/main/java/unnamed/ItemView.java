package unnamed;

/**
 * The view that shows a layout item inside a scroll container.
 */
public interface ItemView
{
}
