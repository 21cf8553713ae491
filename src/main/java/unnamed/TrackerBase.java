package unnamed;

/**
 * Something that keeps the items following the values of an owner.
 */
public interface TrackerBase
{
}
