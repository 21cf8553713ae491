package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscription of control entries to a document engine; it hears the engine only while active.
 */
public abstract class AbstractSubscription
{
    private final DocumentEngine engine;
    protected final ListenerFlags scope;
    protected List entries;

    protected AbstractSubscription(final DocumentEngine engine, final ListenerFlags scope)
    {
        this.engine = engine;
        this.scope = scope;
    }

    /** Adds an entry; the list is made on the first one. */
    public void addEntry(final ControlEntry entry)
    {
        // entries stays null until the first addEntry, so readers must allow for null.
        if (entries == null)
        {
            entries = new ArrayList();
        }
        entries.add(entry);
    }

    protected void activate()
    {
        // The engine holds this subscription only between activate and deactivate.
        engine.add(this);
    }

    protected void deactivate()
    {
        engine.remove(this);
    }
}
