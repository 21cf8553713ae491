package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The scroll panel that {@link ParameterCopy#create(Alignment)} makes: it scrolls its content in
 * steps of its spacing, keeps its content aligned as given (with controls to change the alignment,
 * shown or hidden), and maps timeline times to its scrolled content for the clip events it passes
 * on to its listeners.
 */
public class ScrollPanelCopy extends ScrollPanel implements ParameterCopy, ClipTimeMap
{
    private final Alignment alignment;
    private final ParameterSnapshot controls = ParameterSnapshot.create(0);
    private final List<ClipEventListener> listeners = new ArrayList<>();
    private boolean alignmentVisible = true;
    private boolean clipping;
    private boolean editable = true;
    private float spacing = 1f;

    /**
     * The panel is built first and initComponent runs only afterwards, so it sees the alignment
     * already set.
     */
    public static ScrollPanelCopy create(final Alignment alignment)
    {
        final ScrollPanelCopy panel = new ScrollPanelCopy(alignment);
        panel.initComponent();
        return panel;
    }

    protected ScrollPanelCopy(final Alignment alignment)
    {
        // The alignment must be given and must not be OFF; it is fixed for the panel's life.
        assert Preconditions.check(alignment != null && alignment != Alignment.OFF);
        this.alignment = alignment;
        // The controls start shown, matching the default of alignmentVisible.
        controls.shownProperty().setValue(Boolean.TRUE);
    }

    public Alignment getAlignment()
    {
        return alignment;
    }

    /** The controls that change the alignment. */
    public Component controls()
    {
        return controls;
    }

    public boolean isAlignmentVisible()
    {
        return alignmentVisible;
    }

    public void setAlignmentVisible(final boolean alignmentVisible)
    {
        this.alignmentVisible = alignmentVisible;
        controls.shownProperty().setValue(alignmentVisible);
    }

    /** Whether content outside the panel is cut off. */
    public boolean isClipping()
    {
        return clipping;
    }

    public void setClipping(final boolean clipping)
    {
        this.clipping = clipping;
        markDirty();
    }

    /** The step the content scrolls and snaps in, in pixels. */
    public float getSpacing()
    {
        return spacing;
    }

    public void setSpacing(final float spacing)
    {
        // Spacing must be positive; step() still turns a small value into a step of at least one
        // pixel.
        assert Preconditions.check(spacing > 0f);
        this.spacing = spacing;
        requestLayout();
    }

    /** Whether the content fills the panel, as {@link #setFitContent(boolean)}. */
    public void setFill(final boolean fill)
    {
        setFitContent(fill);
    }

    /** Whether the content may be edited; a panel that is not editable is read-only. */
    @Override
    public boolean isEditable()
    {
        // The panel is read-only when either this flag or the superclass says so.
        return editable && super.isEditable();
    }

    public void setEditable(final boolean editable)
    {
        this.editable = editable;
    }

    public void addListener(final ClipEventListener listener)
    {
        assert Preconditions.check(listener != null);
        listeners.add(listener);
    }

    public void removeListener(final ClipEventListener listener)
    {
        listeners.remove(listener);
    }

    /** Passes a clip event at the time on to the listeners, with the panel's alignment; none while read-only. */
    public void fireClipEvent(final long time, final ClipEventData data)
    {
        // A read-only panel drops the event; it is not kept for later.
        if (!isEditable())
            return;
        // Listeners are called from a copy, so one may add or remove listeners during the call.
        for (final ClipEventListener listener : new ArrayList<>(listeners))
        {
            listener.onClipEvent(time, alignment, data);
        }
    }

    /** The scroll position of the content, in pixels from its start. */
    public long scrollPosition()
    {
        // The scroll bar holds a Number; longValue cuts off the fraction, so 12.9 becomes 12.
        return ((Number) getVerticalScrollBar().valueProperty().getValue()).longValue();
    }

    /** Scrolls the content to the position, kept between its start and its end. */
    public void setScrollPosition(final long position)
    {
        // The position is kept between 0 and the end: with an end of 300, -5 becomes 0 and 450
        // becomes 300.
        final long clamped = Math.max(0L, Math.min(position, endPosition()));
        getVerticalScrollBar().valueProperty().setValue((double) clamped);
    }

    @Override
    public long toLocal(final long time)
    {
        // A time of 500 with the panel scrolled to 120 maps to 380; times before the scroll
        // position come out negative.
        return time - scrollPosition();
    }

    @Override
    public long snap(final long localTime)
    {
        final long step = step();
        // floorDiv rounds down for negative times too: with a step of 16, 37 snaps to 32 and -5 to
        // -16.
        return Math.floorDiv(localTime, step) * step;
    }

    @Override
    public long nextStop(final long position)
    {
        final long step = step();
        // This rounds up to the next step, and a position already on a step stays: with a step of
        // 16, 17 gives 32 and 32 gives 32.
        final long stop = Math.floorDiv(position + step - 1, step) * step;
        return Math.min(stop, endPosition());
    }

    /** The end of the content: how far its height exceeds the panel's, none when it fits. */
    @Override
    public long endPosition()
    {
        // Content 1000 high in a panel 400 high ends at 600; shorter content, or no content, ends
        // at 0.
        return getContent() != null ? Math.max(0L, getContent().getBoundsHeight() - getBoundsHeight()) : 0L;
    }

    private long step()
    {
        // Spacing is rounded to whole pixels and kept at least 1, so snap and nextStop never
        // divide by zero; 0.4 gives 1 and 2.5 gives 3.
        return Math.max(1L, Math.round(spacing));
    }
}
