package unnamed;

/**
 * A copy of a lane seen as the model of a lane.
 */
public interface LaneModel
{
    /** The vertical zoom of the lane. */
    ZoomModel getZoom();

    /** The key held on the lane's keyboard, null when none is. */
    ObservedSetting<PressedKey> getPressedKeyProperty();
}
