package unnamed;

/**
 * A component as the layout knows it.
 */
public interface LayoutComponent
{
}
