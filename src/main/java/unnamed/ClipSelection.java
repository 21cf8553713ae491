package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Selected clips, the one in focus and the time the selection starts at.
 */
public class ClipSelection implements AutomationPoint, ItemList
{
    private final List<ClipItem> clips;
    private final ClipItem focused;
    private final double start;
    private double end;

    public ClipSelection(final List<ClipItem> clips, final ClipItem focused, final double start)
    {
        // The caller's list is copied, so later changes to it do not reach the selection, and the
        // list from getClips cannot be modified.
        this.clips = Collections.unmodifiableList(new ArrayList<ClipItem>(clips));
        this.focused = focused;
        this.start = start;
        // End starts equal to start, so the selection has zero length until setEndPosition runs.
        this.end = start;
    }

    public List<ClipItem> getClips()
    {
        return clips;
    }

    public ClipItem getFocused()
    {
        return focused;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    /** The selection sets no parameter, so it has no target. */
    @Override
    public ParamRef getTarget()
    {
        return null;
    }

    /** Moves the end to the end of the last selected clip. */
    @Override
    public void setEndPosition()
    {
        // End only grows: from start 0, clips ending at 0 + 4 and 2 + 5 give 7; a clip ending
        // before the current end leaves it unchanged, and with no clips it stays at start.
        for (final ClipItem clip : clips)
            end = Math.max(end, clip.getStart() + clip.getDuration());
    }

    /** The listeners to the selection's items. */
    public ChildListeners getListeners()
    {
        return listeners;
    }

    public void addChangeHandler(final SelectionChangedHandler handler)
    {
        // A null handler is rejected only when assertions are enabled.
        assert handler != null;
        changeHandlers.add(handler);
    }

    public void removeChangeHandler(final SelectionChangedHandler handler)
    {
        changeHandlers.remove(handler);
    }

    /** Hands the change (a {@link SelectionChange}) to the change handlers. */
    public void fireSelectionChanged(final Object change)
    {
        // Handlers are called from a copy of the list, so a handler may add or remove handlers
        // while it runs.
        for (final SelectionChangedHandler handler : new ArrayList<SelectionChangedHandler>(changeHandlers))
            handler.selectionChanged(change);
    }

    /**
     * Though declared last, these fields are set before the constructor body runs.
     */
    private final ChildListeners listeners = new ChildListeners(this);
    private final List<SelectionChangedHandler> changeHandlers = new ArrayList<SelectionChangedHandler>();
}
