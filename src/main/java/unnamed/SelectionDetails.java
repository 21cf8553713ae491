package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The settings of an edit that selects single events: the entry of each owner, the entries the
 * selection already holds, and the events it selected.
 */
public class SelectionDetails extends EditSettings
{
    /**
     * The settings start inactive.
     */
    private boolean active;
    /**
     * There is one entry per owner, keyed by the owner's equals and hashCode.
     */
    private final Map<Object, DetailEntry> entries = new HashMap<>();
    private final Set<Object> contained = new HashSet<>();
    private final List<ClipEvent> selected = new ArrayList<>();

    public SelectionDetails()
    {
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
    }

    /** Keeps the entry under its owner. */
    public void addEntry(final DetailEntry entry)
    {
        // A later entry for the same owner replaces the earlier one.
        entries.put(entry.getOwner(), entry);
    }

    /** The entry of the owner, or null. */
    public DetailEntry findEntry(final Object owner)
    {
        return entries.get(owner);
    }

    /** Marks the entry as held by the selection. */
    public void add(final Object entry)
    {
        // This is a set, so adding the same entry again has no effect.
        contained.add(entry);
    }

    public boolean contains(final Object entry)
    {
        return contained.contains(entry);
    }

    /** Adds the event to the selected events, once. */
    public void select(final ClipEvent event)
    {
        // The check uses equals over the list, which keeps events in the order they were first
        // selected.
        if (!selected.contains(event))
            selected.add(event);
    }

    public List<ClipEvent> getSelectedEvents()
    {
        // This is a read-only view of the live list, so later selections show through it.
        return Collections.unmodifiableList(selected);
    }
}
