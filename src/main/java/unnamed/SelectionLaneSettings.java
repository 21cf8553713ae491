package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * The settings of a track editor's selection lane: whether it is available, whether it is shown,
 * and its height.
 */
public class SelectionLaneSettings
{
    public SelectionLaneSettings(final boolean available)
    {
        // Availability is fixed at construction; visibility and height can change later.
        this.available = available;
    }

    public boolean isAvailable()
    {
        return available;
    }

    /** The height of the selection lane: a Number, or null for its own. */
    public Property splitSizeProperty()
    {
        return splitSize;
    }

    /** Whether the selection lane is shown: a Boolean. */
    public Property selectionVisibleProperty()
    {
        return selectionVisible;
    }

    private final boolean available;
    /**
     * A null height means the lane uses its own height.
     */
    private final ValueProperty splitSize = new ValueProperty(this, null);
    /**
     * The lane starts shown.
     */
    private final ValueProperty selectionVisible = new ValueProperty(this, Boolean.TRUE);
}
