/*
 * An abstract node base that owns thirteen replaceable child values and gives each one its own
 * listener registry. Subclasses supply every child through a factory method. onInit builds all of
 * them, deserialize fills in any that are still null after the superclass has read the document,
 * and both stamp each child with its id from the shared ParamIds instance. A replacement runs from
 * the public setter to a protected cast method to a protected assign method, which calls
 * beforeChange, adopts the new child, runs an overridable hook, notifies listeners and releases
 * the old child last.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;

import java.util.HashMap;

/**
 * Implements SignalHost in two ways. Each child is exposed through a concrete getter and also
 * through a wider-typed accessor at the end of the class. The paramIdsAs and snapshotAs accessors
 * return either the shared ParamIds instance or the result of createSnapshot.
 */
public abstract class AbstractSignalNode extends ObjectNode implements SignalHost
{
    // Listener sets are kept per node in static maps, one map per property.
    private static HashMap mainSourceListeners;
    /**
     * Null from construction until onInit or deserialize runs the matching factory. After that,
     * assignMainSource keeps the field non-null: a null argument fails the assertion or, with
     * assertions off, throws NullPointerException at the equals call before the field is written.
     */
    protected MultiParameterValue mainSource;
    /**
     * Every remaining property repeats the main-source layout: a static map from node to
     * ListenerSet, created on the first add, placed beside the instance field whose changes it
     * reports.
     */
    private static HashMap auxSourceListeners;
    protected MultiParameterValue auxSource;
    private static HashMap sideChainListeners;
    protected MultiParameterValue sideChain;
    private static HashMap levelSourceListeners;
    protected MultiParameterValue levelSource;
    private static HashMap panSourceListeners;
    protected MultiParameterValue panSource;
    private static HashMap gateSourceListeners;
    protected MultiParameterValue gateSource;
    private static HashMap routeTargetListeners;
    /**
     * routeTarget, clockSource and resetSource hold DeviceSlot values and take Modulatable in
     * their setters, while the MultiParameterValue children above are set through ClipRef.
     */
    protected DeviceSlot routeTarget;
    private static HashMap monitorSourceListeners;
    protected MultiParameterValue monitorSource;
    private static HashMap eventSourceListeners;
    /**
     * eventSource and eventTarget hold ParamSlot values that are set through PortRef. Their assign
     * methods cast the new value to AbstractNode before passing it to adoptChild.
     */
    protected ParamSlot eventSource;
    private static HashMap eventTargetListeners;
    protected ParamSlot eventTarget;
    private static HashMap clockSourceListeners;
    protected DeviceSlot clockSource;
    private static HashMap stateSourceListeners;
    /**
     * The only Parameter2 child; it is set through ParamRef and narrowed in castStateSource.
     */
    protected Parameter2 stateSource;
    private static HashMap resetSourceListeners;
    protected DeviceSlot resetSource;

    /**
     * Leaves every child field null. The fields are filled by onInit or deserialize, so a getter
     * called before either of those returns null.
     */
    protected AbstractSignalNode()
    {
    }

    /**
     * Empty and final: subclasses can call it but cannot override it.
     */
    protected final void noOp()
    {
    }

    /**
     * Runs the superclass initialisation first, then creates all thirteen children before giving
     * any of them an owner. Each factory must return a non-null value, or the matching setOwner
     * call below throws NullPointerException. Unlike the assign methods, this path neither calls
     * adoptChild nor fires listeners.
     */
    @Override
    protected void onInit()
    {
        super.onInit();
        mainSource = createMainSource();
        auxSource = createAuxSource();
        sideChain = createSideChain();
        levelSource = createLevelSource();
        panSource = createPanSource();
        gateSource = createGateSource();
        routeTarget = createRouteTarget();
        monitorSource = createMonitorSource();
        eventSource = createEventSource();
        eventTarget = createEventTarget();
        clockSource = createClockSource();
        stateSource = createStateSource();
        resetSource = createResetSource();
        // Ties each child to this node with its own id from ParamIds. The assign method for that
        // child later passes the same id to beforeChange, setOwner and ValueChangeEvent.
        mainSource.setOwner(paramIds().mainSourceId(), this);
        auxSource.setOwner(paramIds().auxSourceId(), this);
        sideChain.setOwner(paramIds().sideChainId(), this);
        levelSource.setOwner(paramIds().levelSourceId(), this);
        panSource.setOwner(paramIds().panSourceId(), this);
        gateSource.setOwner(paramIds().gateSourceId(), this);
        routeTarget.setOwner(paramIds().routeTargetId(), this);
        monitorSource.setOwner(paramIds().monitorSourceId(), this);
        eventSource.setOwner(paramIds().eventSourceId(), this);
        eventTarget.setOwner(paramIds().eventTargetId(), this);
        clockSource.setOwner(paramIds().clockSourceId(), this);
        stateSource.setOwner(paramIds().stateSourceId(), this);
        resetSource.setOwner(paramIds().resetSourceId(), this);
    }

    /**
     * Called from onInit for every child, and from deserialize only for children the document left
     * null. Each result goes straight to setOwner with this node as owner.
     */
    protected abstract MultiParameterValue createMainSource();

    protected abstract MultiParameterValue createAuxSource();

    protected abstract MultiParameterValue createSideChain();

    protected abstract MultiParameterValue createLevelSource();

    protected abstract MultiParameterValue createPanSource();

    protected abstract MultiParameterValue createGateSource();

    /**
     * The DeviceSlot factories produce the route, clock and reset children, which are the ones
     * whose setters accept Modulatable.
     */
    protected abstract DeviceSlot createRouteTarget();

    protected abstract MultiParameterValue createMonitorSource();

    /**
     * The two ParamSlot factories feed eventSource and eventTarget, whose setters accept PortRef.
     */
    protected abstract ParamSlot createEventSource();

    protected abstract ParamSlot createEventTarget();

    protected abstract DeviceSlot createClockSource();

    protected abstract Parameter2 createStateSource();

    protected abstract DeviceSlot createResetSource();

    /**
     * Restores saved state through the superclass, then gives each child still missing a factory
     * default and leaves loaded children untouched. For example, if the superclass step sets only
     * mainSource and routeTarget, those two stay as read and the other eleven are built from
     * factories.
     */
    @Override
    public void deserialize(Deserializer deserializer)
    throws InvalidDocumentException
    {
        super.deserialize(deserializer);
        // These checks run after super.deserialize so that only gaps are filled. The defaults get
        // an owner but trigger no beforeChange, no adoptChild and no listener event.
        if (mainSource == null)
        {
            mainSource = createMainSource();
            mainSource.setOwner(paramIds().mainSourceId(), this);
        }
        if (auxSource == null)
        {
            auxSource = createAuxSource();
            auxSource.setOwner(paramIds().auxSourceId(), this);
        }
        if (sideChain == null)
        {
            sideChain = createSideChain();
            sideChain.setOwner(paramIds().sideChainId(), this);
        }
        if (levelSource == null)
        {
            levelSource = createLevelSource();
            levelSource.setOwner(paramIds().levelSourceId(), this);
        }
        if (panSource == null)
        {
            panSource = createPanSource();
            panSource.setOwner(paramIds().panSourceId(), this);
        }
        if (gateSource == null)
        {
            gateSource = createGateSource();
            gateSource.setOwner(paramIds().gateSourceId(), this);
        }
        if (routeTarget == null)
        {
            routeTarget = createRouteTarget();
            routeTarget.setOwner(paramIds().routeTargetId(), this);
        }
        if (monitorSource == null)
        {
            monitorSource = createMonitorSource();
            monitorSource.setOwner(paramIds().monitorSourceId(), this);
        }
        if (eventSource == null)
        {
            eventSource = createEventSource();
            eventSource.setOwner(paramIds().eventSourceId(), this);
        }
        if (eventTarget == null)
        {
            eventTarget = createEventTarget();
            eventTarget.setOwner(paramIds().eventTargetId(), this);
        }
        if (clockSource == null)
        {
            clockSource = createClockSource();
            clockSource.setOwner(paramIds().clockSourceId(), this);
        }
        if (stateSource == null)
        {
            stateSource = createStateSource();
            stateSource.setOwner(paramIds().stateSourceId(), this);
        }
        if (resetSource == null)
        {
            resetSource = createResetSource();
            resetSource.setOwner(paramIds().resetSourceId(), this);
        }
    }

    /**
     * Removes this node's listener set from all thirteen static maps before the superclass
     * disposal. Because the maps are static, any entry left behind would keep this node and its
     * listeners reachable after the node is disposed.
     */
    @Override
    public void dispose()
    {
        // Disposal, like every add-listener method, asserts that the node is not frozen.
        assert Preconditions.check(!isFrozen());
        // A map stays null until some node gets its first listener of that kind, so each map is
        // null-checked. Removing a key that is absent from a HashMap leaves it unchanged.
        if (mainSourceListeners != null)
            mainSourceListeners.remove(this);
        if (auxSourceListeners != null)
            auxSourceListeners.remove(this);
        if (sideChainListeners != null)
            sideChainListeners.remove(this);
        if (levelSourceListeners != null)
            levelSourceListeners.remove(this);
        if (panSourceListeners != null)
            panSourceListeners.remove(this);
        if (gateSourceListeners != null)
            gateSourceListeners.remove(this);
        if (routeTargetListeners != null)
            routeTargetListeners.remove(this);
        if (monitorSourceListeners != null)
            monitorSourceListeners.remove(this);
        if (eventSourceListeners != null)
            eventSourceListeners.remove(this);
        if (eventTargetListeners != null)
            eventTargetListeners.remove(this);
        if (clockSourceListeners != null)
            clockSourceListeners.remove(this);
        if (stateSourceListeners != null)
            stateSourceListeners.remove(this);
        if (resetSourceListeners != null)
            resetSourceListeners.remove(this);
        super.dispose();
    }

    /**
     * Copies this node with ParameterCopier and casts the result to SignalSnapshot. The node
     * itself is cast to SignalSnapshot first, so a subclass whose instances are not SignalSnapshot
     * throws ClassCastException here. clone and every snapshotAs accessor call this method, so
     * each of those calls runs the copier again.
     */
    public SignalSnapshot createSnapshot()
    {
        return (SignalSnapshot)(new ParameterCopier()).copy((SignalSnapshot)this);
    }

    /**
     * Returns the single shared ParamIds instance. Every owner id, beforeChange id and event id
     * comes from it, and the paramIdsAs accessors return this same object under different
     * interface types.
     */
    public ParamIds paramIds()
    {
        return ParamIds.INSTANCE;
    }

    /**
     * Asserts validity, then returns the live child field as it is, without copying it.
     */
    public MultiParameterValue getMainSource()
    {
        assert isValid();
        return mainSource;
    }

    /**
     * Final, so callers always go through castMainSource and then assignMainSource. Subclasses
     * change the behaviour by overriding those protected methods.
     */
    public final void setMainSource(ClipRef source)
    {
        assert isValid();
        castMainSource(source);
    }

    /**
     * Narrows ClipRef to MultiParameterValue. A null source fails the instanceof assertion; with
     * assertions off, the cast lets null through and assignMainSource throws NullPointerException
     * at equals. A ClipRef of any other type throws ClassCastException at the cast.
     */
    protected void castMainSource(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignMainSource((MultiParameterValue)source);
    }

    /**
     * Replaces the main source in a fixed order. beforeChange sees the old value still in the
     * field. The new value then gets its owner and is adopted, the hook runs, and listeners
     * receive both values. Only after that is the old value released, so it still has this node as
     * owner while the hook and listeners run.
     */
    protected void assignMainSource(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        // An equal value ends the call before anything happens: no beforeChange, no ownership
        // change and no event. Assigning the same source twice therefore notifies once.
        if (source.equals(mainSource))
            return;
        // Called before the field is written, so it sees the previous value. Every assign method
        // in this class passes true as the last argument.
        beforeChange(paramIds().mainSourceId(), this, source, true);
        // The previous value is kept for the hook, for the listener event, and for the final
        // release of ownership.
        MultiParameterValue oldSource = mainSource;
        mainSource = source;
        if (source != null)
        {
            // The owner is set before adoptChild, using the same id that the event below carries.
            source.setOwner(paramIds().mainSourceId(), this);
            adoptChild(source);
        }
        // The hook runs after the new value is stored and owned but before listeners hear of the
        // change, so an override can adjust state that listeners will then observe.
        onMainSourceReplaced(oldSource);
        // A null map means no node has ever had a main-source listener. A missing entry means this
        // node has none, or all of its listeners were removed.
        if (mainSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)mainSourceListeners.get(this);
            if (ls != null)
            {
                // The event names this node and the property id. The new value and the old value
                // are passed separately to fireValueChanged.
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().mainSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        // Releasing the old value last keeps it owned while the hook and listeners run. The old
        // value is null only if the field was never created, for example when the setter is called
        // before onInit.
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    /**
     * Override point whose body holds only the validity assertion. It receives the replaced value,
     * which may be null, while the new value is already in the field.
     */
    protected void onMainSourceReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    /**
     * Creates the shared map and this node's ListenerSet on first use, so a node with no listeners
     * has no map entry. The frozen assertion forbids adding listeners to a frozen node.
     */
    public void addMainSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (mainSourceListeners == null)
            mainSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)mainSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            mainSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    /**
     * With assertions enabled, this fails if no node has ever had a main-source listener. With
     * assertions disabled, it returns quietly in that case, and also when this node has no set.
     */
    public void removeMainSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(mainSourceListeners != null);
        if (mainSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)mainSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        // Empty sets are dropped, so the map holds only nodes that have listeners; that way the
        // fire path and dispose find nothing for a node without listeners. A later add creates a
        // fresh set.
        if (ls.getListenerCount() == 0)
            mainSourceListeners.remove(this);
    }

    /**
     * The auxSource accessors follow the same contract as the main-source ones, with their own id
     * and listener map.
     */
    public MultiParameterValue getAuxSource()
    {
        assert isValid();
        return auxSource;
    }

    public final void setAuxSource(ClipRef source)
    {
        assert isValid();
        castAuxSource(source);
    }

    protected void castAuxSource(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignAuxSource((MultiParameterValue)source);
    }

    /**
     * Same order as assignMainSource: beforeChange while the old value is still stored, then owner
     * and adoption, the hook, the listeners, and release of the old value last.
     */
    protected void assignAuxSource(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        if (source.equals(auxSource))
            return;
        beforeChange(paramIds().auxSourceId(), this, source, true);
        MultiParameterValue oldSource = auxSource;
        auxSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().auxSourceId(), this);
            adoptChild(source);
        }
        onAuxSourceReplaced(oldSource);
        if (auxSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)auxSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().auxSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onAuxSourceReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    public void addAuxSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (auxSourceListeners == null)
            auxSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)auxSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            auxSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeAuxSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(auxSourceListeners != null);
        if (auxSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)auxSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            auxSourceListeners.remove(this);
    }

    /**
     * The sideChain getter, setter chain, hook and listener methods follow the main-source
     * pattern, using sideChainId.
     */
    public MultiParameterValue getSideChain()
    {
        assert isValid();
        return sideChain;
    }

    public final void setSideChain(ClipRef source)
    {
        assert isValid();
        castSideChain(source);
    }

    protected void castSideChain(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignSideChain((MultiParameterValue)source);
    }

    /**
     * An equal value returns before beforeChange. Otherwise the steps and their order match the
     * other assign methods, so a listener sees sideChain already holding the new value.
     */
    protected void assignSideChain(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        if (source.equals(sideChain))
            return;
        beforeChange(paramIds().sideChainId(), this, source, true);
        MultiParameterValue oldSource = sideChain;
        sideChain = source;
        if (source != null)
        {
            source.setOwner(paramIds().sideChainId(), this);
            adoptChild(source);
        }
        onSideChainReplaced(oldSource);
        if (sideChainListeners != null)
        {
            ListenerSet ls = (ListenerSet)sideChainListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().sideChainId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onSideChainReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    public void addSideChainListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (sideChainListeners == null)
            sideChainListeners = new HashMap();
        ListenerSet ls = (ListenerSet)sideChainListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            sideChainListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeSideChainListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(sideChainListeners != null);
        if (sideChainListeners == null)
            return;
        ListenerSet ls = (ListenerSet)sideChainListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            sideChainListeners.remove(this);
    }

    /**
     * The levelSource members repeat the main-source pattern, using levelSourceId and
     * levelSourceListeners.
     */
    public MultiParameterValue getLevelSource()
    {
        assert isValid();
        return levelSource;
    }

    public final void setLevelSource(ClipRef source)
    {
        assert isValid();
        castLevelSource(source);
    }

    protected void castLevelSource(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignLevelSource((MultiParameterValue)source);
    }

    /**
     * Old and new values reach the hook and listeners exactly as in assignMainSource. The old
     * value's owner is cleared only after both have run.
     */
    protected void assignLevelSource(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        if (source.equals(levelSource))
            return;
        beforeChange(paramIds().levelSourceId(), this, source, true);
        MultiParameterValue oldSource = levelSource;
        levelSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().levelSourceId(), this);
            adoptChild(source);
        }
        onLevelSourceReplaced(oldSource);
        if (levelSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)levelSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().levelSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onLevelSourceReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    public void addLevelSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (levelSourceListeners == null)
            levelSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)levelSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            levelSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeLevelSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(levelSourceListeners != null);
        if (levelSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)levelSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            levelSourceListeners.remove(this);
    }

    /**
     * The panSource members repeat the main-source pattern, using panSourceId and
     * panSourceListeners.
     */
    public MultiParameterValue getPanSource()
    {
        assert isValid();
        return panSource;
    }

    public final void setPanSource(ClipRef source)
    {
        assert isValid();
        castPanSource(source);
    }

    protected void castPanSource(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignPanSource((MultiParameterValue)source);
    }

    protected void assignPanSource(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        if (source.equals(panSource))
            return;
        beforeChange(paramIds().panSourceId(), this, source, true);
        MultiParameterValue oldSource = panSource;
        panSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().panSourceId(), this);
            adoptChild(source);
        }
        onPanSourceReplaced(oldSource);
        if (panSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)panSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().panSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onPanSourceReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    public void addPanSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (panSourceListeners == null)
            panSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)panSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            panSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removePanSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(panSourceListeners != null);
        if (panSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)panSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            panSourceListeners.remove(this);
    }

    /**
     * The gateSource members repeat the main-source pattern, using gateSourceId and
     * gateSourceListeners.
     */
    public MultiParameterValue getGateSource()
    {
        assert isValid();
        return gateSource;
    }

    public final void setGateSource(ClipRef source)
    {
        assert isValid();
        castGateSource(source);
    }

    protected void castGateSource(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignGateSource((MultiParameterValue)source);
    }

    protected void assignGateSource(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        if (source.equals(gateSource))
            return;
        beforeChange(paramIds().gateSourceId(), this, source, true);
        MultiParameterValue oldSource = gateSource;
        gateSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().gateSourceId(), this);
            adoptChild(source);
        }
        onGateSourceReplaced(oldSource);
        if (gateSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)gateSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().gateSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onGateSourceReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    public void addGateSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (gateSourceListeners == null)
            gateSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)gateSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            gateSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeGateSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(gateSourceListeners != null);
        if (gateSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)gateSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            gateSourceListeners.remove(this);
    }

    public DeviceSlot getRouteTarget()
    {
        assert isValid();
        return routeTarget;
    }

    /**
     * Takes a Modulatable, the same interface that routeTargetAsModulatable returns, and narrows
     * it to DeviceSlot in castRouteTarget.
     */
    public final void setRouteTarget(Modulatable target)
    {
        assert isValid();
        castRouteTarget(target);
    }

    /**
     * A target that is not a DeviceSlot fails the assertion, or throws ClassCastException at the
     * cast when assertions are off.
     */
    protected void castRouteTarget(Modulatable target)
    {
        assert isValid();
        assert Preconditions.check(target instanceof DeviceSlot);
        assert isValid();
        assignRouteTarget((DeviceSlot)target);
    }

    /**
     * Uses the name target instead of source, but performs the same steps in the same order as the
     * other assign methods, keyed by routeTargetId.
     */
    protected void assignRouteTarget(DeviceSlot target)
    {
        assert Preconditions.check(target != null);
        assert Preconditions.check(target instanceof DeviceSlot);
        assert isValid();
        if (target.equals(routeTarget))
            return;
        beforeChange(paramIds().routeTargetId(), this, target, true);
        DeviceSlot oldTarget = routeTarget;
        routeTarget = target;
        if (target != null)
        {
            target.setOwner(paramIds().routeTargetId(), this);
            adoptChild(target);
        }
        onRouteTargetReplaced(oldTarget);
        if (routeTargetListeners != null)
        {
            ListenerSet ls = (ListenerSet)routeTargetListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().routeTargetId());
                ls.fireValueChanged(e, target, oldTarget);
            }
        }
        if (oldTarget != null)
            oldTarget.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onRouteTargetReplaced(DeviceSlot oldTarget)
    {
        assert isValid();
    }

    public void addRouteTargetListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (routeTargetListeners == null)
            routeTargetListeners = new HashMap();
        ListenerSet ls = (ListenerSet)routeTargetListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            routeTargetListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeRouteTargetListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(routeTargetListeners != null);
        if (routeTargetListeners == null)
            return;
        ListenerSet ls = (ListenerSet)routeTargetListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            routeTargetListeners.remove(this);
    }

    /**
     * The monitorSource members repeat the main-source pattern, using monitorSourceId and
     * monitorSourceListeners.
     */
    public MultiParameterValue getMonitorSource()
    {
        assert isValid();
        return monitorSource;
    }

    public final void setMonitorSource(ClipRef source)
    {
        assert isValid();
        castMonitorSource(source);
    }

    protected void castMonitorSource(ClipRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        assignMonitorSource((MultiParameterValue)source);
    }

    protected void assignMonitorSource(MultiParameterValue source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof MultiParameterValue);
        assert isValid();
        if (source.equals(monitorSource))
            return;
        beforeChange(paramIds().monitorSourceId(), this, source, true);
        MultiParameterValue oldSource = monitorSource;
        monitorSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().monitorSourceId(), this);
            adoptChild(source);
        }
        onMonitorSourceReplaced(oldSource);
        if (monitorSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)monitorSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().monitorSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onMonitorSourceReplaced(MultiParameterValue oldSource)
    {
        assert isValid();
    }

    public void addMonitorSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (monitorSourceListeners == null)
            monitorSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)monitorSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            monitorSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeMonitorSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(monitorSourceListeners != null);
        if (monitorSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)monitorSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            monitorSourceListeners.remove(this);
    }

    public ParamSlot getEventSource()
    {
        assert isValid();
        return eventSource;
    }

    /**
     * Accepts a PortRef and stores a ParamSlot. eventSourceAsPortRef hands the slot back as a
     * PortRef, so values travel through the wider type.
     */
    public final void setEventSource(PortRef source)
    {
        assert isValid();
        castEventSource(source);
    }

    protected void castEventSource(PortRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof ParamSlot);
        assert isValid();
        assignEventSource((ParamSlot)source);
    }

    protected void assignEventSource(ParamSlot source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof ParamSlot);
        assert isValid();
        if (source.equals(eventSource))
            return;
        beforeChange(paramIds().eventSourceId(), this, source, true);
        ParamSlot oldSource = eventSource;
        eventSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().eventSourceId(), this);
            // The ParamSlot is cast to AbstractNode for adoptChild. A ParamSlot that is not an
            // AbstractNode throws ClassCastException here, after setOwner has already run and the
            // field has already been replaced.
            adoptChild((AbstractNode)source);
        }
        onEventSourceReplaced(oldSource);
        if (eventSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)eventSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().eventSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onEventSourceReplaced(ParamSlot oldSource)
    {
        assert isValid();
    }

    public void addEventSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (eventSourceListeners == null)
            eventSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)eventSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            eventSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeEventSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(eventSourceListeners != null);
        if (eventSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)eventSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            eventSourceListeners.remove(this);
    }

    public ParamSlot getEventTarget()
    {
        assert isValid();
        return eventTarget;
    }

    /**
     * Sets eventTarget. It behaves like setEventSource, but with eventTargetId and its own
     * listener map.
     */
    public final void setEventTarget(PortRef source)
    {
        assert isValid();
        castEventTarget(source);
    }

    protected void castEventTarget(PortRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof ParamSlot);
        assert isValid();
        assignEventTarget((ParamSlot)source);
    }

    protected void assignEventTarget(ParamSlot source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof ParamSlot);
        assert isValid();
        if (source.equals(eventTarget))
            return;
        beforeChange(paramIds().eventTargetId(), this, source, true);
        // oldSource holds the previous eventTarget, and it is released at the end as in the other
        // assign methods.
        ParamSlot oldSource = eventTarget;
        eventTarget = source;
        if (source != null)
        {
            source.setOwner(paramIds().eventTargetId(), this);
            adoptChild((AbstractNode)source);
        }
        onEventTargetReplaced(oldSource);
        if (eventTargetListeners != null)
        {
            ListenerSet ls = (ListenerSet)eventTargetListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().eventTargetId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onEventTargetReplaced(ParamSlot oldSource)
    {
        assert isValid();
    }

    public void addEventTargetListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (eventTargetListeners == null)
            eventTargetListeners = new HashMap();
        ListenerSet ls = (ListenerSet)eventTargetListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            eventTargetListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeEventTargetListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(eventTargetListeners != null);
        if (eventTargetListeners == null)
            return;
        ListenerSet ls = (ListenerSet)eventTargetListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            eventTargetListeners.remove(this);
    }

    public DeviceSlot getClockSource()
    {
        assert isValid();
        return clockSource;
    }

    /**
     * clockSource takes a Modulatable and is narrowed to DeviceSlot, like routeTarget and
     * resetSource.
     */
    public final void setClockSource(Modulatable source)
    {
        assert isValid();
        castClockSource(source);
    }

    protected void castClockSource(Modulatable source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof DeviceSlot);
        assert isValid();
        assignClockSource((DeviceSlot)source);
    }

    /**
     * Same sequence as the other assign methods, keyed by clockSourceId. An equal value produces
     * no event.
     */
    protected void assignClockSource(DeviceSlot source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof DeviceSlot);
        assert isValid();
        if (source.equals(clockSource))
            return;
        beforeChange(paramIds().clockSourceId(), this, source, true);
        DeviceSlot oldSource = clockSource;
        clockSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().clockSourceId(), this);
            adoptChild(source);
        }
        onClockSourceReplaced(oldSource);
        if (clockSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)clockSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().clockSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onClockSourceReplaced(DeviceSlot oldSource)
    {
        assert isValid();
    }

    public void addClockSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (clockSourceListeners == null)
            clockSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)clockSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            clockSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeClockSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(clockSourceListeners != null);
        if (clockSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)clockSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            clockSourceListeners.remove(this);
    }

    public Parameter2 getStateSource()
    {
        assert isValid();
        return stateSource;
    }

    /**
     * Accepts a ParamRef and stores a Parameter2. A ParamRef of any other type is rejected by the
     * assertion or by the cast.
     */
    public final void setStateSource(ParamRef source)
    {
        assert isValid();
        castStateSource(source);
    }

    protected void castStateSource(ParamRef source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof Parameter2);
        assert isValid();
        assignStateSource((Parameter2)source);
    }

    /**
     * Same sequence as the other assign methods, keyed by stateSourceId: beforeChange, owner and
     * adoption, hook, listeners, then release of the old value.
     */
    protected void assignStateSource(Parameter2 source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof Parameter2);
        assert isValid();
        if (source.equals(stateSource))
            return;
        beforeChange(paramIds().stateSourceId(), this, source, true);
        Parameter2 oldSource = stateSource;
        stateSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().stateSourceId(), this);
            adoptChild(source);
        }
        onStateSourceReplaced(oldSource);
        if (stateSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)stateSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().stateSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    protected void onStateSourceReplaced(Parameter2 oldSource)
    {
        assert isValid();
    }

    public void addStateSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (stateSourceListeners == null)
            stateSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)stateSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            stateSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeStateSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(stateSourceListeners != null);
        if (stateSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)stateSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            stateSourceListeners.remove(this);
    }

    public DeviceSlot getResetSource()
    {
        assert isValid();
        return resetSource;
    }

    /**
     * resetSource takes a Modulatable and is narrowed to DeviceSlot, like routeTarget and
     * clockSource.
     */
    public final void setResetSource(Modulatable source)
    {
        assert isValid();
        castResetSource(source);
    }

    protected void castResetSource(Modulatable source)
    {
        assert isValid();
        assert Preconditions.check(source instanceof DeviceSlot);
        assert isValid();
        assignResetSource((DeviceSlot)source);
    }

    protected void assignResetSource(DeviceSlot source)
    {
        assert Preconditions.check(source != null);
        assert Preconditions.check(source instanceof DeviceSlot);
        assert isValid();
        // An equal value returns early. Otherwise the previous resetSource is released only after
        // the hook and listeners have run.
        if (source.equals(resetSource))
            return;
        beforeChange(paramIds().resetSourceId(), this, source, true);
        DeviceSlot oldSource = resetSource;
        resetSource = source;
        if (source != null)
        {
            source.setOwner(paramIds().resetSourceId(), this);
            adoptChild(source);
        }
        onResetSourceReplaced(oldSource);
        if (resetSourceListeners != null)
        {
            ListenerSet ls = (ListenerSet)resetSourceListeners.get(this);
            if (ls != null)
            {
                ValueChangeEvent e = new ValueChangeEvent(this, paramIds().resetSourceId());
                ls.fireValueChanged(e, source, oldSource);
            }
        }
        if (oldSource != null)
            oldSource.setOwner((ChangeSource)null, (AbstractNode)null);
    }

    /**
     * Override point for reset-source replacement. It is called after the new value is owned and
     * adopted, and before listeners are notified.
     */
    protected void onResetSourceReplaced(DeviceSlot oldSource)
    {
        assert isValid();
    }

    public void addResetSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(!isFrozen());
        if (resetSourceListeners == null)
            resetSourceListeners = new HashMap();
        ListenerSet ls = (ListenerSet)resetSourceListeners.get(this);
        if (ls == null)
        {
            ls = new ListenerSet();
            resetSourceListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeResetSourceListener(ValueListener l)
    {
        assert Preconditions.check(l != null);
        assert isValid();
        assert Preconditions.check(resetSourceListeners != null);
        if (resetSourceListeners == null)
            return;
        ListenerSet ls = (ListenerSet)resetSourceListeners.get(this);
        if (ls == null)
            return;
        ls.removeListener(l);
        if (ls.getListenerCount() == 0)
            resetSourceListeners.remove(this);
    }

    /**
     * Each paramIdsAs accessor returns ParamIds.INSTANCE under a different interface type, so all
     * of them yield one shared object.
     */
    @Override
    public DoubleParameterHandle paramIdsAsHandle()
    {
        return paramIds();
    }

    /**
     * Each snapshotAs accessor calls createSnapshot, so every call runs ParameterCopier again and
     * shares createSnapshot's cast requirement.
     */
    @Override
    public Container snapshotAsContainer()
    {
        return createSnapshot();
    }

    @Override
    public ParamHost paramIdsAsParamHost()
    {
        return paramIds();
    }

    @Override
    public ObjectNode snapshotAsObjectNode()
    {
        return createSnapshot();
    }

    @Override
    public ValueHost paramIdsAsValueHost()
    {
        return paramIds();
    }

    @Override
    public AbstractParameterBase snapshotAsParameterBase()
    {
        return createSnapshot();
    }

    @Override
    public SourceHost paramIdsAsSourceHost()
    {
        return paramIds();
    }

    @Override
    public ModHost snapshotAsModHost()
    {
        return createSnapshot();
    }

    @Override
    public ItemContext paramIdsAsItemContext()
    {
        return paramIds();
    }

    @Override
    public RuleResult snapshotAsRuleResult()
    {
        return createSnapshot();
    }

    @Override
    public Hub paramIdsAsHub()
    {
        return paramIds();
    }

    @Override
    public RuleMatch snapshotAsRuleMatch()
    {
        return createSnapshot();
    }

    @Override
    public AbstractNode snapshotAsNode()
    {
        return createSnapshot();
    }

    @Override
    public BaseContext paramIdsAsContext()
    {
        return paramIds();
    }

    /**
     * Returns a ParameterCopier snapshot instead of calling Object.clone, so cloning follows
     * createSnapshot's copy rules and its SignalSnapshot cast.
     */
    @Override
    public Object clone()
    {
        return createSnapshot();
    }

    /**
     * These accessors return the live child through its getter, typed as the wider interface that
     * the matching setter accepts. No copy is made, and before initialisation they return null.
     */
    @Override
    public Modulatable resetSourceAsModulatable()
    {
        return getResetSource();
    }

    @Override
    public ParamRef stateSourceAsParamRef()
    {
        return getStateSource();
    }

    @Override
    public Modulatable clockSourceAsModulatable()
    {
        return getClockSource();
    }

    @Override
    public PortRef eventTargetAsPortRef()
    {
        return getEventTarget();
    }

    @Override
    public PortRef eventSourceAsPortRef()
    {
        return getEventSource();
    }

    @Override
    public ClipRef monitorSourceAsClipRef()
    {
        return getMonitorSource();
    }

    @Override
    public Modulatable routeTargetAsModulatable()
    {
        return getRouteTarget();
    }

    @Override
    public ClipRef gateSourceAsClipRef()
    {
        return getGateSource();
    }

    @Override
    public ClipRef panSourceAsClipRef()
    {
        return getPanSource();
    }

    @Override
    public ClipRef levelSourceAsClipRef()
    {
        return getLevelSource();
    }

    @Override
    public ClipRef sideChainAsClipRef()
    {
        return getSideChain();
    }

    @Override
    public ClipRef auxSourceAsClipRef()
    {
        return getAuxSource();
    }

    /**
     * Goes through getMainSource, so it asserts validity like the concrete getter and returns the
     * same object.
     */
    @Override
    public ClipRef mainSourceAsClipRef()
    {
        return getMainSource();
    }
}
