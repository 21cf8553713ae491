package unnamed;

/**
 * The editor a range edit is made in.
 */
public interface RangeContext
{
}
