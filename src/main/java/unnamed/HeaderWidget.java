package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineHeader;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetCore;

/**
 * The header of an editor above its timeline: it shows the tracks of a model and scrolls with the
 * editor.
 */
public class HeaderWidget extends TimelineHeader
{
    public HeaderWidget(final TimelineWidgetCore timeline)
    {
        super(timeline);
    }

    public TrackContainer getModel()
    {
        return model;
    }

    public void setModel(final TrackContainer model)
    {
        // Setting a model lays the header out again straight away.
        this.model = model;
        revalidate();
    }

    public ScrollPosition getScrollModel()
    {
        return scrollModel;
    }

    /** Lays the header out anew. */
    public void revalidate()
    {
        // Both steps run on every call, whether or not the model changed.
        requestLayout();
        markDirty();
    }

    private TrackContainer model;
    /**
     * One scroll position per widget, created with it and never replaced.
     */
    private final ScrollPosition scrollModel = new ScrollPosition();
}
