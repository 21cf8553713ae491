package unnamed;

/**
 * The descriptor that gives a control the keys its layout reads.
 */
public interface LayoutContext
{
}
