package unnamed;

/**
 * A signal node as its copies give it, the host of modulations; the runtime class of the copies that cast to it implements it.
 */
public interface ModHost
{
}
