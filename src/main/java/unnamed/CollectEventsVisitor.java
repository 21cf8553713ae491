package unnamed;

import java.util.Collection;
import java.util.function.Consumer;

/**
 * Collects the events a timeline walk visits for an edit action.
 */
public class CollectEventsVisitor implements Consumer<ClipEvent>
{
    private final AbstractClipEditAction action;
    /**
     * The caller's collection, filled in place in the order the events are visited.
     */
    private final Collection events;

    public CollectEventsVisitor(final AbstractClipEditAction action, final Collection events)
    {
        this.action = action;
        this.events = events;
    }

    public AbstractClipEditAction getAction()
    {
        return action;
    }

    @Override
    public void accept(final ClipEvent event)
    {
        events.add(event);
    }
}
