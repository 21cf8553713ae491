package unnamed;

/**
 * An automation lane as the item sees it: whether it is enabled and the parameter value it drives.
 */
public interface LaneHandle
{
    boolean isEnabled();

    /**
     * The driven value, untyped.
     */
    Object getParamValue();
}
