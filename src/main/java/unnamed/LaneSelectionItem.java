package unnamed;

import com.drarovan.ramona.core.Property;

/**
 * A selected lane of a clip editor: its target, and the scroll position of the view showing it.
 */
public class LaneSelectionItem
{
    public LaneSelectionItem(final Object target)
    {
        // Only checked when assertions are enabled.
        assert Preconditions.check(target != null);
        this.target = target;
    }

    /** What the lane shows, such as a source of take lanes. */
    public Object getTarget()
    {
        return target;
    }

    /** The scroll offset of the lane's view: a Number. */
    public Property scrollPositionProperty()
    {
        return scrollPosition;
    }

    private final Object target;
    /**
     * One scroll source per item, made with it and tied to it.
     */
    private final ScrollPositionSource scrollPosition = new ScrollPositionSource(this);
}
