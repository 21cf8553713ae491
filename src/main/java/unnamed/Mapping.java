package unnamed;

/**
 * A copy of a mapped value; the runtime class of such copies implements it.
 */
public interface Mapping
{
}
