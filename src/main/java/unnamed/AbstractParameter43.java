/*
 * Keeps five observable properties of a document node (name, label, color, scale and volume), each
 * with its own set, event and listener methods. Each public setter passes through overridable
 * steps to a final step that ignores an unchanged value, calls recordChange with the field taken
 * from the shared ParameterSet, stores the value, runs a protected hook and then notifies only the
 * listeners registered for this instance. Scale is clamped to 0.1..16.0 and volume to 0.0..1.0
 * before that final step. Listener sets live in static maps keyed by instance, and dispose removes
 * this instance from all five. The copy and schema overrides at the end all delegate to copy() or
 * getParameterSet().
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractParameter43 extends DocumentNode implements ParameterProvider {
	/**
	 * Read once when the class loads; guarding a check with it makes explicit throws behave like
	 * assert statements, running only when assertions are enabled for this class.
	 */
	final static boolean assertionsDisabled = !AbstractParameter43.class.desiredAssertionStatus();
	
	// Listener sets live in static maps keyed by instance and are only created on first registration.
	
    protected String name = "";
    /**
     * Maps each instance to its ListenerSet; an entry is dropped when its set empties or the
     * instance is disposed.
     */
    private static HashMap nameListeners;
    
    protected String label = "";
    private static HashMap labelListeners;
    
    /**
     * The default value is not passed through applyColor, so no change is recorded and no listener
     * hears about it.
     */
    protected Color color = Color.WHITE;
    private static HashMap colorListeners;
    
    /**
     * The default 1.0 already lies inside the 0.1..16.0 range that requestScale enforces.
     */
    protected double scale = 1.0;
    private static HashMap scaleListeners;
    
    /**
     * The default 1.0 is the upper bound of the 0.0..1.0 range that requestVolume enforces.
     */
    protected double volume = 1.0;
    private static HashMap volumeListeners;
    
    protected AbstractParameter43()
    {
    }
    
    
    protected final void initialize()
    {
    }
    
    
    @Override
    public void dispose()
    {
        // Requires that the node was not disposed before; the check runs only with assertions
        // enabled.
        if (!assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // Each map stays null until a listener of that kind is first added to any instance, so
        // every removal is guarded.
        if (nameListeners != null)
            nameListeners.remove(this);
        if (labelListeners != null)
            labelListeners.remove(this);
        if (colorListeners != null)
            colorListeners.remove(this);
        if (scaleListeners != null)
            scaleListeners.remove(this);
        if (volumeListeners != null)
            volumeListeners.remove(this);
        // The entries are removed first because the static maps would otherwise keep a reference
        // to this instance after disposal.
        super.dispose();
    }
    
    
    /**
     * Delegates the copy to ParameterCopier; the cast requires that this object is a
     * ParameterNode, or a ClassCastException follows.
     */
    public ParameterNode copy()
    {
        return (ParameterNode) ((new ParameterCopier()).copy((ParameterNode) this));
    }
    
    
    /**
     * Returns the one shared INSTANCE, which supplies the field descriptors passed to recordChange
     * and to the event objects.
     */
    public ParameterSet getParameterSet()
    {
        return ParameterSet.INSTANCE;
    }

    
    /**
     * Builds a new NameView for every call, pairing this node with the name field; updateName uses
     * it as the event for listeners.
     */
    public NameView createNameEvent()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
        return new NameView(this, getParameterSet().nameField());
    }
    
    
    @Override
    public String getName()
    {
        assert isAccessAllowed();
        return name;
    }
    
    
    /**
     * Final so that every name change enters the same chain; subclasses step in by overriding
     * applyName or onNameChanged.
     */
    public final void setName(String value)
    {
        assert isAccessAllowed();
        applyName(value);
    }
    
    
    protected void applyName(String value)
    {
        assert isAccessAllowed();
        updateName(value);
    }
    
    
    /**
     * Parameter and field differ in name here, unlike updateLabel, so both can be used without a
     * this qualifier.
     */
    protected void updateName(String value)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        // Equal text ends the call here, so nothing is recorded, the hook does not run and no
        // event fires.
        if (value.equals(name))
            return;

        // The change is recorded with the new value while the field still holds the old one.
        recordChange(getParameterSet().nameField(), this, value);

        // The old value is kept so that both the hook and the listeners receive it.
        String oldName = name;
        name = value;
        // The hook runs before listeners, so subclass state already matches the new name when they
        // are notified.
        onNameChanged(oldName);
        // A null map means no name listener was ever added to any instance, so there is nobody to
        // notify.
        if (nameListeners != null)
        {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(createNameEvent(), value, oldName);
            }
        }
        
    }
    
    
    protected void onNameChanged(String oldName)
    {
        assert isAccessAllowed();
    }
    
    
    /**
     * Creates the map and this instance's set only when needed; for example, the first listener on
     * node A creates both, a second one on A reuses A's set, and the first on node B adds one new
     * entry.
     */
    public void addNameListener(ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (nameListeners == null)
        {
            nameListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    
    /**
     * Removing from an instance with no set does nothing; once the count reaches zero the entry is
     * dropped, so the map never keeps an empty set.
     */
    public void removeNameListener(ValueListener listener)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(nameListeners != null);
        if (nameListeners != null)
        {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    nameListeners.remove(this);
                }
            }
        }
        
    }
    
    
    /**
     * Same as createNameEvent but for the label field, also returning a NameView.
     */
    public NameView createLabelEvent()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
        return new NameView(this, getParameterSet().labelField());
    }
    
    
    @Override
    public String getLabel()
    {
        assert isAccessAllowed();
        return label;
    }
    
    
    public final void setLabel(String value)
    {
        assert isAccessAllowed();
        applyLabel(value);
    }
    
    
    protected void applyLabel(String value)
    {
        assert isAccessAllowed();
        updateLabel(value);
    }
    
    
    /**
     * The parameter shadows the field, so the field is reached only through this.label.
     */
    protected void updateLabel(String label)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(label != null);
        // Comparison uses equals, so a different String object with equal text counts as no
        // change.
        if (label.equals(this.label))
            return;

        recordChange(getParameterSet().labelField(), this, label);

        String oldLabel = this.label;
        this.label = label;
        onLabelChanged(oldLabel);
        if (labelListeners != null)
        {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null)
            {
                // Listeners receive the parameter, that is the new label, followed by the old one.
                listeners.fireValueChanged(createLabelEvent(), label, oldLabel);
            }
        }
        
    }
    
    
    protected void onLabelChanged(String oldLabel)
    {
        assert isAccessAllowed();
    }
    
    
    /**
     * Same lazy creation as addNameListener, but for the label map.
     */
    public void addLabelListener(ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (labelListeners == null)
        {
            labelListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    
    /**
     * Drops the label entry once its last listener is removed.
     */
    public void removeLabelListener(ValueListener listener)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(labelListeners != null);
        if (labelListeners != null)
        {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    labelListeners.remove(this);
                }
            }
        }
        
    }
    
    
    /**
     * Unlike name and label, color events are ModeEvent objects built from the color field.
     */
    @Override
    public ModeEvent createColorEvent()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
        return new ModeEvent(this, getParameterSet().colorField());
    }
    
    
    public Color getColor()
    {
        assert isAccessAllowed();
        return (color);
    }
    
    
    public final void setColor(Color value)
    {
        assert isAccessAllowed();
        requestColor(value);
    }
    
    
    /**
     * Passes the value on as given; color, unlike scale and volume, is not clamped.
     */
    protected void requestColor(Color value)
    {
        assert isAccessAllowed();
        applyColor(value);
    }
    
    
    protected void applyColor(Color value)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(value != null);
        // A null value fails the check above only with assertions enabled; otherwise this equals
        // call throws a NullPointerException.
        if (value.equals(color))
            return;

        // The Color object itself is passed to recordChange, and the field then refers to that
        // same object.
        recordChange(getParameterSet().colorField(), this, value);

        Color oldColor = color;
        color = value;
        onColorChanged(oldColor);
        if (colorListeners != null)
        {
            ListenerSet listeners = (ListenerSet) colorListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(createColorEvent(), value, oldColor);
            }
        }
        
    }
    
    
    protected void onColorChanged(Color oldColor)
    {
        assert isAccessAllowed();
    }
    
    
    /**
     * Same lazy creation as addNameListener, but for the color map.
     */
    public void addColorListener(ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (colorListeners == null)
        {
            colorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) colorListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            colorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    
    /**
     * Drops the color entry once its last listener is removed.
     */
    public void removeColorListener(ValueListener listener)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(colorListeners != null);
        if (colorListeners != null)
        {
            ListenerSet listeners = (ListenerSet) colorListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    colorListeners.remove(this);
                }
            }
        }
        
    }
    
    
    /**
     * Scale and volume events share the DoubleParameterView type and differ only in the field they
     * carry.
     */
    @Override
    public DoubleParameterView createScaleEvent()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getParameterSet().scaleField());
    }
    
    
    public double getScale()
    {
        assert isAccessAllowed();
        return scale;
    }
    
    
    /**
     * Final so that every scale passes through requestScale and its clamp.
     */
    public final void setScale(double value)
    {
        assert isAccessAllowed();
        requestScale(value);
    }
    
    
    protected void requestScale(double value)
    {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Clamps into 0.1..16.0: 20.0 becomes 16.0, 0.05 becomes 0.1 and 2.5 passes unchanged. NaN
        // passes through Math.max and Math.min unchanged.
        applyScale(Math.min(Math.max(value, 0.1), 16.0));
    }
    
    
    protected void applyScale(double value)
    {
        // Expects a value already clamped by requestScale; a direct call with a value out of range
        // is caught only when assertions are enabled.
        assert com.drarovan.flt.document.core.master.Preconditions.check(value >= 0.1);
        assert com.drarovan.flt.document.core.master.Preconditions.check(value <= 16.0);
        assert isAccessAllowed();
        // Exact double comparison, so any nonzero difference counts as a change and is recorded.
        if (value == scale)
            return;

        recordChange(getParameterSet().scaleField(), this, value);

        double oldScale = scale;
        scale = value;
        onScaleChanged(oldScale);
        if (scaleListeners != null)
        {
            ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(createScaleEvent(), value, oldScale);
            }
        }
        
    }
    
    
    protected void onScaleChanged(double oldScale)
    {
        assert isAccessAllowed();
    }
    
    
    /**
     * Same lazy creation as addNameListener, but for the scale map.
     */
    public void addScaleListener(ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (scaleListeners == null)
        {
            scaleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            scaleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    
    /**
     * Drops the scale entry once its last listener is removed.
     */
    public void removeScaleListener(ValueListener listener)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(scaleListeners != null);
        if (scaleListeners != null)
        {
            ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    scaleListeners.remove(this);
                }
            }
        }
        
    }
    
    
    @Override
    public DoubleParameterView createVolumeEvent()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getParameterSet().volumeField());
    }
    
    
    public double getVolume()
    {
        assert isAccessAllowed();
        return volume;
    }
    
    
    /**
     * Final so that every volume passes through requestVolume and its clamp.
     */
    public final void setVolume(double value)
    {
        assert isAccessAllowed();
        requestVolume(value);
    }
    
    
    protected void requestVolume(double value)
    {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Clamps into 0.0..1.0: -0.3 becomes 0.0, 1.7 becomes 1.0 and 0.4 passes unchanged.
        applyVolume(Math.min(Math.max(value, 0.0), 1.0));
    }
    
    
    /**
     * Like applyScale, this relies on its caller for the range; out of range values are caught
     * only with assertions enabled.
     */
    protected void applyVolume(double value)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(value >= 0.0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(value <= 1.0);
        assert isAccessAllowed();
        // Exact comparison, as in applyScale; an equal value skips the record, the hook and the
        // event.
        if (value == volume)
            return;

        recordChange(getParameterSet().volumeField(), this, value);

        double oldVolume = volume;
        volume = value;
        onVolumeChanged(oldVolume);
        if (volumeListeners != null)
        {
            ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
            if (listeners != null)
            {
                listeners.fireValueChanged(createVolumeEvent(), value, oldVolume);
            }
        }
        
    }
    
    
    protected void onVolumeChanged(double oldVolume)
    {
        assert isAccessAllowed();
    }
    
    
    /**
     * Same lazy creation as addNameListener, but for the volume map.
     */
    public void addVolumeListener(ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed());
        if (volumeListeners == null)
        {
            volumeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            volumeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    
    /**
     * Drops the volume entry once its last listener is removed.
     */
    public void removeVolumeListener(ValueListener listener)
    {
        assert isAccessAllowed();
        assert com.drarovan.flt.document.core.master.Preconditions.check(volumeListeners != null);
        if (volumeListeners != null)
        {
            ListenerSet listeners = (ListenerSet) volumeListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    volumeListeners.remove(this);
                }
            }
        }
        
    }
    
    
    /**
     * This override and toParameterSet, toParameters and toModel all return the same shared
     * ParameterSet, each typed for its interface.
     */
    @Override
    public PropertySet asParameterSet()
    {
        return this.getParameterSet();
    }
    
    
    /**
     * This override and asBaseCopy, toDuplicate and toPatch return a fresh copy(); each cast
     * requires that the copy is an instance of the declared type.
     */
    @Override
    public com.drarovan.ramona.core.Container asEventCopy()
    {
        return (com.drarovan.ramona.core.Container) this.copy();
    }

    @Override
    public DocumentSchema toParameterSet() {
        return this.getParameterSet();
    }

    @Override
    public DocumentNode asBaseCopy() {
        return (DocumentNode) this.copy();
    }

    @Override
    public ObjectSchema toParameters() {
        return this.getParameterSet();
    }

    @Override
    public DuplicableNode toDuplicate() {
        return this.copy();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode toPatch() {
        return (com.drarovan.ramona.core.AbstractNode) this.copy();
    }

    @Override
    public ModelSchema toModel() {
        return this.getParameterSet();
    }

    /**
     * Returns copy() from ParameterCopier without calling super.clone, so no
     * CloneNotSupportedException can arise here.
     */
    @Override
    public Object clone() {
        return this.copy();
    }
}
