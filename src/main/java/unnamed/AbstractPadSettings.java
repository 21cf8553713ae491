/*
 * Holds six pad settings as fields with defaults, each with a getter, setter, parameter reference,
 * change hook and add/remove listener pair. A setter passes the value to its update method, which
 * does nothing when the value is unchanged. Otherwise it stores the new value, calls the protected
 * on…Changed hook with the old value, then fires the listeners registered for this instance.
 * Listener sets live in static maps keyed by instance, created on first registration and cleared
 * by dispose. The many descriptor and model accessors return either the shared
 * SettingsSchema.INSTANCE or a fresh result of createSettingsModel.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Owner, fields and listener maps are shared with subclasses, which may override the update and
 * on…Changed methods to react to changes.
 */
public abstract class AbstractPadSettings extends AbstractItem implements Settings
{
    // Listener sets per instance, created lazily on first registration
    private static HashMap padRowsListeners;
    private static HashMap padColumnsListeners;
    private static HashMap velocityListeners;
    private static HashMap lowestNoteListeners;
    private static HashMap firstPadPlayNoteListeners;
    private static HashMap latchingListeners;


    /**
     * Stays null from construction until setOwner is called; getOwner returns it as is.
     */
    protected Owner owner;
    /**
     * Defaults apply until a setter or a subclass changes them: 4 rows, 4 columns, velocity 65,
     * lowest note 45, first pad play note 36, latching off.
     */
    protected int padRows=4;
    protected int padColumns=4;
    protected int velocity=65;
    protected int lowestNote=45;
    protected int firstPadPlayNote=36;
    protected boolean latching=false;


    /**
     * Protected, so only subclasses create instances; the owner is not set here.
     */
    protected AbstractPadSettings()
    {
    }


    /**
     * Final, so subclasses cannot skip the non-null check; the check runs only when assertions are
     * enabled.
     */
    protected final void setOwner(final Owner owner0)
    {
        assert Check.check(owner0!=null);
        owner=owner0;
    }


    @Override
    public void dispose()
    {
        // Disposing is asserted to happen only on an unfrozen instance, the same rule the
        // add…Listener methods assert.
        assert Check.check(!isFrozen());
        // Each map is checked for null because it exists only after its first listener
        // registration; removing this instance's entry drops all of its listeners for that setting
        // at once.
        if(padRowsListeners!=null)
            padRowsListeners.remove(this);
        if(padColumnsListeners!=null)
            padColumnsListeners.remove(this);
        if(velocityListeners!=null)
            velocityListeners.remove(this);
        if(lowestNoteListeners!=null)
            lowestNoteListeners.remove(this);
        if(firstPadPlayNoteListeners!=null)
            firstPadPlayNoteListeners.remove(this);
        if(latchingListeners!=null)
            latchingListeners.remove(this);
        // Listener entries are cleared before the superclass dispose runs.
        super.dispose();
    }


    /**
     * Requires this object to be a SettingsModel, or the cast throws ClassCastException; a new
     * ParameterCopier is built on every call, and its result is cast back to SettingsModel.
     */
    public SettingsModel createSettingsModel()
    {
        return (SettingsModel)new ParameterCopier().copy((SettingsModel)this);
    }


    public SettingsSchema getSchema()
    {
        // Every instance shares the same schema, which supplies the keys used by the get…Parameter
        // methods.
        return SettingsSchema.INSTANCE;
    }


    public Owner getOwner()
    {
        return owner;
    }


    /** Gets the parameter reference for the pad rows */
    public Event getPadRowsParameter()
    {
        assert isAccessible();
        // A new Event is built on each call, pairing this instance with the schema's pad rows key;
        // updatePadRows passes it to listeners as the changed parameter.
        return new Event(this, getSchema().padRowsKey());
    }


    /** Gets the pad rows */
    public int getPadRows()
    {
        assert isAccessible();
        return padRows;
    }


    /** Sets the pad rows */
    public void setPadRows(final int padRows)
    {
        assert isAccessible();
        // Math.max against Integer.MIN_VALUE and Math.min against Integer.MAX_VALUE leave any int
        // unchanged, so setting 6 passes 6 to updatePadRows.
        updatePadRows(Math.min(Math.max(padRows, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    protected void updatePadRows(final int padRows1)
    {
        assert Check.check(padRows1>=Integer.MIN_VALUE);
        assert Check.check(padRows1<=Integer.MAX_VALUE);
        assert isAccessible();
        // Equal values return at once, with no hook call and no event; for example, setting 4 when
        // padRows is already 4 does nothing.
        if(padRows1!=padRows)
        {
            // The old value is kept before the assignment so that it can be passed both to the
            // hook and to the listeners.
            final int previous=padRows;
            padRows=padRows1;
            // The hook runs after the field is updated, so getPadRows inside it already returns
            // the new value, and the argument holds the old one.
            onPadRowsChanged(previous);
            // Listeners are notified after the hook; changing 4 to 6 fires
            // fireValueChanged(parameter, 6, 4).
            if(padRowsListeners!=null)
            {
                final ListenerSet listeners=(ListenerSet)padRowsListeners.get(this);
                // A null set means no listener is registered for this instance, even if other
                // instances have one.
                if(listeners!=null)
                    listeners.fireValueChanged(getPadRowsParameter(), padRows1, previous);
            }
        }
    }


    /**
     * Empty extension point that subclasses can override; it is called only on a real change.
     */
    protected void onPadRowsChanged(final int oldValue)
    {
        assert isAccessible();
    }


    /** Adds a listener for the pad rows */
    public void addPadRowsListener(final ValueListener listener)
    {
        assert Check.check(listener!=null);
        assert isAccessible();
        // Listeners may be added only while the instance is not frozen, when assertions are
        // enabled.
        assert Check.check(!isFrozen());
        // The map is created on first use, so updatePadRows and dispose must tolerate a null map.
        if(padRowsListeners==null)
            padRowsListeners=new HashMap();
        ListenerSet listeners=(ListenerSet)padRowsListeners.get(this);
        if(null==listeners)
        {
            // The first listener for this instance creates its set and stores it under this
            // instance as the key.
            listeners=new ListenerSet();
            padRowsListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /** Removes a listener for the pad rows */
    public void removePadRowsListener(final ValueListener listener)
    {
        assert isAccessible();
        // With assertions enabled, calling this before any pad rows listener was ever added fails
        // here; with assertions off, the null check below makes the call return quietly.
        assert Check.check(padRowsListeners!=null);
        if(padRowsListeners!=null)
        {
            final ListenerSet listeners=(ListenerSet)padRowsListeners.get(this);
            if(listeners!=null)
            {
                listeners.removeListener(listener);
                // The entry is dropped once the set is empty, so updatePadRows finds null and
                // skips firing, and a later add creates a fresh set.
                if(listeners.getListenerCount()==0)
                    padRowsListeners.remove(this);
            }
        }
    }


    /** Gets the parameter reference for the pad columns */
    public Event getPadColumnsParameter()
    {
        assert isAccessible();
        // Same pattern as pad rows, using the schema's pad columns key.
        return new Event(this, getSchema().padColumnsKey());
    }


    /** Gets the pad columns */
    public int getPadColumns()
    {
        assert isAccessible();
        return padColumns;
    }


    /** Sets the pad columns */
    public void setPadColumns(final int padColumns)
    {
        assert isAccessible();
        // The bounds leave any int unchanged; the value then follows the same change, hook and
        // listener steps as pad rows.
        updatePadColumns(Math.min(Math.max(padColumns, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    protected void updatePadColumns(final int padColumns1)
    {
        assert Check.check(padColumns1>=Integer.MIN_VALUE);
        assert Check.check(padColumns1<=Integer.MAX_VALUE);
        assert isAccessible();
        // Equal values return without calling the hook or the listeners.
        if(padColumns1!=padColumns)
        {
            final int previous=padColumns;
            padColumns=padColumns1;
            onPadColumnsChanged(previous);
            if(padColumnsListeners!=null)
            {
                final ListenerSet listeners=(ListenerSet)padColumnsListeners.get(this);
                if(listeners!=null)
                    listeners.fireValueChanged(getPadColumnsParameter(), padColumns1, previous);
            }
        }
    }


    protected void onPadColumnsChanged(final int oldValue)
    {
        assert isAccessible();
    }


    /** Adds a listener for the pad columns */
    public void addPadColumnsListener(final ValueListener listener)
    {
        assert Check.check(listener!=null);
        assert isAccessible();
        assert Check.check(!isFrozen());
        if(padColumnsListeners==null)
            padColumnsListeners=new HashMap();
        ListenerSet listeners=(ListenerSet)padColumnsListeners.get(this);
        if(null==listeners)
        {
            listeners=new ListenerSet();
            padColumnsListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /** Removes a listener for the pad columns */
    public void removePadColumnsListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Check.check(padColumnsListeners!=null);
        if(padColumnsListeners!=null)
        {
            final ListenerSet listeners=(ListenerSet)padColumnsListeners.get(this);
            if(listeners!=null)
            {
                listeners.removeListener(listener);
                // An empty set is removed so later updates skip firing.
                if(listeners.getListenerCount()==0)
                    padColumnsListeners.remove(this);
            }
        }
    }


    /** Gets the parameter reference for the velocity */
    public Event getVelocityParameter()
    {
        assert isAccessible();
        // Builds a fresh Event with the schema's velocity key for each call.
        return new Event(this, getSchema().velocityKey());
    }


    /** Gets the velocity */
    public int getVelocity()
    {
        assert isAccessible();
        return velocity;
    }


    /** Sets the velocity */
    public void setVelocity(final int velocity)
    {
        assert isAccessible();
        // Any int passes through unchanged; no narrower range is enforced here.
        updateVelocity(Math.min(Math.max(velocity, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    protected void updateVelocity(final int velocity1)
    {
        assert Check.check(velocity1>=Integer.MIN_VALUE);
        assert Check.check(velocity1<=Integer.MAX_VALUE);
        assert isAccessible();
        // Only a changed velocity reaches onVelocityChanged and the velocity listeners; for
        // example, 65 to 100 fires (parameter, 100, 65).
        if(velocity1!=velocity)
        {
            final int previous=velocity;
            velocity=velocity1;
            onVelocityChanged(previous);
            if(velocityListeners!=null)
            {
                final ListenerSet listeners=(ListenerSet)velocityListeners.get(this);
                if(listeners!=null)
                    listeners.fireValueChanged(getVelocityParameter(), velocity1, previous);
            }
        }
    }


    protected void onVelocityChanged(final int oldValue)
    {
        assert isAccessible();
    }


    /** Adds a listener for the velocity */
    public void addVelocityListener(final ValueListener listener)
    {
        assert Check.check(listener!=null);
        assert isAccessible();
        assert Check.check(!isFrozen());
        if(velocityListeners==null)
            velocityListeners=new HashMap();
        // One set per instance is reused for all velocity listeners of that instance.
        ListenerSet listeners=(ListenerSet)velocityListeners.get(this);
        if(null==listeners)
        {
            listeners=new ListenerSet();
            velocityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /** Removes a listener for the velocity */
    public void removeVelocityListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Check.check(velocityListeners!=null);
        if(velocityListeners!=null)
        {
            final ListenerSet listeners=(ListenerSet)velocityListeners.get(this);
            if(listeners!=null)
            {
                listeners.removeListener(listener);
                // Removing the last listener deletes this instance's entry from the shared map.
                if(listeners.getListenerCount()==0)
                    velocityListeners.remove(this);
            }
        }
    }


    /** Gets the parameter reference for the lowest_note */
    public Event getLowestNoteParameter()
    {
        assert isAccessible();
        // Builds a fresh Event with the schema's lowest note key for each call.
        return new Event(this, getSchema().lowestNoteKey());
    }


    /** Gets the lowest_note */
    public int getLowestNote()
    {
        assert isAccessible();
        return lowestNote;
    }


    /** Sets the lowest_note */
    public void setLowestNote(final int lowestNote)
    {
        assert isAccessible();
        // Any int is accepted and passes through unchanged, so no range check happens before the
        // update.
        updateLowestNote(Math.min(Math.max(lowestNote, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }


    protected void updateLowestNote(final int lowestNote1)
    {
        assert Check.check(lowestNote1>=Integer.MIN_VALUE);
        assert Check.check(lowestNote1<=Integer.MAX_VALUE);
        assert isAccessible();
        // The hook and listeners run only when the stored lowest note actually differs.
        if(lowestNote1!=lowestNote)
        {
            final int previous=lowestNote;
            lowestNote=lowestNote1;
            onLowestNoteChanged(previous);
            if(lowestNoteListeners!=null)
            {
                final ListenerSet listeners=(ListenerSet)lowestNoteListeners.get(this);
                if(listeners!=null)
                    listeners.fireValueChanged(getLowestNoteParameter(), lowestNote1, previous);
            }
        }
    }


    protected void onLowestNoteChanged(final int oldValue)
    {
        assert isAccessible();
    }


    /** Adds a listener for the lowest_note */
    public void addLowestNoteListener(final ValueListener listener)
    {
        assert Check.check(listener!=null);
        assert isAccessible();
        assert Check.check(!isFrozen());
        if(lowestNoteListeners==null)
            lowestNoteListeners=new HashMap();
        // The set is created on first registration for this instance.
        ListenerSet listeners=(ListenerSet)lowestNoteListeners.get(this);
        if(null==listeners)
        {
            listeners=new ListenerSet();
            lowestNoteListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /** Removes a listener for the lowest_note */
    public void removeLowestNoteListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Check.check(lowestNoteListeners!=null);
        if(lowestNoteListeners!=null)
        {
            final ListenerSet listeners=(ListenerSet)lowestNoteListeners.get(this);
            if(listeners!=null)
            {
                listeners.removeListener(listener);
                // A set with no listeners left is removed from the map.
                if(listeners.getListenerCount()==0)
                    lowestNoteListeners.remove(this);
            }
        }
    }


    /** Gets the parameter reference for the first_pad_play_note */
    public Event getFirstPadPlayNoteParameter()
    {
        assert isAccessible();
        // Builds a fresh Event with the schema's first pad play note key for each call.
        return new Event(this, getSchema().firstPadPlayNoteKey());
    }


    /** Gets the first_pad_play_note */
    public int getFirstPadPlayNote()
    {
        assert isAccessible();
        return firstPadPlayNote;
    }


    /** Sets the first_pad_play_note, through its parameter if one exists */
    public void setFirstPadPlayNote(final int firstPadPlayNote)
    {
        assert isAccessible();
        final int firstPadPlayNote1=Math.min(Math.max(firstPadPlayNote, Integer.MIN_VALUE), Integer.MAX_VALUE);
        // A parameter found under the name first_pad_play_note takes precedence over writing the
        // field directly.
        final SettableValue parameter=(SettableValue)findParameter("first_pad_play_note");
        // When a parameter exists, the value goes through it only if it is settable; otherwise the
        // call does nothing. Without a parameter, updateFirstPadPlayNote stores the value and
        // notifies directly.
        if(null!=parameter)
        {
            if(parameter.isSettable())
                parameter.setIntegerValue(firstPadPlayNote1);
        }
        else
            updateFirstPadPlayNote(firstPadPlayNote1);
    }


    protected void updateFirstPadPlayNote(final int firstPadPlayNote1)
    {
        assert Check.check(firstPadPlayNote1>=Integer.MIN_VALUE);
        assert Check.check(firstPadPlayNote1<=Integer.MAX_VALUE);
        assert isAccessible();
        // Whether reached directly or otherwise, only a changed value triggers the hook and the
        // listeners; for example, 36 to 40 fires (parameter, 40, 36).
        if(firstPadPlayNote1!=firstPadPlayNote)
        {
            final int previous=firstPadPlayNote;
            firstPadPlayNote=firstPadPlayNote1;
            onFirstPadPlayNoteChanged(previous);
            if(firstPadPlayNoteListeners!=null)
            {
                final ListenerSet listeners=(ListenerSet)firstPadPlayNoteListeners.get(this);
                if(listeners!=null)
                    listeners.fireValueChanged(getFirstPadPlayNoteParameter(), firstPadPlayNote1, previous);
            }
        }
    }


    protected void onFirstPadPlayNoteChanged(final int oldValue)
    {
        assert isAccessible();
    }


    /** Adds a listener for the first_pad_play_note */
    public void addFirstPadPlayNoteListener(final ValueListener listener)
    {
        assert Check.check(listener!=null);
        assert isAccessible();
        assert Check.check(!isFrozen());
        if(firstPadPlayNoteListeners==null)
            firstPadPlayNoteListeners=new HashMap();
        // The set is looked up per instance and created when none exists.
        ListenerSet listeners=(ListenerSet)firstPadPlayNoteListeners.get(this);
        if(null==listeners)
        {
            listeners=new ListenerSet();
            firstPadPlayNoteListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /** Removes a listener for the first_pad_play_note */
    public void removeFirstPadPlayNoteListener(final ValueListener listener)
    {
        assert isAccessible();
        assert Check.check(firstPadPlayNoteListeners!=null);
        if(firstPadPlayNoteListeners!=null)
        {
            final ListenerSet listeners=(ListenerSet)firstPadPlayNoteListeners.get(this);
            if(listeners!=null)
            {
                listeners.removeListener(listener);
                // The entry is dropped when its last listener is removed.
                if(listeners.getListenerCount()==0)
                    firstPadPlayNoteListeners.remove(this);
            }
        }
    }


    /** Gets the parameter reference for the latching */
    public BoolParameterRef getLatchingParameter()
    {
        assert isAccessible();
        // Latching is boolean, so its reference is a BoolParameterRef, not the Event used by the
        // int settings.
        return new BoolParameterRef(this, getSchema().latchingKey());
    }


    /** Gets the latching */
    public boolean isLatching()
    {
        assert isAccessible();
        return latching;
    }


    /** Sets the latching */
    public void setLatching(final boolean latching)
    {
        assert isAccessible();
        // No bounding step is needed for a boolean, so the value goes straight to updateLatching.
        updateLatching(latching);
    }


    protected void updateLatching(final boolean latching1)
    {
        assert isAccessible();
        // Only a flip triggers the hook and the listeners; false to true fires (parameter, true,
        // false).
        if(latching1!=latching)
        {
            final boolean previous=latching;
            latching=latching1;
            onLatchingChanged(previous);
            if(latchingListeners!=null)
            {
                final ListenerSet listeners=(ListenerSet)latchingListeners.get(this);
                if(listeners!=null)
                    listeners.fireValueChanged(getLatchingParameter(), latching1, previous);
            }
        }
    }


    protected void onLatchingChanged(final boolean oldValue)
    {
        assert isAccessible();
    }


    /** Adds a listener for the latching */
    public void addLatchingListener(final ValueListener listener)
    {
        assert Check.check(listener!=null);
        assert isAccessible();
        assert Check.check(!isFrozen());
        if(latchingListeners==null)
            latchingListeners=new HashMap();
        // As with the int settings, one set per instance is created on first registration.
        ListenerSet listeners=(ListenerSet)latchingListeners.get(this);
        if(null==listeners)
        {
            listeners=new ListenerSet();
            latchingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }


    /** Removes a listener for the latching */
    public void removeLatchingListener(final ValueListener listener)
    {
        assert isAccessible();
        // As with the other remove methods, this asserts the map exists, then tolerates null when
        // assertions are off.
        assert Check.check(latchingListeners!=null);
        if(latchingListeners!=null)
        {
            final ListenerSet listeners=(ListenerSet)latchingListeners.get(this);
            if(listeners!=null)
            {
                listeners.removeListener(listener);
                if(listeners.getListenerCount()==0)
                    latchingListeners.remove(this);
            }
        }
    }


    @Override
    public void validate() throws InvariantFailedException
    {
        // No pad-specific invariants are checked; validation is left entirely to the superclass.
        super.validate();
    }


    /**
     * This and the other schema-returning overrides below each return the shared
     * SettingsSchema.INSTANCE, typed as the interface each caller expects.
     */
    @Override
    public NodeType getTypeDescriptor()
    {
        return getSchema();
    }


    /**
     * This and the other model-returning overrides below each call createSettingsModel, so every
     * call builds a new ParameterCopier and repeats the cast of this instance.
     */
    @Override
    public AbstractNode getSettingsRef()
    {
        return createSettingsModel();
    }


    @Override
    public ItemType describe()
    {
        return getSchema();
    }


    @Override
    public AbstractItem getModel()
    {
        return createSettingsModel();
    }


    @Override
    public ParameterType getDescriptor()
    {
        return getSchema();
    }


    @Override
    public CopyView getModelHandle()
    {
        return createSettingsModel();
    }


    @Override
    public ParameterSource getDefinition()
    {
        return getSchema();
    }


    @Override
    public ModelView getModelView()
    {
        return createSettingsModel();
    }


    @Override
    public TypeInfo getMetadata()
    {
        return getSchema();
    }


    @Override
    public Component getSettingsView()
    {
        return createSettingsModel();
    }


    @Override
    public Container getSettingsModel()
    {
        return createSettingsModel();
    }


    @Override
    public SchemaContext getSchemaInfo()
    {
        return getSchema();
    }


    /**
     * Returns the result of createSettingsModel instead of calling Object.clone, so no
     * CloneNotSupportedException can arise here.
     */
    @Override
    public Object clone()
    {
        return createSettingsModel();
    }
}
