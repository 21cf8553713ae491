package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * An abstract base class for items with an enabled and a bypassed flag.
 */
public abstract class AbstractToggleItem extends AbstractStateBase
    implements ToggleContract
{
    /**
     * Both flags start false on a new item.
     */
    protected boolean enabled = false;
    protected boolean bypassed = false;

    protected AbstractToggleItem()
    {
    }

    protected final void setup()
    {

    }

    /**
     * Removes the value listeners registered for this object.
     */
    @Override
    public void dispose()
    {
        assert Preconditions.check(!isDisposed());
        // Both maps are cleared for this item, so neither keeps a disposed item reachable.
        if (listenerMap != null)
            listenerMap.remove(this);
        if (bypassListenerMap != null)
            bypassListenerMap.remove(this);
        super.dispose();
    }

    /**
     * Returns a copy of this value.
     *
     * @return a copy of this value.
     */
    public ToggleItem toView()
    {
        // All the copy and clone overrides below delegate here.
        return (ToggleItem) new ParameterCopier().copy((ToggleItem) this);
    }

    public ToggleItemCategory getCategory()
    {
        return ToggleItemCategory.INSTANCE;
    }

    /**
     * Creates an event addressing this parameter.
     *
     * @return an event addressing this parameter.
     */
    public BoolParameterRef createEvent()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getCategory().enabledField());
    }

    /**
     * Returns the current value of this parameter.
     *
     * @return the current value of this parameter.
     */
    @Override
    public boolean isEnabled()
    {
        assert isAccessible();
        return enabled;
    }

    /**
     * Changes this value.
     *
     * @param value
     *            the new value.
     */
    public final void setEnabled(boolean value)
    {
        assert isAccessible();
        applyEnabled(value);
    }

    /**
     * Changes this value.
     *
     * @param value
     *            the new value.
     */
    protected void applyEnabled(boolean value)
    {
        assert isAccessible();

        changeEnabled(value);
    }

    /**
     * Stores the new value, invokes the user callback and notifies any listeners. May be overridden to add further
     * synchronization functionality.
     *
     * @param newValue
     *            the new value.
     */
    protected void changeEnabled(boolean newValue)
    {
        assert isAccessible();
        // An unchanged value returns early with no notice, callback or event.
        if (newValue == this.enabled)
            return;
        // Reported before the field is written, while enabled is still the old value.
        notifyChange(getCategory().enabledField(), this, newValue);
        boolean oldValue = this.enabled;
        this.enabled = newValue;
        // The hook runs before listeners, so the subclass reacts first.
        onEnabledChanged(oldValue);
        if (listenerMap == null)
            return;
        ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
        if (listenerSet == null)
            return;
        // The event addresses the enabled field, so listeners can tell it from bypassed changes.
        listenerSet.fireValueChanged(createEvent(), newValue, oldValue);
    }

    /**
     * User callback method.
     *
     * @param oldValue
     *            the old value.
     */
    protected void onEnabledChanged(boolean oldValue)
    {
        assert isAccessible();
    }

    /**
     * Static and shared by all instances; holds enabled listeners only, separate from
     * bypassListenerMap.
     */
    private static HashMap listenerMap;

    /**
     * Adds a value listener.
     *
     * @param listener
     *            the listener.
     */
    public void addEnabledListener(ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // Created lazily on the first enabled listener.
        if (listenerMap == null)
            listenerMap = new HashMap();
        ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
        if (listenerSet == null)
            listenerMap.put(this, listenerSet = new ListenerSet());
        listenerSet.addListener(listener);
    }

    /**
     * Removes a value listener.
     *
     * @param listener
     *            the listener.
     *
     */
    public void removeEnabledListener(ValueListener listener)
    {
        assert isAccessible();
        // Removing with no map asserts; with assertions off it returns quietly.
        assert Preconditions.check(listenerMap != null);
        if (listenerMap == null)
            return;
        ListenerSet listenerSet = (ListenerSet) listenerMap.get(this);
        if (listenerSet == null)
            return;
        listenerSet.removeListener(listener);
        // Empty sets are removed so idle items have no map entry.
        if (listenerSet.getListenerCount() == 0)
            listenerMap.remove(this);
    }

    /**
     * Creates an event addressing this parameter.
     *
     * @return an event addressing this parameter.
     */
    @Override
    public BoolParameterRef createBypassedEvent()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getCategory().bypassedField());
    }

    /**
     * Returns the current value of this parameter.
     *
     * @return the current value of this parameter.
     */
    public boolean isBypassed()
    {
        assert isAccessible();
        return bypassed;
    }

    /**
     * Changes this value.
     *
     * @param value
     *            the new value.
     */
    public final void setBypassed(boolean value)
    {
        assert isAccessible();
        applyBypassed(value);
    }

    /**
     * Changes this value.
     *
     * @param value
     *            the new value.
     */
    protected void applyBypassed(boolean value)
    {
        assert isAccessible();

        changeBypassed(value);
    }

    /**
     * Stores the new value, invokes the user callback and notifies any listeners. May be overridden to add further
     * synchronization functionality.
     *
     * @param newValue
     *            the new value.
     */
    protected void changeBypassed(boolean newValue)
    {
        assert isAccessible();
        // The same early return holds for bypassed: an equal value sends no event.
        if (newValue == bypassed)
            return;
        // Reported while bypassed still holds the old value.
        notifyChange(getCategory().bypassedField(), this, newValue);
        boolean oldValue = bypassed;
        bypassed = newValue;
        onBypassedChanged(oldValue);
        // Only bypass listeners are told; enabled listeners never see this change.
        if (bypassListenerMap == null)
            return;
        ListenerSet listenerSet = (ListenerSet) bypassListenerMap.get(this);
        if (listenerSet == null)
            return;
        listenerSet.fireValueChanged(createBypassedEvent(), newValue, oldValue);
    }

    /**
     * User callback method.
     *
     * @param oldValue
     *            the old value.
     */
    protected void onBypassedChanged(boolean oldValue)
    {
        assert isAccessible();
    }

    /**
     * Second shared map, so bypassed and enabled listeners fire independently.
     */
    private static HashMap bypassListenerMap;

    /**
     * Adds a value listener.
     *
     * @param listener
     *            the listener.
     */
    public void addBypassListener(ValueListener listener)
    {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // Created lazily on the first bypass listener.
        if (bypassListenerMap == null)
            bypassListenerMap = new HashMap();
        ListenerSet listenerSet = (ListenerSet) bypassListenerMap.get(this);
        if (listenerSet == null)
            bypassListenerMap.put(this, listenerSet = new ListenerSet());
        listenerSet.addListener(listener);
    }

    /**
     * Removes a value listener.
     *
     * @param listener
     *            the listener.
     *
     */
    public void removeBypassListener(ValueListener listener)
    {
        assert isAccessible();
        // Asserts that at least one bypass listener was ever added.
        assert Preconditions.check(bypassListenerMap != null);
        if (bypassListenerMap == null)
            return;
        ListenerSet listenerSet = (ListenerSet) bypassListenerMap.get(this);
        if (listenerSet == null)
            return;
        listenerSet.removeListener(listener);
        // Drops the entry once its last bypass listener is gone.
        if (listenerSet.getListenerCount() == 0)
            bypassListenerMap.remove(this);
    }

    @Override
    public ParameterType9 getParameterType()
    {
        return getCategory();
    }

    @Override
    public Container copyContainer()
    {
        return toView();
    }

    @Override
    public StateDescriptor getStateDescriptor()
    {
        return getCategory();
    }

    @Override
    public AbstractStateBase copyStateBase()
    {
        return toView();
    }

    @Override
    public ToggleDescriptor getToggleDescriptor()
    {
        return getCategory();
    }

    @Override
    public ToggleValue copyToggleValue()
    {
        return toView();
    }

    @Override
    public IndexTag getIndexTag()
    {
        return getCategory();
    }

    @Override
    public Handle copyHandle()
    {
        return toView();
    }

    @Override
    public AbstractNode copyNode()
    {
        return toView();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getCategory();
    }

    @Override
    public Object clone()
    {
        return toView();
    }
}
