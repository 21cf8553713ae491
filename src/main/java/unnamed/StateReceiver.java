package unnamed;

/**
 * What receives the state a parameter computes for its modulation.
 */
public interface StateReceiver
{
}
