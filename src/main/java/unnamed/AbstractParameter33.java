/*
 * Implements an observable parameter with six properties: a label string, the integers value,
 * rangeMax and selectedIndex, and the flags enabled and expanded. Each property has a getter, a
 * setter, a protected update method, an overridable change hook, add and remove listener methods
 * and a property handle built from the shared descriptor. A setter hands off to its update method,
 * which ignores an unchanged value; otherwise it stores the new value, calls the hook with the old
 * one and then notifies the listener set registered for this instance. Listener sets live in six
 * static maps shared by all instances and keyed by the instance, so dispose must run to drop an
 * instance's entries.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class AbstractParameter33 extends Component implements ParameterSource5 {
    protected AbstractParameter33() {
    }

    /**
     * Final and empty, so subclasses cannot hook setup through it and calling it has no effect.
     */
    protected final void initialize() {
    }

    @Override
    public void dispose() {
        // The disposed check is an assert, so it runs only with assertions enabled; without them a
        // second dispose still goes through the removals and super.dispose.
        assert Assert2.check(!isDisposed());
        // A map is created only on a first add, so a null map means no listener of that kind was
        // ever registered on any instance; removing this instance's key from each non-null map
        // releases its listener sets, which the static maps would otherwise keep reachable along
        // with the instance as key.
        if (labelListeners != null) {
            labelListeners.remove(this);
        }
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (rangeListeners != null) {
            rangeListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (expandedListeners != null) {
            expandedListeners.remove(this);
        }
        if (selectionListeners != null) {
            selectionListeners.remove(this);
        }
        // Called last, after this instance's listener entries are gone from every map.
        super.dispose();
    }


    /**
     * The copy is cast to Parameter33 both ways, so this only works for subclasses that are
     * that type; otherwise it throws ClassCastException.
     */
    public Parameter33 snapshot() {
        return (Parameter33) new ParameterCopier().copy((Parameter33)this);
    }


    public ParameterDescriptor5 descriptor() {
        // Every instance returns the same shared descriptor, and each property handle below reads
        // its field entry from it.
        return ParameterDescriptor5.INSTANCE;
    }

    public NameView labelProperty() {
        assert isAccessible();
        // A new NameView is built on each call, and updateLabel calls this while firing, so each
        // label notification carries a fresh handle.
        return new NameView(this, descriptor().labelField());
    }

    public String getLabel() {
        assert isAccessible();
        return this.label;
    }

    public void setLabel(String value) {
        assert isAccessible();
        updateLabel(value);
    }

    protected void updateLabel(String newValue) {
        assert isAccessible();
        // Only an assert guards null; with assertions disabled a null label reaches
        // newValue.equals and throws NullPointerException before anything changes.
        assert (newValue != null);
        // Strings are compared with equals, so setting an equal but distinct string, such as a new
        // copy of the current text, changes nothing and fires no event.
        if (!newValue.equals(this.label)) {
            String oldValue = this.label;
            // The field is written before the hook and the listeners run, so both see the new
            // value through getLabel while the old one is passed in; a listener that calls
            // setLabel again re-enters this method with the field already updated.
            this.label = newValue;
            onLabelChanged(oldValue);
            if (labelListeners != null) {
                // The map holds only ListenerSet values, hence the cast; an instance with no
                // registered label listener has no entry and is skipped.
                ListenerSet listeners = (ListenerSet) labelListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(labelProperty(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the field changes and before any listener is
     * notified.
     */
    protected void onLabelChanged(String oldValue) {
        assert isAccessible();
    }

    public void addLabelListener(ValueListener l) {
        assert (Assert2.check(l != null));
        assert isAccessible();
        assert (Assert2.check(!isDisposed()));
        // Allocated on the first registration by any instance; since the map is static, all
        // instances share it from then on.
        if (labelListeners == null) {
            labelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        // The first registration on an instance creates its set, so several listeners on the same
        // instance share one ListenerSet.
        if (listeners == null) {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeLabelListener(ValueListener l) {
        assert isAccessible();
        // With assertions disabled, removing before any label listener was ever added is a silent
        // no-op because of the null check below.
        assert (Assert2.check(labelListeners != null));
        if (labelListeners != null) {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                // Once the last listener is gone the instance's entry is dropped, so an empty set
                // never stays in the map and the next add creates a new one.
                if (listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }


    public Event valueProperty() {
        assert isAccessible();
        return new Event(this, descriptor().valueField());
    }


    public int getValue() {
        assert isAccessible();
        return this.value;
    }

    public void setValue(int value) {
        assert isAccessible();
        // The clamp bounds are the full int range, so every int passes through unchanged; for
        // example -5 goes to updateValue as -5.
        updateValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateValue(int newValue) {
        assert (Assert2.check(newValue >= Integer.MIN_VALUE));
        assert (Assert2.check(newValue <= Integer.MAX_VALUE));
        assert isAccessible();
        // Primitive comparison: setting 100 on a fresh instance, whose value starts at 100,
        // changes nothing and fires no event.
        if (newValue != this.value) {
            int oldValue = this.value;
            this.value = newValue;
            onValueChanged(oldValue);
            if (valueListeners != null) {
                ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    // The int values are boxed for fireValueChanged, and the handle comes from
                    // valueProperty, which builds a new Event here.
                    listeners.fireValueChanged(valueProperty(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(int oldValue) {
        assert isAccessible();
    }

    public void addValueListener(ValueListener l) {
        assert (Assert2.check(l != null));
        assert isAccessible();
        assert (Assert2.check(!isDisposed()));
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeValueListener(ValueListener l) {
        assert isAccessible();
        assert (Assert2.check(valueListeners != null));
        if (valueListeners != null) {
            ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }


    public Event rangeProperty() {
        assert isAccessible();
        // The handle points at the descriptor's rangeMax field, and only updateRangeMax notifies
        // the range listeners.
        return new Event(this, descriptor().rangeMaxField());
    }


    public int getRangeMax() {
        assert isAccessible();
        return this.rangeMax;
    }

    public void setRangeMax(int value) {
        assert isAccessible();
        updateRangeMax(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateRangeMax(int newValue) {
        assert (Assert2.check(newValue >= Integer.MIN_VALUE));
        assert (Assert2.check(newValue <= Integer.MAX_VALUE));
        assert isAccessible();
        if (newValue != this.rangeMax) {
            int oldValue = this.rangeMax;
            this.rangeMax = newValue;
            onRangeMaxChanged(oldValue);
            if (rangeListeners != null) {
                ListenerSet listeners = (ListenerSet) rangeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(rangeProperty(), newValue, oldValue);
                }
            }
        }
    }

    protected void onRangeMaxChanged(int oldValue) {
        assert isAccessible();
    }

    public void addRangeListener(ValueListener l) {
        assert (Assert2.check(l != null));
        assert isAccessible();
        assert (Assert2.check(!isDisposed()));
        if (rangeListeners == null) {
            rangeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) rangeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            rangeListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeRangeListener(ValueListener l) {
        assert isAccessible();
        assert (Assert2.check(rangeListeners != null));
        if (rangeListeners != null) {
            ListenerSet listeners = (ListenerSet) rangeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    rangeListeners.remove(this);
                }
            }
        }
    }


    public BoolParameterRef enabledProperty() {
        assert isAccessible();
        return new BoolParameterRef(this, descriptor().enabledField());
    }

    public boolean isEnabled() {
        assert isAccessible();
        return this.enabled;
    }

    /**
     * Unlike the other setters this one is protected, so only subclasses and the package can
     * change enabled, while any caller can still observe it through addEnabledListener.
     */
    protected void setEnabled(boolean value) {
        assert isAccessible();
        updateEnabled(value);
    }

    protected void updateEnabled(boolean newValue) {
        assert isAccessible();
        // A boolean has two states, so a call with the opposite value always toggles the field and
        // fires, and a repeat with the same value does nothing.
        if (newValue != this.enabled) {
            boolean oldValue = this.enabled;
            this.enabled = newValue;
            onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(enabledProperty(), newValue, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessible();
    }

    public void addEnabledListener(ValueListener l) {
        assert (Assert2.check(l != null));
        assert isAccessible();
        assert (Assert2.check(!isDisposed()));
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeEnabledListener(ValueListener l) {
        assert isAccessible();
        assert (Assert2.check(enabledListeners != null));
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }


    public BoolParameterRef expandedProperty() {
        assert isAccessible();
        return new BoolParameterRef(this, descriptor().expandedField());
    }

    public boolean isExpanded() {
        assert isAccessible();
        return this.expanded;
    }

    public void setExpanded(boolean value) {
        assert isAccessible();
        updateExpanded(value);
    }

    protected void updateExpanded(boolean newValue) {
        assert isAccessible();
        if (newValue != this.expanded) {
            boolean oldValue = this.expanded;
            this.expanded = newValue;
            onExpandedChanged(oldValue);
            if (expandedListeners != null) {
                ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(expandedProperty(), newValue, oldValue);
                }
            }
        }
    }

    protected void onExpandedChanged(boolean oldValue) {
        assert isAccessible();
    }

    public void addExpandedListener(ValueListener l) {
        assert (Assert2.check(l != null));
        assert isAccessible();
        assert (Assert2.check(!isDisposed()));
        if (expandedListeners == null) {
            expandedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            expandedListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeExpandedListener(ValueListener l) {
        assert isAccessible();
        assert (Assert2.check(expandedListeners != null));
        if (expandedListeners != null) {
            ListenerSet listeners = (ListenerSet) expandedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    expandedListeners.remove(this);
                }
            }
        }
    }


    public Event selectionProperty() {
        assert isAccessible();
        // The selection handle refers to the descriptor's selectedIndex field.
        return new Event(this, descriptor().selectedIndexField());
    }


    public int getSelectedIndex() {
        assert isAccessible();
        return this.selectedIndex;
    }

    public void setSelectedIndex(int value) {
        assert isAccessible();
        updateSelectedIndex(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void updateSelectedIndex(int newValue) {
        assert (Assert2.check(newValue >= Integer.MIN_VALUE));
        assert (Assert2.check(newValue <= Integer.MAX_VALUE));
        assert isAccessible();
        // A fresh instance starts at -1, so setSelectedIndex(0) fires with new value 0 and old
        // value -1, while setSelectedIndex(-1) fires nothing.
        if (newValue != this.selectedIndex) {
            int oldValue = this.selectedIndex;
            this.selectedIndex = newValue;
            onSelectedIndexChanged(oldValue);
            if (selectionListeners != null) {
                ListenerSet listeners = (ListenerSet) selectionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(selectionProperty(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSelectedIndexChanged(int oldValue) {
        assert isAccessible();
    }

    public void addSelectionListener(ValueListener l) {
        assert (Assert2.check(l != null));
        assert isAccessible();
        assert (Assert2.check(!isDisposed()));
        if (selectionListeners == null) {
            selectionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) selectionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            selectionListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeSelectionListener(ValueListener l) {
        assert isAccessible();
        assert (Assert2.check(selectionListeners != null));
        if (selectionListeners != null) {
            ListenerSet listeners = (ListenerSet) selectionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(l);
                if (listeners.getListenerCount() == 0) {
                    selectionListeners.remove(this);
                }
            }
        }
    }


    @Override
    public void checkInvariants() throws InvariantFailedException {
        // Adds no checks of its own; none of the property fields is verified here.
        super.checkInvariants();
    }

    // Listener sets live in static maps keyed by instance, created lazily on first registration.
    private static HashMap labelListeners;

    /**
     * Starts non-null, and updateLabel throws on null, through its assert or through equals,
     * before storing, so this field only becomes null if a subclass writes it directly.
     */
    protected String label = "";

    private static HashMap valueListeners;

    /**
     * With value and rangeMax both starting at 100, a fresh instance fires nothing for
     * setValue(100) or setRangeMax(100).
     */
    protected int value = 100;

    private static HashMap rangeListeners;

    /**
     * Nothing in this class keeps value within rangeMax, so either can be set past the other
     * without any check or event on the other property.
     */
    protected int rangeMax = 100;

    private static HashMap enabledListeners;

    /**
     * Starts false, so the first setEnabled(true) fires an event with old value false.
     */
    protected boolean enabled = false;

    private static HashMap expandedListeners;

    /**
     * Starts false like enabled, so the first setExpanded(true) fires and setExpanded(false) on a
     * fresh instance does not.
     */
    protected boolean expanded = false;

    private static HashMap selectionListeners;

    protected int selectedIndex = -1;

    /**
     * The accessors below serve the implemented interfaces: the type-like ones return the shared
     * descriptor, the others return the result of snapshot.
     */
    @Override
    public ParameterType9 typeDescriptor() {
        return descriptor();
    }

    @Override
    public Container asEventBase() {
        // Each call runs snapshot, so it carries the Parameter33 cast requirement noted there.
        return snapshot();
    }

    @Override
    public Context2 descriptorAlt() {
        return descriptor();
    }

    @Override
    public Component asParameterSet() {
        // Same snapshot path as asEventBase, returned here typed as Component.
        return snapshot();
    }

    @Override
    public TypeInfo2 parameterType() {
        return descriptor();
    }

    @Override
    public CopyView copySnapshot() {
        // Also goes through snapshot, so no listener registered on this instance is carried over
        // to the copy.
        return snapshot();
    }

    @Override
    public AbstractNode asBaseObject() {
        return snapshot();
    }

    @Override
    public ParameterSource3 parameterHandle() {
        return descriptor();
    }

    /**
     * Cloning goes through snapshot, so it carries the same Parameter33 cast requirement
     * and copies no listeners, which live in the static maps keyed by the original.
     */
    @Override
    public Object clone() {
        return snapshot();
    }
}
