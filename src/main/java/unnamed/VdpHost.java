package unnamed;

/**
 * A copy of a node that hosts its parameters; the runtime class of such copies implements it.
 */
public interface VdpHost
{
}
