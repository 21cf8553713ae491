package unnamed;

/**
 * The scope that a scoped view is bound to.
 */
public interface ViewScope
{
}
