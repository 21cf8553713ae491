package unnamed;
import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * AbstractObservable: a base class for objects that can notify listeners
 * of value changes and hold references to other objects.
 */


public abstract class AbstractObservable
    extends AbstractParameterBase
    implements Bindable3
{
    // --- Value tracking ---
    protected int changeCount;
    protected int indexHint;
    protected PrimaryCache owner;

    // --- Bound values ---
    protected ParamSlot baseValue;
    protected ParamSlot firstSlot;
    protected ParamSlot secondSlot;
    protected ConnectorSlot cacheRef;
    protected ConnectorRef connectorRef;
    protected DeviceSlot routeGroup;
    protected ParamSlot fallbackTarget;
    protected ParamSlot extraSlot;
    protected ParamSlot bodyStage;
    protected ParamSlot controlSlot;
    protected MultiParameterValue binding;
    protected ParamSlot backupSlot;

    // --- Static listener maps ---
    // Listener sets are kept per instance in static maps, created only once a listener is added.

    private static HashMap changeCountListeners;
    private static HashMap nameListeners;
    private static HashMap cacheListeners;
    private static HashMap secondaryListenerMap;
    private static HashMap targetSlots;
    private static HashMap childListListeners;
    private static HashMap outputSlots;
    private static HashMap bindingListenerMap;

    /**
     * Set value. Changes the property value and notifies listeners.
     */
    protected void setSecondaryValueChecked(int value)
    {
        // Both range checks hold for every int, so only the consistency check can fail here.
        assert Preconditions.check((value >= Integer.MIN_VALUE));
        assert Preconditions.check((value <= Integer.MAX_VALUE));
        assert isConsistent();

        // An unchanged value fires nothing, not even the pre-change notice.
        if (value != indexHint)
        {
            // The pre-change notice carries the new value while indexHint still holds the old one.
            notifyBeforeChange(project().indexHintFeature(), this, value);
            int oldValue = indexHint;
            indexHint = value;
            // The subclass hook runs after the field is updated and before the listener set is
            // fired; it gets the previous value as its argument.
            fireValueChanged(oldValue);

            if (nameListeners != null)
            {
                // nameListeners holds the listeners registered through addValueListener and is
                // keyed by instance, so each object only reaches its own set.
                ListenerSet listeners = (ListenerSet) nameListeners.get(this);
                if (listeners != null)
                {
                    // Listeners receive the new value first and the old value second.
                    listeners.fireValueChanged(secondaryValueBinding(), value, oldValue);
                }
            }
        }
    }

    /**
     * Hook called after the value has changed.
     */
    protected void fireValueChanged(int oldValue)
    {
        assert isConsistent();
    }

    /**
     * Add a value listener.
     */
    public void addValueListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        // A listener cannot be added while this object is notifying, so a listener set is not
        // changed while it is being fired.
        assert Preconditions.check((!isNotifying()));

        if (nameListeners == null)
        {
            // The map is created lazily on the first registration, so instances without listeners
            // cost no map.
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
     * Remove a value listener.
     */
    public void removeValueListener3(ValueListener listener)
    {
        assert isConsistent();
        // Removing before any listener was ever added trips this assertion; with assertions
        // disabled, the null check below turns it into a no-op.
        assert Preconditions.check((nameListeners != null));

        if (nameListeners != null)
        {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null)
            {
                // A listener that is not in the set is passed on as is; the entry is removed only
                // when the count reaches zero.
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    // The entry is dropped once its set is empty, so the static map holds only
                    // instances that still have listeners and does not keep the others reachable.
                    nameListeners.remove(this);
                }
            }
        }
    }

    public PrimaryCache getOwner2()
    {
        return owner;
    }

    public ParamSlot getPrimaryTarget()
    {
        assert isConsistent();
        return baseValue;
    }

    /**
     * The public setter is final, while the Internal and apply steps stay overridable for
     * subclasses.
     */
    public final void setPrimaryTarget(PortRef source)
    {
        assert isConsistent();
        setPrimaryTargetInternal(source);
    }

    protected void setPrimaryTargetInternal(PortRef source)
    {
        assert isConsistent();
        // Only ParamSlot sources are accepted; with assertions off, any other type fails at the
        // cast below with a ClassCastException.
        assert Preconditions.check((source instanceof ParamSlot));
        assert isConsistent();
        applyPrimaryTarget((ParamSlot) source);
    }

    protected void applyPrimaryTarget(ParamSlot newValue)
    {
        // A null slot is rejected here; the later null test on newValue therefore only matters
        // when assertions are off.
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ParamSlot));
        assert isConsistent();
        // Equal values cause no notification, no rebinding and no hook call; setting the same slot
        // twice is a no-op.
        if (!newValue.equals(baseValue))
        {
            // Announced before the field is written, so anything reacting to the pre-change notice
            // still reads the old baseValue.
            notifyBeforeChange(project().baseValueFeature(), this, newValue, true);
            ParamSlot oldValue = baseValue;
            baseValue = newValue;

            if (newValue != null)
            {
                // The new slot is bound to this object and attached as a node before the hook and
                // the listeners run, so both see it fully wired.
                newValue.bind(project().baseValueFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onPrimaryTargetChanged(oldValue);

            if (cacheListeners != null)
            {
                // Listeners for the primary target are stored in cacheListeners, the map filled by
                // addSecondaryListener2, so that method registers for baseValue changes.
                ListenerSet listeners = (ListenerSet) cacheListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().baseValueFeature()), newValue, oldValue);
                }
            }

            // The first assignment has no previous slot, so nothing is unbound.
            if (oldValue != null)
            {
                // The old slot is unbound only after the hooks and listeners have run, so during
                // notification it still reports this object as its owner under the primary
                // feature.
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    /**
     * Runs after baseValue and the binding are updated and before listeners fire; oldValue is null
     * on the first assignment.
     */
    protected void onPrimaryTargetChanged(ParamSlot oldValue)
    {
        assert isConsistent();
    }

    public void addSecondaryListener2(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (cacheListeners == null)
        {
            cacheListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) cacheListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            cacheListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeSecondaryListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((cacheListeners != null));

        if (cacheListeners != null)
        {
            ListenerSet listeners = (ListenerSet) cacheListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    cacheListeners.remove(this);
                }
            }
        }
    }

    public ParamSlot getSecondaryTarget()
    {
        assert isConsistent();
        return firstSlot;
    }

    public final void setSecondaryTarget(PortRef source)
    {
        assert isConsistent();
        setSecondaryTargetInternal(source);
    }

    protected void setSecondaryTargetInternal(PortRef source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof ParamSlot));
        assert isConsistent();
        applySecondaryTarget((ParamSlot) source);
    }

    protected void applySecondaryTarget(ParamSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ParamSlot));
        assert isConsistent();
        if (!newValue.equals(firstSlot))
        {
            notifyBeforeChange(project().firstSlotFeature(), this, newValue, true);
            ParamSlot oldValue = firstSlot;
            firstSlot = newValue;

            if (newValue != null)
            {
                newValue.bind(project().firstSlotFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onSecondaryTargetChanged(oldValue);

            if (secondaryListenerMap != null)
            {
                // Listeners for firstSlot live in secondaryListenerMap, the map filled by
                // addTertiaryListener2.
                ListenerSet listeners = (ListenerSet) secondaryListenerMap.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().firstSlotFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onSecondaryTargetChanged(ParamSlot oldValue)
    {
        assert isConsistent();
    }

    public void addTertiaryListener2(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (secondaryListenerMap == null)
        {
            secondaryListenerMap = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) secondaryListenerMap.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            secondaryListenerMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeTertiaryListener2(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((secondaryListenerMap != null));

        if (secondaryListenerMap != null)
        {
            ListenerSet listeners = (ListenerSet) secondaryListenerMap.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    secondaryListenerMap.remove(this);
                }
            }
        }
    }

    public ParamSlot getTertiaryTarget()
    {
        assert isConsistent();
        return secondSlot;
    }

    public final void setTertiaryTarget(PortRef source)
    {
        assert isConsistent();
        setTertiaryTargetInternal(source);
    }

    protected void setTertiaryTargetInternal(PortRef source)
    {
        assert isConsistent();
        assert Preconditions.check((source instanceof ParamSlot));
        assert isConsistent();
        applyTertiaryTarget((ParamSlot) source);
    }

    protected void applyTertiaryTarget(ParamSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ParamSlot));
        assert isConsistent();
        if (!newValue.equals(secondSlot))
        {
            notifyBeforeChange(project().secondSlotFeature(), this, newValue, true);
            ParamSlot oldValue = secondSlot;
            secondSlot = newValue;

            if (newValue != null)
            {
                newValue.bind(project().secondSlotFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onTertiaryTargetChanged(oldValue);

            if (targetSlots != null)
            {
                // Listeners for secondSlot live in targetSlots, the map filled by
                // addRouteListener.
                ListenerSet listeners = (ListenerSet) targetSlots.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().secondSlotFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onTertiaryTargetChanged(ParamSlot oldValue)
    {
        assert isConsistent();
    }

    public void addRouteListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (targetSlots == null)
        {
            targetSlots = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) targetSlots.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            targetSlots.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeRouteListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((targetSlots != null));

        if (targetSlots != null)
        {
            ListenerSet listeners = (ListenerSet) targetSlots.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    targetSlots.remove(this);
                }
            }
        }
    }

    public ConnectorSlot getSourceLink()
    {
        assert isConsistent();
        return cacheRef;
    }

    public final void setSourceLink(StateSink source)
    {
        assert isConsistent();
        setSourceLinkInternal(source);
    }

    protected void setSourceLinkInternal(StateSink source)
    {
        assert isConsistent();
        // Only ConnectorSlot sources are accepted; any other StateSink fails the cast below.
        assert Preconditions.check((source instanceof ConnectorSlot));
        assert isConsistent();
        applySourceLink((ConnectorSlot) source);
    }

    protected void applySourceLink(ConnectorSlot newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ConnectorSlot));
        assert isConsistent();
        if (!newValue.equals(cacheRef))
        {
            notifyBeforeChange(project().cacheRefFeature(), this, newValue, true);
            ConnectorSlot oldValue = cacheRef;
            cacheRef = newValue;

            if (newValue != null)
            {
                newValue.bind(project().cacheRefFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onSourceLinkChanged(oldValue);

            if (childListListeners != null)
            {
                // Listeners for cacheRef live in childListListeners, the map filled by
                // addLinkListener.
                ListenerSet listeners = (ListenerSet) childListListeners.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().cacheRefFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onSourceLinkChanged(ConnectorSlot oldValue)
    {
        assert isConsistent();
    }

    public void addLinkListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (childListListeners == null)
        {
            childListListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) childListListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            childListListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeLinkListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((childListListeners != null));

        if (childListListeners != null)
        {
            ListenerSet listeners = (ListenerSet) childListListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    childListListeners.remove(this);
                }
            }
        }
    }

    public ConnectorRef getSourceRoute()
    {
        assert isConsistent();
        return connectorRef;
    }

    public final void setSourceRoute(ParamSink source)
    {
        assert isConsistent();
        setSourceRouteInternal(source);
    }

    protected void setSourceRouteInternal(ParamSink source)
    {
        assert isConsistent();
        // Only ConnectorRef sources are accepted; any other ParamSink fails the cast below.
        assert Preconditions.check((source instanceof ConnectorRef));
        assert isConsistent();
        applySourceRoute((ConnectorRef) source);
    }

    protected void applySourceRoute(ConnectorRef newValue)
    {
        assert Preconditions.check((newValue != null));
        assert Preconditions.check((newValue instanceof ConnectorRef));
        assert isConsistent();
        if (!newValue.equals(connectorRef))
        {
            notifyBeforeChange(project().connectorRefFeature(), this, newValue, true);
            ConnectorRef oldValue = connectorRef;
            connectorRef = newValue;

            if (newValue != null)
            {
                newValue.bind(project().connectorRefFeature(), this);
                attachNode((AbstractNode) newValue);
            }

            onSourceRouteChanged(oldValue);

            if (outputSlots != null)
            {
                // Listeners for connectorRef live in outputSlots, the map filled by
                // addBindingListener.
                ListenerSet listeners = (ListenerSet) outputSlots.get(this);
                if (listeners != null)
                {
                    listeners.fireValueChanged(new ValueChangeEvent(this, project().connectorRefFeature()), newValue, oldValue);
                }
            }

            if (oldValue != null)
            {
                oldValue.bind((ChangeContext) null, (AbstractNode) null);
            }
        }
    }

    protected void onSourceRouteChanged(ConnectorRef oldValue)
    {
        assert isConsistent();
    }

    public void addBindingListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((!isNotifying()));

        if (outputSlots == null)
        {
            outputSlots = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) outputSlots.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            outputSlots.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeBindingListener(ValueListener listener)
    {
        assert Preconditions.check((listener != null));
        assert isConsistent();
        assert Preconditions.check((outputSlots != null));

        if (outputSlots != null)
        {
            ListenerSet listeners = (ListenerSet) outputSlots.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                int remaining = listeners.getListenerCount();

                if (remaining == 0)
                {
                    outputSlots.remove(this);
                }
            }
        }
    }

    public DeviceSlot getRouteGroup()
    {
        assert isConsistent();
        return routeGroup;
    }

    public final void setRouteGroup(Modulatable source)
    {
        assert isConsistent();
        setRouteGroupInternal(source);
    }

    protected void setRouteGroupInternal(Modulatable source)
    {
        assert isConsistent();
        // Only DeviceSlot sources are accepted; the value is handed to setSource instead of an
        // apply method in this class.
        assert Preconditions.check((source instanceof DeviceSlot));
        assert isConsistent();
        setSource((DeviceSlot) source);
    }
}
