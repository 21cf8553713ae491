package unnamed;

/**
 * A copy of a value sink; the runtime class of such copies implements it.
 */
public interface SinkView
{
}
