package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentsEvent;
import unnamed.DeviceEntry;
import unnamed.DeviceSource;
import unnamed.ItemRef;
import unnamed.Preconditions;
import unnamed.RefreshableValue;
import unnamed.ValueListener;

/**
 * A slot of a device that holds child devices; listeners hear when its contents change.
 */
public class DeviceSlot extends AbstractNode implements DeviceSource, ItemRef
{
    private final List<ValueListener> contentsListeners = new ArrayList<>();
    private final List<DeviceEntry> entries = new ArrayList<>();
    /**
     * Count of attach calls not yet matched by a detach. The slot is followed while the count is
     * above zero.
     */
    private int viewers;
    /**
     * A suspend is not counted. After any number of suspend calls, the first resume ends the
     * suspension.
     */
    private boolean suspended;
    /**
     * Set when contents change during a suspension, so that resume knows it has to fire an event.
     */
    private boolean changedWhileSuspended;

    @Override
    public void addContentsListener(final ValueListener listener)
    {
        contentsListeners.add(listener);
    }

    @Override
    public void removeContentsListener(final ValueListener listener)
    {
        contentsListeners.remove(listener);
    }

    @Override
    public RefreshableValue getEntries()
    {
        // Each call makes a new view. Reads through it give a copy, and writes go through
        // setEntries.
        return new EntriesValue(this);
    }

    /** Replaces the entries and tells the contents listeners. */
    public void setEntries(final List<? extends DeviceEntry> newEntries)
    {
        // The old list is copied before the change, so the event can carry the contents both
        // before and after.
        final List<DeviceEntry> oldEntries = new ArrayList<>(entries);
        entries.clear();
        entries.addAll(newEntries);
        contentsChanged(oldEntries);
    }

    public void addEntry(final DeviceEntry entry)
    {
        final List<DeviceEntry> oldEntries = new ArrayList<>(entries);
        entries.add(entry);
        contentsChanged(oldEntries);
    }

    public void removeEntry(final DeviceEntry entry)
    {
        final List<DeviceEntry> oldEntries = new ArrayList<>(entries);
        // Only the first equal entry is removed. If the entry is absent, no event fires.
        if (entries.remove(entry))
        {
            contentsChanged(oldEntries);
        }
    }

    private void contentsChanged(final List<DeviceEntry> oldEntries)
    {
        if (suspended)
        {
            changedWhileSuspended = true;
            return;
        }
        // The event gets its own copy of the new contents, so later changes do not alter an event
        // a listener has kept.
        fireContentsChanged(new ContentsEvent(this, new ArrayList<>(entries), oldEntries));
    }

    @Override
    public void attach()
    {
        viewers++;
    }

    /** A viewer stops following the slot; the slot itself stays. */
    @Override
    public void detach()
    {
        // The check runs only with assertions enabled. Each detach must match an earlier attach.
        assert Preconditions.check(viewers > 0);
        viewers--;
    }

    public boolean isFollowed()
    {
        return viewers > 0;
    }

    @Override
    public void suspend()
    {
        suspended = true;
    }

    @Override
    public void resume()
    {
        suspended = false;
        if (changedWhileSuspended)
        {
            changedWhileSuspended = false;
            // One event stands for all changes made during the suspension. The old list is null
            // because the contents before suspending were not kept.
            fireContentsChanged(new ContentsEvent(this, new ArrayList<>(entries), null));
        }
    }

    /** Tells the contents listeners that the contents changed. */
    protected void fireContentsChanged(final Object event)
    {
        // The loop runs over a copy, so a listener may add or remove listeners while the event is
        // delivered.
        for (final ValueListener listener : new ArrayList<>(contentsListeners))
        {
            listener.eventOccurred(event);
        }
    }

    /** The entries of a slot as a value: read as a list, written to replace them. */
    private static final class EntriesValue implements RefreshableValue
    {
        EntriesValue(final DeviceSlot slot)
        {
            this.slot = slot;
        }

        @Override
        public Object getValue()
        {
            // A copy, so callers cannot change the slot's entries without going through
            // setEntries.
            return new ArrayList<>(slot.entries);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setValue(final Object value)
        {
            // The value must be a list of DeviceEntry. The cast does not check its elements.
            slot.setEntries((List<DeviceEntry>) value);
        }

        private final DeviceSlot slot;
    }
}
