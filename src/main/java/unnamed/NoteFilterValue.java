package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The note filter of a note editor as a node: its change listeners hear each change begin and end.
 */
public class NoteFilterValue extends AbstractNode implements com.drarovan.ramona.core.Property
{
    public NoteFilterValue(final NoteFilter initialValue)
    {
        assert Preconditions.check(initialValue != null);
        this.value = initialValue;
    }

    @Override
    public NoteFilter getValue()
    {
        return value;
    }

    /** Sets the filter, a {@link NoteFilter}; the change listeners hear it begin and end. */
    @Override
    public void setValue(final Object newFilter)
    {
        // With assertions off, a value that is not a NoteFilter fails at the cast below with
        // ClassCastException.
        assert Preconditions.check(newFilter instanceof NoteFilter);
        final NoteFilter newValue = (NoteFilter) newFilter;
        // Setting the filter it already holds returns before any listener hears of it, so begin
        // and end come only with a real change.
        if (newValue == value)
        {
            return;
        }
        // Every listener hears beginChange before the value moves, and endChange only after
        // support has fired the value change.
        for (final ChangeListener listener : listeners)
        {
            listener.beginChange(this);
        }
        final NoteFilter oldValue = value;
        value = newValue;
        support.fireValueChanged(this, newValue, oldValue);
        // A new pass over the current list: a listener removed during beginChange misses its
        // endChange.
        for (final ChangeListener listener : listeners)
        {
            listener.endChange(this);
        }
    }

    public void addListener(final ChangeListener listener)
    {
        assert Preconditions.check(listener != null);
        listeners.add(listener);
    }

    public void removeListener(final ChangeListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public com.drarovan.ramona.core.PropertySupport getPropertySupport()
    {
        return support;
    }

    private NoteFilter value;
    private final com.drarovan.ramona.core.PropertySupport support = new com.drarovan.ramona.core.PropertySupport();
    /**
     * Copy-on-write, so a listener may add or remove listeners during a loop; the running loop
     * goes on over the list as it was.
     */
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();
}
