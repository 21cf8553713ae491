package unnamed;

/**
 * A descriptor seen as the kind that its nodes refer to.
 */
public interface KindRef
{
}
