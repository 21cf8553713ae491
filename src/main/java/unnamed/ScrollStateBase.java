package unnamed;

/**
 * Scroll state of a scrollable view.
 */
public interface ScrollStateBase
{
}
