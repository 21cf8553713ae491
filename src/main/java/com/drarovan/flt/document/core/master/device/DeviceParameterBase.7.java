package com.drarovan.flt.document.core.master.device;
import java.util.HashMap;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.PropertyOwner;
import com.drarovan.ramona.core.ValueChangeEvent;
import unnamed.DocumentObject;
import unnamed.ChangeContext;
import unnamed.ListenerSet;
import unnamed.OwnerDevice;
import unnamed.ValueListener;
import unnamed.BaseObject8;
import unnamed.PropertyHolder;

/**
 * Per-property listener sets live in static maps keyed by the instance rather than in instance
 * fields. Each map stays null until the first listener for that property registers.
 */
public abstract class DeviceParameterBase extends BaseObject8 implements PropertyHolder
{
    private static HashMap baseListeners;
    private static HashMap insertListeners;
    protected boolean active = false;
    protected boolean pending = false;
    private static HashMap depthTable;
    private static HashMap soloListeners;
    protected boolean attached = false;
    private static HashMap deviceLinks;
    private static HashMap nameListeners2;
    private static HashMap decayListeners;
    private static HashMap levelChecks;
    private static HashMap processorExtensions;
    private static HashMap pluginStateListeners;
    private static HashMap filePathListeners;
    private static HashMap indexListeners;
    private static HashMap captionListeners;
    private static HashMap activeRecords;
    private static HashMap factoryTable;
    private static HashMap filterListeners;
    private static HashMap strippedCaptionListeners;
    private static HashMap activeTable;
    private static HashMap enabledListeners3;
    private static HashMap activeListeners3;
    protected boolean armed = false;
    private static HashMap enabledListeners2;
    protected boolean dirty = false;
    private static HashMap intListeners;
    protected int depth = 0;
    protected OwnerDevice channel;
    private static HashMap deviceListeners;
    private static HashMap clearTable;
    private static HashMap glideListeners;
    private static HashMap stateListeners;
    protected boolean active6 = false;
    private static HashMap bypassListeners;
    protected byte keyCount = 48;
    private static HashMap nameListeners;
    protected String label2 = "";
    protected DeviceBindings bindings;
    private static HashMap activeListeners2;
    protected boolean active3 = false;
    private static HashMap layerCountListeners;
    protected byte priority = 1;
    private static HashMap selectedListeners;
    protected boolean selected = false;
    private static HashMap bypassedListeners;
    protected boolean bypassed2 = false;
    private static HashMap sourceListeners;
    protected ChainSlot chainSlot;
    
    @Override
    public Event createContextEvent() {
        assert this.isAccessible();
        return new Event(this, this.getParams().getContext());
    }
    
    public int getKeyCount() {
        assert this.isAccessible();
        return this.keyCount;
    }
    
    public final void setKeyCount(final int n) {
        assert this.isAccessible();
        this.clampKeyCount(n);
    }
    
    /**
     * Clamps to 1..96 so storeKeyCount's assertions hold and the value fits in the byte field. For
     * example, -5 becomes 1 and 200 becomes 96.
     */
    protected void clampKeyCount(final int n) {
        assert this.isAccessible();
        assert this.isAccessible();
        this.storeKeyCount(Math.min(Math.max(n, 1), 96));
    }
    
    /**
     * Callers must pass a value in 1..96. Storing an equal value does nothing: nothing is recorded
     * and no listener fires.
     */
    protected void storeKeyCount(final int n) {
        assert Preconditions.check(n >= 1);
        assert Preconditions.check(n <= 96);
        assert this.isAccessible();
        if (n != this.keyCount) {
            this.recordChange(this.getParams().getContext(), this, n);
            final byte oldKeyCount = this.keyCount;
            this.keyCount = (byte)n;
            // The hook receives the old value, and the new one is already in the field. Listeners
            // are then told the new value first and the old value second.
            this.onKeyCountChanged(oldKeyCount);
            // The listener table for this property is named bypassListeners, but it is the one
            // that addKeyCountListener fills. The static map is created lazily, so while no
            // listener has ever registered it stays null.
            if (DeviceParameterBase.bypassListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.createContextEvent(), n, oldKeyCount);
                }
            }
        }
    }
    
    protected void onKeyCountChanged(final int n) {
        assert this.isAccessible();
    }
    
    /**
     * Listener sets are kept in static maps keyed by the instance, so each set is created on first
     * registration. A disposed object may not register a listener.
     */
    public void addKeyCountListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.bypassListeners == null) {
            DeviceParameterBase.bypassListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.bypassListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    /**
     * The set and its map entry are dropped when the last listener leaves, so the static map keeps
     * no entry for this object. Removing a listener that was never added is ignored when
     * assertions are off.
     */
    public void removeKeyCountListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.bypassListeners != null);
        if (DeviceParameterBase.bypassListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.bypassListeners.remove(this);
                }
            }
        }
    }
    
    public NameView getNameParameter() {
        assert this.isAccessible();
        return new NameView(this, this.getParams().getNameProperty());
    }
    
    public String getName3() {
        assert this.isAccessible();
        return this.label2;
    }
    
    protected void setName(final String s) {
        assert this.isAccessible();
        this.setNameChecked(s);
    }
    
    protected void setNameChecked(final String data) {
        assert this.isAccessible();
        this.storeName(data);
    }
    
    /**
     * The name must not be null. Comparing with equals means that a string equal in content to the
     * current name changes nothing.
     */
    protected void storeName(final String s) {
        assert this.isAccessible();
        assert Preconditions.check(s != null);
        if (!s.equals(this.label2)) {
            this.recordChange(this.getParams().getNameProperty(), this, s);
            final String label5 = this.label2;
            this.label2 = s;
            this.onNameChanged2(label5);
            if (DeviceParameterBase.nameListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.nameListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getNameParameter(), s, label5);
                }
            }
        }
    }
    
    protected void onNameChanged2(final String s) {
        assert this.isAccessible();
    }
    
    public void addNameListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.nameListeners == null) {
            DeviceParameterBase.nameListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.nameListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.nameListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    public void removeNameListener3(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.nameListeners != null);
        if (DeviceParameterBase.nameListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.nameListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.nameListeners.remove(this);
                }
            }
        }
    }
    
    public DeviceBindings getChannel2() {
        return this.bindings;
    }
    
    public BoolParameterRef getActiveParameter() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getParams().getActiveProperty());
    }
    
    public boolean isActive() {
        assert this.isAccessible();
        return this.active3;
    }
    
    protected void requestActive(final boolean active3) {
        assert this.isAccessible();
        this.setActiveChecked(active3);
    }
    
    protected void setActiveChecked(final boolean active3) {
        assert this.isAccessible();
        this.setActive3(active3);
    }
    
    /**
     * All boolean setters in this class follow one order: check for a change, record it, swap the
     * field, call the hook with the old value, and then notify listeners with the new value and
     * the old one.
     */
    protected void setActive3(final boolean active3) {
        assert this.isAccessible();
        if (active3 != this.active3) {
            this.recordChange(this.getParams().getActiveProperty(), this, active3);
            final boolean active4 = this.active3;
            this.active3 = active3;
            this.onActiveChanged(active4);
            if (DeviceParameterBase.activeListeners2 != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.activeListeners2.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getActiveParameter(), active3, active4);
                }
            }
        }
    }
    
    protected void onActiveChanged(final boolean b) {
        assert this.isAccessible();
    }
    
    public void addActiveListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.activeListeners2 == null) {
            DeviceParameterBase.activeListeners2 = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.activeListeners2.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.activeListeners2.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    public void removeActiveListener2(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.activeListeners2 != null);
        if (DeviceParameterBase.activeListeners2 != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.activeListeners2.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.activeListeners2.remove(this);
                }
            }
        }
    }
    
    @Override
    public Event createActiveEvent() {
        assert this.isAccessible();
        // Despite its name, this event is built from the layer-count property, and storeLayerCount
        // fires it for that property.
        return new Event(this, this.getParams().getLayerCountProperty());
    }
    
    public int getLayerCount() {
        assert this.isAccessible();
        // The layer count is kept in the byte field priority, which starts at 1.
        return this.priority;
    }
    
    public final void setLayerCount(final int n) {
        assert this.isAccessible();
        this.setLayerCountChecked(n);
    }
    
    /**
     * Clamps the layer count to 1..16 before storing, so for example 0 becomes 1 and 40 becomes
     * 16. The store runs between ChangeGuard.begin and ChangeGuard.end on this object.
     */
    protected void setLayerCountChecked(final int n) {
        assert this.isAccessible();
        assert this.isAccessible();
        final int min = Math.min(Math.max(n, 1), 16);
        ChangeGuard.begin(this);
        this.storeLayerCount(min);
        ChangeGuard.end(this);
    }
    
    /**
     * Callers must pass a value already within 1..16. The byte field holds that whole range
     * exactly. ChangeGuard.check expects the guard opened in setLayerCountChecked, so a direct
     * call that skips that method may fail this check.
     */
    protected void storeLayerCount(final int n) {
        assert Preconditions.check(n >= 1);
        assert Preconditions.check(n <= 16);
        assert this.isAccessible();
        ChangeGuard.check(this);
        if (n != this.priority) {
            this.recordChange(this.getParams().getLayerCountProperty(), this, n);
            final byte priority = this.priority;
            this.priority = (byte)n;
            this.onLayerCountChanged(priority);
            if (DeviceParameterBase.layerCountListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.layerCountListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.createActiveEvent(), n, priority);
                }
            }
        }
    }
    
    protected void onLayerCountChanged(final int n) {
        assert this.isAccessible();
    }
    
    public void addLayerCountListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.layerCountListeners == null) {
            DeviceParameterBase.layerCountListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.layerCountListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.layerCountListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    public void removeLayerCountListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.layerCountListeners != null);
        if (DeviceParameterBase.layerCountListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.layerCountListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.layerCountListeners.remove(this);
                }
            }
        }
    }
    
    public BoolParameterRef getSelectedParameter() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getParams().getSelectedProperty());
    }
    
    public boolean isSelected2() {
        assert this.isAccessible();
        return this.selected;
    }
    
    protected void requestSelected(final boolean b) {
        assert this.isAccessible();
        this.setSelectedChecked(b);
    }
    
    protected void setSelectedChecked(final boolean b) {
        assert this.isAccessible();
        this.setSelected(b);
    }
    
    protected void setSelected(final boolean selected) {
        assert this.isAccessible();
        if (selected != this.selected) {
            this.recordChange(this.getParams().getSelectedProperty(), this, selected);
            final boolean selected2 = this.selected;
            this.selected = selected;
            this.onSelectedChanged(selected2);
            if (DeviceParameterBase.selectedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.selectedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getSelectedParameter(), selected, selected2);
                }
            }
        }
    }
    
    protected void onSelectedChanged(final boolean b) {
        assert this.isAccessible();
    }
    
    public void addSelectedListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.selectedListeners == null) {
            DeviceParameterBase.selectedListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.selectedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.selectedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    public void removeSelectedListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.selectedListeners != null);
        if (DeviceParameterBase.selectedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.selectedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.selectedListeners.remove(this);
                }
            }
        }
    }
    
    public BoolParameterRef getBypassedParameter() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getParams().getBypassedProperty());
    }
    
    public boolean isBypassed() {
        assert this.isAccessible();
        return this.bypassed2;
    }
    
    protected void requestBypassed(final boolean b) {
        assert this.isAccessible();
        this.setBypassedChecked(b);
    }
    
    protected void setBypassedChecked(final boolean b) {
        assert this.isAccessible();
        this.setBypassed2(b);
    }
    
    protected void setBypassed2(final boolean bypassed) {
        assert this.isAccessible();
        if (bypassed != this.bypassed2) {
            this.recordChange(this.getParams().getBypassedProperty(), this, bypassed);
            final boolean bypassed2 = this.bypassed2;
            this.bypassed2 = bypassed;
            this.onBypassedChanged(bypassed2);
            if (DeviceParameterBase.bypassedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getBypassedParameter(), bypassed, bypassed2);
                }
            }
        }
    }
    
    protected void onBypassedChanged(final boolean b) {
        assert this.isAccessible();
    }
    
    public void addBypassedListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.bypassedListeners == null) {
            DeviceParameterBase.bypassedListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.bypassedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    public void removeBypassedListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.bypassedListeners != null);
        if (DeviceParameterBase.bypassedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.bypassedListeners.remove(this);
                }
            }
        }
    }
    
    public ChainSlot getTarget() {
        assert this.isAccessible();
        return this.chainSlot;
    }
    
    protected void setTarget(final DocumentObject documentObject) {
        assert this.isAccessible();
        this.setTargetChecked(documentObject);
    }
    
    protected void setTargetChecked(final DocumentObject documentObject) {
        assert this.isAccessible();
        // The target must be null or a ChainSlot. The cast below relies on this check when
        // assertions are disabled, and a different type would throw ClassCastException there.
        assert Preconditions.check(documentObject == null || documentObject instanceof ChainSlot);
        assert this.isAccessible();
        this.storeTarget((ChainSlot)documentObject);
    }
    
    protected void storeTarget(final ChainSlot chainSlot) {
        assert Preconditions.check(chainSlot == null || chainSlot instanceof ChainSlot);
        assert this.isAccessible();
        // Returns early when the target is unchanged: both null, or the current target equals the
        // new one. A null current target with a non-null new one always goes on to the change. A
        // non-null current target with a null new one goes on too, and clears the target.
        if ((this.chainSlot != null || chainSlot == null) && (this.chainSlot == null || this.chainSlot.equals(chainSlot))) {
            return;
        }
        // The change is recorded before the field is overwritten. This is the same order used by
        // every other setter in this class, and the trailing true argument is passed only for this
        // reference-valued property.
        this.recordChange(this.getParams().getTargetProperty(), this, chainSlot, true);
        final ChainSlot chainSlot2 = this.chainSlot;
        this.chainSlot = chainSlot;
        // The new slot is given its owner and adopted as a child before the hook and the listeners
        // run, so both see the slot already attached to this object.
        if (chainSlot != null) {
            chainSlot.setOwner(this.getParams().getTargetProperty(), this);
            this.adoptChild(chainSlot);
        }
        this.onTargetChanged(chainSlot2);
        if (DeviceParameterBase.sourceListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.sourceListeners.get(this);
            if (listenerSet != null) {
                listenerSet.fireValueChanged(new ValueChangeEvent(this, this.getParams().getTargetProperty()), chainSlot, chainSlot2);
            }
        }
        // the previous target no longer belongs to this object
        if (chainSlot2 != null) {
            // The old slot is detached only after the listeners have fired, so during notification
            // the old value still reports this object as its owner.
            chainSlot2.setOwner((ChangeContext)null, (PropertyOwner)null);
        }
    }
    
    protected void onTargetChanged(final ChainSlot chainSlot) {
        assert this.isAccessible();
    }
    
    public void addTargetListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.sourceListeners == null) {
            DeviceParameterBase.sourceListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.sourceListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.sourceListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }
    
    /**
     * Unlike the other remove methods, this one also asserts that the listener is not null.
     */
    public void removeTargetListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.sourceListeners != null);
        if (DeviceParameterBase.sourceListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.sourceListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.sourceListeners.remove(this);
                }
            }
        }
    }
}
