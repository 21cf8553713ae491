package unnamed;

/**
 * Slices a clip at its warp markers.
 */
public class WarpMarkerSliceMode extends SliceMode
{
    /**
     * Nothing is set up here; the slicing is that of SliceMode.
     */
    public WarpMarkerSliceMode()
    {
    }
}
