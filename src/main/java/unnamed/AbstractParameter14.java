/*
 * Holds the shared editable state of a parameter and tells listeners when any of it changes. The
 * state is a target object, eight strings (name, label, description, short name, category, suffix,
 * format, tooltip), two small integers (rank, slot) and an enabled flag. Every change goes from
 * setX to applyX, which compares with the stored value, stores the new one, runs the overridable
 * onXChanged hook, and then fires that property's listeners with a reference built from the
 * descriptor. Target listeners sit in an instance field, but the listeners of every other property
 * sit in class-wide HashMaps keyed by instance, so all instances share those maps and dispose must
 * clean them up. Copies and the typed descriptor and snapshot views all route through snapshot()
 * and getDescriptor().
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 *  Base class for parameters.
 *
 *  <p>This class defines a default descriptor.</p>
 *
 */
public abstract class AbstractParameter14
    extends ObjectBase
    implements LabeledParameterModel
{
    /**
     * Protected, so only subclasses create instances. Every property starts at its field
     * initializer: a null target, empty strings, rank and slot 0, and enabled true.
     */
    protected AbstractParameter14()
    {
    }


    /**
     *  Intentionally empty; final so subclasses cannot replace it.
     */
    protected final void initialize()
    {
    }

    /**
     * Removes this instance's key from each of the eleven class-wide listener maps before
     * ObjectBase disposes it. Without this the static maps would keep holding the instance and its
     * listener sets after disposal. Maps that were never created are skipped. With assertions on,
     * the check below rejects a second dispose.
     */
    @Override
    public void dispose()
    {
        assert Invariants2.check( !isDisposed() );
        if( nameListeners != null ) 
            nameListeners.remove(this);
        if( labelListeners != null ) 
            labelListeners.remove(this);
        if( descriptionListeners != null ) 
            descriptionListeners.remove(this);
        if( shortNameListeners != null ) 
            shortNameListeners.remove(this);
        if( rankListeners != null ) 
            rankListeners.remove(this);
        if( slotListeners != null ) 
            slotListeners.remove(this);
        if( categoryListeners != null ) 
            categoryListeners.remove(this);
        if( suffixListeners != null ) 
            suffixListeners.remove(this);
        if( formatListeners != null ) 
            formatListeners.remove(this);
        if( tooltipListeners != null ) 
            tooltipListeners.remove(this);
        if( enabledListeners != null ) 
            enabledListeners.remove(this);
        // The superclass runs last, so every map entry is gone before ObjectBase marks the object
        // disposed.
        super.dispose();
    }


    /**
     * Builds the copy with ParameterCopier. Casting this to Parameter14 throws ClassCastException
     * unless the runtime object is a Parameter14. clone and every snapshotAsX view return the
     * result of this method.
     */
    public Parameter14 snapshot()
    {
        return (Parameter14) new com.drarovan.ramona.core.ParameterCopier().copy( (Parameter14) this );
    }


    /**
     * Always returns the shared DEFAULT descriptor. The xRef methods take their property keys from
     * it and every descriptorAsX view returns it, so a subclass that overrides this changes all of
     * them together.
     */
    public Parameter14Descriptor getDescriptor()
    {
        return Parameter14Descriptor.DEFAULT;
    }




    /**
     * Builds a new reference on each call, pairing this object with the descriptor's target
     * property. applyTarget hands it to listeners as the source of a change.
     */
    public com.drarovan.ramona.core.ObjectParameterRef targetRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.ObjectParameterRef( this, getDescriptor().targetProperty() );
    }

    public Parameter14Target getTarget ()
    {
        assert isAccessAllowed();
        return target;
    }

    /**
     * Unlike the string setters, null is accepted here and is stored as a real value.
     */
    public void setTarget ( Parameter14Target v )
    {
        assert isAccessAllowed();
        applyTarget( v );
    }

    /**
     * Starts null. This is the only property whose listeners are kept per instance rather than in
     * a static map.
     */
    protected Parameter14Target target = null;

    protected void applyTarget (Parameter14Target newValue )
    {
        assert isAccessAllowed();
        // Fires only on a real change judged by equals: null to an object, an object to an unequal
        // object, or an object to null (as long as the target's equals returns false for null).
        // Example: with target null, setTarget(null) does nothing; with target t, setTarget(null)
        // stores null and fires with old value t.
        if( (target == null && newValue != null) || (target != null && !target.equals(newValue)) )
        {
            final Parameter14Target oldValue = target;
            // The field is written before the hook runs. onTargetChanged therefore reads the new
            // value from target and gets the previous one only as its argument.
            target = newValue;
            onTargetChanged( oldValue );

            // Listeners hear of the change after the hook has run. The reference object is built
            // only when a listener set exists.
            if( targetListeners != null )
            {
                final com.drarovan.ramona.core.ObjectParameterRef ref = targetRef();
                targetListeners.fireValueChanged( ref, newValue, oldValue );
            }
        }
    }

    /**
     * Empty extension point for subclasses. It runs inside applyTarget after the field changes and
     * before any listener is told; if it throws, the new target stays stored but no listener is
     * notified.
     */
    protected void onTargetChanged (Parameter14Target oldValue )
    {
        assert isAccessAllowed();
    }

    /**
     * Per instance and created lazily by addTargetListener, so it stays null until the first
     * target listener is added.
     */
    protected ListenerSet targetListeners;

    /**
     * With assertions on, adding to a disposed object fails the check. With assertions off, the
     * listener is still registered.
     */
    public void addTargetListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( targetListeners == null )
            targetListeners = new ListenerSet();
        targetListeners.addListener( listener );
    }


    public void removeTargetListener( ValueListener listener )
    {
        assert isAccessAllowed();
        // With assertions on, removing before any add fails this check. With them off, the null
        // test below turns the call into a no-op. Unlike the map-based properties, an emptied set
        // is kept rather than discarded.
        assert Invariants2.check( targetListeners != null );
        if( targetListeners != null )
            targetListeners.removeListener( listener );
    }


    /**
     * A NameView over the descriptor's name property, rebuilt on every call; applyName passes it
     * to listeners as the change source.
     */
    public com.drarovan.ramona.core.NameView nameRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().nameProperty() );
    }

    public String getName ()
    {
        assert isAccessAllowed();
        return name;
    }

    public void setName ( String v )
    {
        assert isAccessAllowed();
        applyName( v );
    }

    /**
     * Strings may be empty but not null. With assertions off, a null argument reaches
     * newValue.equals and throws NullPointerException before anything is stored. Equal text is a
     * no-op, so calling setName("a") twice fires listeners only once.
     */
    protected void applyName (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( name ) )
        {
            final String oldValue = name;
            name = newValue;
            onNameChanged( oldValue );

            if( nameListeners != null )
            {
                // The static map holds one ListenerSet per instance, so only listeners registered
                // on this instance are looked up. Other instances with name listeners are not
                // notified.
                final ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = nameRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    /**
     * Defaults to the empty string, so a first setName("") changes nothing and fires nothing.
     */
    protected String name = "";
    protected void onNameChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    // Listener sets per instance, keyed by the instance; map and entries are created on demand.
    private static HashMap nameListeners;

    /**
     * The first name listener on any instance creates the class-wide map, and the first one on
     * this instance creates its set.
     */
    public void addNameListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( nameListeners == null )
            nameListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        // The assignment inside put stores the new set in the map and also leaves it in listeners
        // for the add below.
        if( listeners == null )
            nameListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeNameListener( ValueListener listener )
    {
        assert isAccessAllowed();
        // Same rule as for targets: removing before any name listener exists trips this assertion
        // when assertions are enabled.
        assert Invariants2.check( nameListeners != null );
        if( nameListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                // Once the last listener is gone, the entry is dropped so an empty set does not
                // keep the instance reachable through the static map. A later add creates a fresh
                // set.
                if( listeners.getListenerCount() == 0 )
                    nameListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView labelRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().labelProperty() );
    }

    public String getLabel ()
    {
        assert isAccessAllowed();
        return label;
    }

    public void setLabel ( String v )
    {
        assert isAccessAllowed();
        applyLabel( v );
    }

    /**
     * Same order as applyName: store, then onLabelChanged, then listeners. If the hook throws, the
     * new label is already stored but labelListeners are not told.
     */
    protected void applyLabel (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( label ) )
        {
            final String oldValue = label;
            label = newValue;
            onLabelChanged( oldValue );

            if( labelListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = labelRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    protected String label = "";
    protected void onLabelChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    /**
     * Shared by all instances, unlike targetListeners. dispose removes this instance's key from
     * it.
     */
    private static HashMap labelListeners;

    public void addLabelListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( labelListeners == null )
            labelListeners = new HashMap();
        // A map entry exists only while this instance has at least one label listener, because
        // removeLabelListener deletes empty sets.
        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if( listeners == null )
            labelListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeLabelListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( labelListeners != null );
        if( labelListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    labelListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView descriptionRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().descriptionProperty() );
    }

    public String getDescription ()
    {
        assert isAccessAllowed();
        return description;
    }

    public void setDescription ( String v )
    {
        assert isAccessAllowed();
        applyDescription( v );
    }

    /**
     * Listeners get descriptionRef(), a NameView over the descriptor's description property, along
     * with the new and old strings, in that order.
     */
    protected void applyDescription (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( description ) )
        {
            final String oldValue = description;
            description = newValue;
            onDescriptionChanged( oldValue );

            if( descriptionListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = descriptionRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    protected String description = "";
    protected void onDescriptionChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    /**
     * Created on the first description listener of any instance and never reset to null
     * afterwards; only entries are removed.
     */
    private static HashMap descriptionListeners;

    public void addDescriptionListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( descriptionListeners == null )
            descriptionListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
        if( listeners == null )
            descriptionListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeDescriptionListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( descriptionListeners != null );
        if( descriptionListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) descriptionListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                // With no listeners left, the key is removed. A further removeDescriptionListener
                // call on this instance then finds no set and does nothing.
                if( listeners.getListenerCount() == 0 )
                    descriptionListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView shortNameRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().shortNameProperty() );
    }

    public String getShortName ()
    {
        assert isAccessAllowed();
        return shortName;
    }

    public void setShortName ( String v )
    {
        assert isAccessAllowed();
        applyShortName( v );
    }

    /**
     * Follows the same null and equality rules as the other string properties. An empty short name
     * is a valid value distinct from any other string.
     */
    protected void applyShortName (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( shortName ) )
        {
            final String oldValue = shortName;
            shortName = newValue;
            onShortNameChanged( oldValue );

            if( shortNameListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) shortNameListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = shortNameRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    protected String shortName = "";
    protected void onShortNameChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    private static HashMap shortNameListeners;

    public void addShortNameListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( shortNameListeners == null )
            shortNameListeners = new HashMap();
        // Entries are keyed by this instance, so two instances holding equal short names still
        // keep separate listener sets.
        ListenerSet listeners = (ListenerSet) shortNameListeners.get(this);
        if( listeners == null )
            shortNameListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeShortNameListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( shortNameListeners != null );
        if( shortNameListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) shortNameListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    shortNameListeners.remove(this);
            }
        }
    }


    /**
     * Rank uses an Event reference, not a NameView, built from the descriptor's rank property.
     */
    public com.drarovan.ramona.core.Event rankRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event( this, getDescriptor().rankProperty() );
    }

    public int getRank ()
    {
        assert isAccessAllowed();
        return rank;
    }

    public void setRank ( int v )
    {
        assert isAccessAllowed();
        // Clamps into 0..16 before storing. setRank(20) stores 16, setRank(-3) stores 0 and
        // setRank(7) stores 7. Clamping also keeps the value inside byte range for the cast in
        // applyRank.
        applyRank( Math.min( Math.max(v,0), 16 ) );
    }

    /**
     * Does not clamp, unlike setRank. Subclasses calling it directly must pass 0..16, which the
     * assertions check only when enabled. With assertions off, an out-of-range value is narrowed
     * by the byte cast; 300, for example, becomes 44.
     */
    protected void applyRank (int newValue )
    {
        assert Invariants2.check( newValue >= 0 );
        assert Invariants2.check( newValue <= 16 );
        assert isAccessAllowed();
        if( newValue != rank )
        {
            // The old value stays a byte and is widened back to int for both onRankChanged and the
            // listeners, so listeners always receive two ints.
            final byte oldValue = rank;
            rank = (byte) newValue;
            onRankChanged( oldValue );

            if( rankListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) rankListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.Event ref = rankRef();
                    listeners.fireValueChanged( ref, newValue, (int) oldValue );
                }
            }
        }
    }

    /**
     * Stored as a byte, which easily holds the clamped range 0..16.
     */
    protected byte rank = 0;
    protected void onRankChanged (int oldValue )
    {
        assert isAccessAllowed();
    }

    private static HashMap rankListeners;

    public void addRankListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( rankListeners == null )
            rankListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) rankListeners.get(this);
        if( listeners == null )
            rankListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeRankListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( rankListeners != null );
        if( rankListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) rankListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    rankListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.Event slotRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event( this, getDescriptor().slotProperty() );
    }

    public int getSlot ()
    {
        assert isAccessAllowed();
        return slot;
    }

    public void setSlot ( int v )
    {
        assert isAccessAllowed();
        // Uses the same clamp as setRank. setSlot(17) stores 16 and setSlot(-1) stores 0. A
        // clamped value equal to the current slot fires nothing, so setSlot(40) while slot is
        // already 16 is silent.
        applySlot( Math.min( Math.max(v,0), 16 ) );
    }

    /**
     * Same range contract and byte narrowing as applyRank. Listeners receive ints through an Event
     * reference built from slotProperty.
     */
    protected void applySlot (int newValue )
    {
        assert Invariants2.check( newValue >= 0 );
        assert Invariants2.check( newValue <= 16 );
        assert isAccessAllowed();
        if( newValue != slot )
        {
            final byte oldValue = slot;
            slot = (byte) newValue;
            onSlotChanged( oldValue );

            if( slotListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) slotListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.Event ref = slotRef();
                    listeners.fireValueChanged( ref, newValue, (int) oldValue );
                }
            }
        }
    }

    protected byte slot = 0;
    protected void onSlotChanged (int oldValue )
    {
        assert isAccessAllowed();
    }

    /**
     * One of the eleven static maps that dispose clears for this instance.
     */
    private static HashMap slotListeners;

    public void addSlotListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( slotListeners == null )
            slotListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) slotListeners.get(this);
        if( listeners == null )
            slotListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeSlotListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( slotListeners != null );
        if( slotListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) slotListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    slotListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView categoryRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().categoryProperty() );
    }

    public String getCategory ()
    {
        assert isAccessAllowed();
        return category;
    }

    public void setCategory ( String v )
    {
        assert isAccessAllowed();
        applyCategory( v );
    }

    /**
     * A null category fails the assertion, or throws NullPointerException when assertions are off.
     * An equal string leaves both the field and the listeners untouched.
     */
    protected void applyCategory (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( category ) )
        {
            final String oldValue = category;
            category = newValue;
            onCategoryChanged( oldValue );

            if( categoryListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) categoryListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = categoryRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    protected String category = "";
    protected void onCategoryChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    /**
     * Class-wide map of per-instance listener sets for the category property, created on demand
     * like the others.
     */
    private static HashMap categoryListeners;

    public void addCategoryListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( categoryListeners == null )
            categoryListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) categoryListeners.get(this);
        if( listeners == null )
            categoryListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeCategoryListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( categoryListeners != null );
        if( categoryListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) categoryListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    categoryListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView suffixRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().suffixProperty() );
    }

    public String getSuffix ()
    {
        assert isAccessAllowed();
        return suffix;
    }

    public void setSuffix ( String v )
    {
        assert isAccessAllowed();
        applySuffix( v );
    }

    /**
     * Suffix changes follow the store, hook, notify order. The NameView passed to listeners comes
     * from the descriptor's suffix property.
     */
    protected void applySuffix (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( suffix ) )
        {
            final String oldValue = suffix;
            suffix = newValue;
            onSuffixChanged( oldValue );

            if( suffixListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) suffixListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = suffixRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    protected String suffix = "";
    protected void onSuffixChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    private static HashMap suffixListeners;

    public void addSuffixListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( suffixListeners == null )
            suffixListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) suffixListeners.get(this);
        if( listeners == null )
            suffixListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    /**
     * With assertions on, removing from an instance that never had a suffix listener passes only
     * if some other instance created the map. The check below tests for the map, not this
     * instance's entry.
     */
    public void removeSuffixListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( suffixListeners != null );
        if( suffixListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) suffixListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    suffixListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView formatRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().formatProperty() );
    }

    public String getFormat ()
    {
        assert isAccessAllowed();
        return format;
    }

    public void setFormat ( String v )
    {
        assert isAccessAllowed();
        applyFormat( v );
    }

    /**
     * Format is stored and compared as plain text; nothing here parses or validates it, so any
     * non-null string is accepted.
     */
    protected void applyFormat (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( format ) )
        {
            final String oldValue = format;
            format = newValue;
            onFormatChanged( oldValue );

            if( formatListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) formatListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = formatRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    /**
     * Defaults to empty, the same as every other string property of this class.
     */
    protected String format = "";
    protected void onFormatChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    private static HashMap formatListeners;

    public void addFormatListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( formatListeners == null )
            formatListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) formatListeners.get(this);
        if( listeners == null )
            formatListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeFormatListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( formatListeners != null );
        if( formatListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) formatListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    formatListeners.remove(this);
            }
        }
    }


    public com.drarovan.ramona.core.NameView tooltipRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView( this, getDescriptor().tooltipProperty() );
    }

    public String getTooltip ()
    {
        assert isAccessAllowed();
        return tooltip;
    }

    public void setTooltip ( String v )
    {
        assert isAccessAllowed();
        applyTooltip( v );
    }

    /**
     * Tooltip follows the shared string rules. Listeners receive tooltipRef() and the new and old
     * text only after onTooltipChanged has returned.
     */
    protected void applyTooltip (String newValue )
    {
        assert isAccessAllowed();
        assert newValue != null;
        if( !newValue.equals( tooltip ) )
        {
            final String oldValue = tooltip;
            tooltip = newValue;
            onTooltipChanged( oldValue );

            if( tooltipListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) tooltipListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.NameView ref = tooltipRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    protected String tooltip = "";
    protected void onTooltipChanged (String oldValue )
    {
        assert isAccessAllowed();
    }

    private static HashMap tooltipListeners;

    public void addTooltipListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( tooltipListeners == null )
            tooltipListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) tooltipListeners.get(this);
        if( listeners == null )
            tooltipListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    /**
     * Removes the empty per-instance set as soon as the last tooltip listener leaves, which keeps
     * the static map holding only instances that still have listeners.
     */
    public void removeTooltipListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( tooltipListeners != null );
        if( tooltipListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) tooltipListeners.get(this);
            if( listeners != null )
            {
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    tooltipListeners.remove(this);
            }
        }
    }


    /**
     * Enabled uses a BoolParameterRef built from the descriptor's enabled property, which is
     * passed to listeners as the change source.
     */
    public com.drarovan.ramona.core.BoolParameterRef enabledRef ()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef( this, getDescriptor().enabledProperty() );
    }

    public boolean isEnabled ()
    {
        assert isAccessAllowed();
        return enabled;
    }

    /**
     * Protected, so only subclasses can toggle the flag. Other code can read isEnabled and add
     * listeners but cannot change it.
     */
    protected void setEnabled ( boolean v )
    {
        assert isAccessAllowed();
        applyEnabled( v );
    }

    protected void applyEnabled (boolean newValue )
    {
        assert isAccessAllowed();
        // A primitive comparison, so repeated calls with the same flag fire nothing. Because the
        // flag starts true, the first change listeners can see is setEnabled(false).
        if( newValue != enabled )
        {
            final boolean oldValue = enabled;
            enabled = newValue;
            onEnabledChanged( oldValue );

            if( enabledListeners != null )
            {
                final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if( listeners != null )
                {
                    final com.drarovan.ramona.core.BoolParameterRef ref = enabledRef();
                    listeners.fireValueChanged( ref, newValue, oldValue );
                }
            }
        }
    }

    /**
     * Starts true; unlike the strings, it has no null case to guard.
     */
    protected boolean enabled = true;
    protected void onEnabledChanged (boolean oldValue )
    {
        assert isAccessAllowed();
    }

    private static HashMap enabledListeners;

    public void addEnabledListener( ValueListener listener )
    {
        assert Invariants2.check( listener != null );
        assert isAccessAllowed();
        assert Invariants2.check( !isDisposed() );
        if( enabledListeners == null )
            enabledListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if( listeners == null )
            enabledListeners.put( this, listeners = new ListenerSet() );
        listeners.addListener( listener );
    }


    public void removeEnabledListener( ValueListener listener )
    {
        assert isAccessAllowed();
        assert Invariants2.check( enabledListeners != null );
        if( enabledListeners != null )
        {
            final ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if( listeners != null )
            {
                // After this removal, an empty set is deleted from the shared map just as for the
                // string properties.
                listeners.removeListener( listener );
                if( listeners.getListenerCount() == 0 )
                    enabledListeners.remove(this);
            }
        }
    }


    /**
     * Adds no checks of its own. The 0..16 range of rank and slot is checked only by the
     * assertions in applyRank and applySlot.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }


    // Typed views of the descriptor and the snapshot for each supertype.
    @Override
    public ValueObjectDescriptor descriptorAsValueObject()
    {
        return getDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.ValueObject snapshotAsValueObject()
    {
        return snapshot();
    }

    @Override
    public ObjectBaseDescriptor descriptorAsObjectBase()
    {
        return getDescriptor();
    }

    @Override
    public ObjectBase snapshotAsObjectBase()
    {
        // The cast is checked at run time and throws ClassCastException if the copy is not an
        // ObjectBase.
        return (ObjectBase) snapshot();
    }

    @Override
    public ObservableObjectDescriptor descriptorAsObservableObject()
    {
        return getDescriptor();
    }

    @Override
    public ObservableObject snapshotAsObservableObject()
    {
        return snapshot();
    }

    @Override
    public PropertyObjectDescriptor descriptorAsPropertyObject()
    {
        return getDescriptor();
    }

    @Override
    public PropertyObject snapshotAsPropertyObject()
    {
        return snapshot();
    }

    @Override
    public NamedObjectDescriptor descriptorAsNamedObject()
    {
        return getDescriptor();
    }

    @Override
    public NamedObject snapshotAsNamedObject()
    {
        return snapshot();
    }

    @Override
    public LabeledObjectDescriptor descriptorAsLabeledObject()
    {
        return getDescriptor();
    }

    @Override
    public LabeledObject snapshotAsLabeledObject()
    {
        return snapshot();
    }

    @Override
    public ParameterBaseDescriptor descriptorAsParameterBase()
    {
        return getDescriptor();
    }

    @Override
    public ParameterBase snapshotAsParameterBase()
    {
        // Also checked at run time: the copy must be a ParameterBase, or the cast fails.
        return (ParameterBase) snapshot();
    }

    @Override
    public ParameterObjectDescriptor descriptorAsParameterObject()
    {
        return getDescriptor();
    }

    @Override
    public ParameterObject snapshotAsParameterObject()
    {
        return snapshot();
    }

    @Override
    public ListenableObjectDescriptor descriptorAsListenableObject()
    {
        return getDescriptor();
    }

    @Override
    public ListenableObject snapshotAsListenableObject()
    {
        return snapshot();
    }

    @Override
    public com.drarovan.ramona.core.DataNode snapshotAsDataNode()
    {
        return snapshot();
    }

    @Override
    public DataNodeDescriptor descriptorAsDataNode()
    {
        // Returns the same DEFAULT instance as every other descriptorAsX view, through
        // getDescriptor.
        return getDescriptor();
    }

    @Override
    public Object clone()
    {
        // Returns a ParameterCopier copy instead of calling Object.clone, so cloning follows the
        // same copy path, and the same Parameter14 cast, as snapshot.
        return snapshot();
    }
}
