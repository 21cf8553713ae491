package unnamed;

/**
 * A parameter that is a select range.
 */
public interface SelectRangeAware
{
}
