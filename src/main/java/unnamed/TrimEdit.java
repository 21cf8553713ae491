package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Trims the start of clips from a time, on behalf of the clip actions in an action context.
 */
public class TrimEdit implements TrimAction
{
    private final List clips;
    private final double from;
    private final ClipActionsBase actions;
    private final ActionContext context;

    public TrimEdit(final Collection clips, final double from, final ClipActionsBase actions, final ActionContext context)
    {
        // The clips are copied, so later changes to the caller's collection do not change which
        // clips are trimmed. Callers get a read-only view.
        this.clips = Collections.unmodifiableList(new ArrayList(clips));
        this.from = from;
        this.actions = actions;
        this.context = context;
    }

    @Override
    public Collection getClips()
    {
        return clips;
    }

    @Override
    public double getFrom()
    {
        return from;
    }

    public ActionContext getContext()
    {
        return context;
    }

    @Override
    public void trimTo(final double time)
    {
        for (final Object item : clips)
        {
            // An element that is not a ClipItem throws ClassCastException here.
            final ClipItem clip = (ClipItem) item;
            // The end is read before the start moves, so the clip keeps its old end.
            final double end = clip.getStart() + clip.getDuration();
            // A clip that ends at or before the time is skipped, so no clip gets a zero or
            // negative length. For example, start 2 and duration 3 give end 5, and trimTo(4)
            // leaves the clip spanning 4 to 5.
            if (time < end)
            {
                clip.setPosition(time);
                clip.setEndPosition(end);
            }
        }
    }
}
