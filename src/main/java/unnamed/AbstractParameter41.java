/*
 * Abstract base for a parameter model object that holds four int properties (level, offset, range,
 * count) and a boolean active flag. Each setter goes through a protected apply method. When the
 * value actually changes, that method records the change against the descriptor field, stores it,
 * calls an overridable hook with the old value and notifies the listeners registered for this
 * instance. Listener sets live in static maps, one per property, which the add methods create
 * lazily and key by parameter instance. Remove methods drop an instance's entry once its set
 * empties, and dispose drops all of its entries.
 */
package unnamed;

import com.drarovan.flt.prefs.AssertUtil;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.flt.prefs.TypeDescriptor;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Baseclass for parameters
 */
public abstract class AbstractParameter41 extends ModelObject implements ParameterLike2 {



    protected AbstractParameter41() {
    }

    protected final void markInitialized() {
    }

    /**
     * Removes this instance's entry from each of the five static listener maps before delegating
     * to super, so the class-wide maps keep no listener set, or key, for a disposed parameter;
     * maps never created are skipped. Calling it twice fails the assertion when assertions are
     * enabled.
     */
    @Override
    public void dispose(){
        assert AssertUtil.check(!isDisposed());
        if (levelListeners != null) {
            levelListeners.remove(this);
        }
        if (offsetListeners != null) {
            offsetListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (rangeListeners != null) {
            rangeListeners.remove(this);
        }
        if (countListeners != null) {
            countListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Copies through ParameterCopier after casting this to ParameterSnapshot11, so a concrete
     * subclass that is not a ParameterSnapshot11 throws ClassCastException here. Each call returns
     * a new copy, and asCopy, asParameterBase, asNode and clone all go through this method.
     */
    public ParameterSnapshot11 duplicate() {
        final ParameterSnapshot11 copy = (ParameterSnapshot11) new ParameterCopier().copy((ParameterSnapshot11) this);
        return copy;
    }

    //generic properties for parameters

    public ParameterType11 getDescriptor() {
        // Every instance shares this one descriptor, which supplies the field keys used for change
        // recording and for the events handed to listeners.
        return ParameterType11.INSTANCE;
    }

    /**
     * Builds a new Event on each call, pairing this parameter with the descriptor's level field;
     * applyLevel passes it as the source when notifying listeners.
     */
    public Event levelParameter() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().levelField());
    }
    /**
     * Starts at 0 and is protected, so a subclass writing it directly bypasses change recording,
     * the onLevelChanged hook and listener notification; going through applyLevel keeps all three.
     */
    protected int level = 0;
    // listeners are kept per instance in a shared map
    private static HashMap levelListeners;

    public int getLevel() {
        assert isAccessAllowed();
        return level;
    }

    public void setLevel(int value) {
        assert isAccessAllowed();
        // The min/max bounds are the full int range, so every int reaches applyLevel unchanged.
        applyLevel(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyLevel(int value) {
        assert AssertUtil.check(value >= Integer.MIN_VALUE);
        assert AssertUtil.check(value <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        // Only a real change does any work: with level at 5, setLevel(5) records nothing, calls no
        // hook and fires no event, while setLevel(7) records 7, stores it, calls onLevelChanged(5)
        // and notifies listeners with (7, 5).
        if (value != level) {
            // Runs before the field is overwritten, so at this point the object still holds the
            // old level.
            recordChange(getDescriptor().levelField(), this, value);
            int oldValue = level;
            level = value;
            // The hook runs after the field holds the new value but before listeners fire, so
            // state an override adjusts is already in place when listeners are called.
            onLevelChanged(oldValue);

            // The map stays null until some instance adds a level listener, and an instance
            // without its own set gets no notification.
            if (levelListeners!=null) {
                final ListenerSet listeners = (ListenerSet)levelListeners.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(levelParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Overridable no-op that receives the previous value while getLevel already returns the new
     * one.
     */
    protected void onLevelChanged(int oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Creates the shared level map on the first registration by any instance, then adds to this
     * instance's own set, creating that set on first use. The non-null listener and not-disposed
     * checks run only when assertions are enabled.
     */
    public void addLevelListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());

        if (levelListeners == null) {
            levelListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)levelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            levelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Asserts that the map exists but tolerates its absence at runtime. When the removal empties
     * this instance's set, the entry is dropped so the static map no longer references the
     * parameter.
     */
    public void removeLevelListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(levelListeners != null);
        if (levelListeners != null) {
            final ListenerSet listeners = (ListenerSet)levelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    levelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Offset follows the same pattern as level, with its own static listener map, so level
     * listeners never hear offset changes.
     */
    public Event offsetParameter() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().offsetField());
    }
    protected int offset = 0;
    private static HashMap offsetListeners;

    public int getOffset() {
        assert isAccessAllowed();
        return offset;
    }

    public void setOffset(int value) {
        assert isAccessAllowed();
        applyOffset(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyOffset(int value) {
        assert AssertUtil.check(value >= Integer.MIN_VALUE);
        assert AssertUtil.check(value <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        // An unchanged offset skips recording, the hook and notification; moving from 0 to 3 calls
        // onOffsetChanged(0) and fires (3, 0).
        if (value != offset) {
            recordChange(getDescriptor().offsetField(), this, value);
            int oldValue = offset;
            offset = value;
            onOffsetChanged(oldValue);

            if (offsetListeners!=null) {
                final ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(offsetParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onOffsetChanged(int oldValue) {
        assert isAccessAllowed();
    }

    public void addOffsetListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());

        if (offsetListeners == null) {
            offsetListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            offsetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing the last offset listener drops this instance's key from the offset map.
     */
    public void removeOffsetListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(offsetListeners != null);
        if (offsetListeners != null) {
            final ListenerSet listeners = (ListenerSet)offsetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    offsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Unlike the int properties, the active flag is exposed as a BoolParameterRef rather than an
     * Event, and that ref is the source handed to active listeners.
     */
    public BoolParameterRef activeParameter() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().activeField());
    }
    /**
     * Starts true, while the int properties start at 0.
     */
    protected boolean active = true;
    private static HashMap activeListeners;

    public boolean isActive() {
        assert isAccessAllowed();
        return active;
    }

    public void setActive(boolean value) {
        assert isAccessAllowed();
        applyActive(value);
    }

    protected void applyActive(boolean value) {
        assert isAccessAllowed();
        // Switching from true to false records false, calls onActiveChanged(true) and notifies
        // with (false, true); setting the current value does nothing.
        if (value != active) {
            recordChange(getDescriptor().activeField(), this, value);
            boolean oldValue = active;
            active = value;
            onActiveChanged(oldValue);

            if (activeListeners!=null) {
                final ListenerSet listeners = (ListenerSet)activeListeners.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(activeParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onActiveChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    /**
     * The first active listener registered by any instance creates this map.
     */
    public void addActiveListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());

        if (activeListeners == null) {
            activeListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeActiveListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(activeListeners != null);
        if (activeListeners != null) {
            final ListenerSet listeners = (ListenerSet)activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Range uses its own static listener map and the descriptor's range field.
     */
    public Event rangeParameter() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().rangeField());
    }
    protected int range = 0;
    private static HashMap rangeListeners;

    public int getRange() {
        assert isAccessAllowed();
        return range;
    }

    public void setRange(int value) {
        assert isAccessAllowed();
        applyRange(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyRange(int value) {
        assert AssertUtil.check(value >= Integer.MIN_VALUE);
        assert AssertUtil.check(value <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        // Same change guard as the other properties: an equal value returns without recording or
        // notifying.
        if (value != range) {
            recordChange(getDescriptor().rangeField(), this, value);
            int oldValue = range;
            range = value;
            onRangeChanged(oldValue);

            if (rangeListeners!=null) {
                final ListenerSet listeners = (ListenerSet)rangeListeners.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(rangeParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onRangeChanged(int oldValue) {
        assert isAccessAllowed();
    }

    public void addRangeListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());

        if (rangeListeners == null) {
            rangeListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)rangeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            rangeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Once the last range listener is gone, the instance's key is dropped from the range map.
     */
    public void removeRangeListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(rangeListeners != null);
        if (rangeListeners != null) {
            final ListenerSet listeners = (ListenerSet)rangeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    rangeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Count uses its own static listener map and the descriptor's count field.
     */
    public Event countParameter() {
        assert isAccessAllowed();
        return new Event(this, getDescriptor().countField());
    }
    protected int count = 0;
    private static HashMap countListeners;

    public int getCount() {
        assert isAccessAllowed();
        return count;
    }

    public void setCount(int value) {
        assert isAccessAllowed();
        applyCount(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyCount(int value) {
        assert AssertUtil.check(value >= Integer.MIN_VALUE);
        assert AssertUtil.check(value <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        // With count at 0, setCount(4) records 4, calls onCountChanged(0) and fires (4, 0) to this
        // instance's count listeners only.
        if (value != count) {
            recordChange(getDescriptor().countField(), this, value);
            int oldValue = count;
            count = value;
            onCountChanged(oldValue);

            if (countListeners!=null) {
                final ListenerSet listeners = (ListenerSet)countListeners.get(this);
                if (listeners!=null) {
                    listeners.fireValueChanged(countParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onCountChanged(int oldValue) {
        assert isAccessAllowed();
    }

    public void addCountListener(ValueListener listener) {
        assert AssertUtil.check(listener != null);
        assert isAccessAllowed();
        assert AssertUtil.check(!isDisposed());

        if (countListeners == null) {
            countListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet)countListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            countListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing the last count listener drops this instance's key from the count map.
     */
    public void removeCountListener(ValueListener listener) {
        assert isAccessAllowed();
        assert AssertUtil.check(countListeners != null);
        if (countListeners != null) {
            final ListenerSet listeners = (ListenerSet)countListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    countListeners.remove(this);
                }
            }
        }
    }


    /**
     * The descriptor-typed views (asDescriptor, asTypeDescriptor, getBase) all return the shared
     * singleton, while the object-typed views return a new copy from duplicate().
     */
    @Override
    public ParameterType9 asDescriptor() {
        return getDescriptor();
    }

    @Override
    public Container asCopy() {
        return duplicate();
    }

    @Override
    public TypeDescriptor asTypeDescriptor() {
        return getDescriptor();
    }

    @Override
    public ModelObject asParameterBase() {
        return duplicate();
    }

    @Override
    public AbstractNode asNode() {
        return duplicate();
    }

    @Override
    public ParameterSource3 getBase() {
        return getDescriptor();
    }

    /**
     * Returns a ParameterCopier copy instead of calling super.clone.
     */
    @Override
    public Object clone() {
        return duplicate();
    }
}
