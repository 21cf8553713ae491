package unnamed;

/**
 * A note lane: the concrete class of {@link AbstractNoteLane}, created by {@link NoteLaneType}.
 */
public class NoteLaneModel extends AbstractNoteLane
    implements LaneModel, NoteLaneNode, LaneDescriptor, LaneValue, LaneView
{
    public NoteLaneModel()
    {
    }

    @Override
    public ZoomModel getZoom()
    {
        return zoom;
    }

    @Override
    public ObservedSetting<PressedKey> getPressedKeyProperty()
    {
        return pressedKey;
    }

    /**
     * Each lane has its own zoom, starting at factor 1.0.
     */
    private final ZoomModel zoom = new ZoomModel(1.0);

    /**
     * Starts as null: no key is pressed at first.
     */
    private final ObservedSetting<PressedKey> pressedKey = new ObservedSetting<>(null);
}
