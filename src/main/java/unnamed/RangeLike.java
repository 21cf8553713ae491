package unnamed;

/**
 * What a theme holder's range field may be set to.
 */
public interface RangeLike
{
}
