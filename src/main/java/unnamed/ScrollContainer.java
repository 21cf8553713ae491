package unnamed;

/**
 * A scrolling area that item views are placed in.
 */
public interface ScrollContainer
{
}
