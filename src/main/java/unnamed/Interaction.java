package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineWidgetCore;

/**
 * A pointer interaction on a timeline widget: it begins at the press, follows the pointer's moves
 * and ends at the release, or is cancelled.
 */
public abstract class Interaction
{
    private TimelineWidgetCore widget;

    private InteractionMode mode;

    private double startX;

    private double startY;

    private boolean active;

    protected Interaction()
    {
    }

    /** Starts the interaction at the pointer's press on the widget. */
    public void begin(final TimelineWidgetCore widget, final InteractionMode mode, final double x, final double y, final PointerEvent event)
    {
        // Only one run at a time: begin again only after end or cancel.
        assert Preconditions.check(!active && widget != null);
        // Fields are set before onBegin so it can read the widget, mode and start point.
        this.widget = widget;
        this.mode = mode;
        this.startX = x;
        this.startY = y;
        this.active = true;
        onBegin(event);
    }

    /** Follows the pointer to the position. */
    public void moveTo(final double x, final double y)
    {
        assert Preconditions.check(active);
        // Moves are relative to the press, not to the last move: a press at x 10 and a move to 25
        // give dx 15.
        onMove(x - startX, y - startY);
    }

    /** Ends the interaction with what it did so far. */
    public void end()
    {
        assert Preconditions.check(active);
        // Cleared before onEnd, whose base version asserts the interaction is no longer active.
        active = false;
        onEnd();
    }

    /** Ends the interaction undoing what it did; an interaction that has ended stays as it is. */
    public void cancel()
    {
        // Cancelling before begin or after end does nothing, so callers may cancel at any time.
        if (active)
        {
            active = false;
            onCancel();
        }
    }

    public boolean isActive()
    {
        return active;
    }

    public TimelineWidgetCore getWidget()
    {
        return widget;
    }

    public InteractionMode getMode()
    {
        return mode;
    }

    public double getStartX()
    {
        return startX;
    }

    public double getStartY()
    {
        return startY;
    }

    /** Runs at the press. */
    protected abstract void onBegin(PointerEvent event);

    /** Runs at each move, with the distance from the press. */
    protected abstract void onMove(double dx, double dy);

    /** Runs when the interaction ends. */
    protected void onEnd()
    {
        // An override that calls this must still see active cleared, as end does before calling
        // it.
        assert Preconditions.check(!active);
    }

    /** Runs when the interaction is cancelled. */
    protected abstract void onCancel();
}
