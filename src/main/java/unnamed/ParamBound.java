package unnamed;

/**
 * A bound of an edited range: the lowest or highest value, or the start or end position, that an
 * edit may reach.
 */
public interface ParamBound
{
}
