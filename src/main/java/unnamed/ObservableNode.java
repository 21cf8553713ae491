package unnamed;

/**
 * A node whose changes its event listeners hear of; the runtime class of the copies that cast to it
 * implements it.
 */
public interface ObservableNode
{
}
