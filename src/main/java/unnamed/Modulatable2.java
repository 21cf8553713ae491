package unnamed;

/**
 * A parameter that modulators can act on.
 */
public interface Modulatable2
{
}
