package unnamed;

/**
 * A selected lane item that holds take lanes.
 */
public interface TakeLaneSource
{
    /**
     * The take lanes this selected item holds.
     */
    TakeLaneSet getTakeLanes();
}
