package unnamed;

/**
 * A descriptor seen as the type of bound values.
 */
public interface BoundView
{
}
