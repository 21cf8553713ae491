/*
 * Holds one integer count between 1 and 10000, stored as a short, and lets observers follow it.
 * setCount clamps its argument. storeCount then records the change, runs the countChanged hook and
 * notifies the listener set registered for this instance. Listener sets live in one static map
 * shared by every instance and keyed by the instance itself, so dispose must remove this
 * instance's entry. The typed accessors near the end all route either to getDomain or to copy.
 */
package unnamed;

import java.util.HashMap;

/**
 * Base object with an observable count, kept within 1..10000.
 */
abstract public class BoundedCount
    extends ArchiveRef
    implements CountModel
{
    protected BoundedCount() {
    }

    protected final void _finishInit() {
    }

    @Override
    public void dispose() {
        // Removing this instance's entry from the shared static map before the superclass disposal
        // keeps the map from holding the object and its listeners after disposal.
        assert Assertions11.verify(!isDisposed());
        if (listeners != null) { listeners.remove(this); }
        super.dispose();
    }

    public CountObject copy() { return (CountObject)new com.drarovan.ramona.core.ParameterCopier().copy((CountObject)this); }
    public CountDomain getDomain() { return CountDomain.INSTANCE; }
    public com.drarovan.ramona.core.Event getCountParameter() { assert isAccessible(); return new com.drarovan.ramona.core.Event(this, getDomain().countProperty()); }
    public int getCount() { assert isAccessible(); return count; }
    public final void setCount(int a) { assert isAccessible(); applyCount(a); }
    /**
     * Clamps into range before storing, so setCount(0) stores 1, setCount(20000) stores 10000 and
     * setCount(50) stores 50; storeCount itself only asserts the range.
     */
    protected void applyCount(int a) { assert isAccessible(); assert isAccessible(); storeCount(Math.min(Math.max(a, 1), 10000)); }
    /**
     * Does nothing when the value is unchanged. Otherwise it records the change before the field
     * is written and keeps the old value for the hook and the event. The short cast cannot
     * overflow because the value is at most 10000.
     */
    protected void storeCount(int a) { assert Assertions11.verify(a >= 1); assert Assertions11.verify(a <= 10000); assert isAccessible(); if (a != count) { recordChange(getDomain().countProperty(), this, a); final short oldCount = count; count = (short)a; countChanged(oldCount); if (listeners != null) { final ListenerSet listenerSet = (ListenerSet)listeners.get(this); if (listenerSet != null) { listenerSet.fireValueChanged(getCountParameter(), a, oldCount); } } } }
    
    protected void countChanged(int oldCount) { assert isAccessible(); }

    /**
     * Adds an observer of the 'count' parameter.
     */
    public void addCountListener(ValueListener listener) { assert Assertions11.verify(listener != null); assert isAccessible(); assert Assertions11.verify(!isDisposed()); if (listeners == null) { listeners = new HashMap(); } ListenerSet listenerSet = (ListenerSet)listeners.get(this); if (listenerSet == null) { listenerSet = new ListenerSet(); listeners.put(this, listenerSet); } listenerSet.addListener(listener);  }

    /**
     * Removes an observer of the 'count' parameter.
     */
    public void removeCountListener(ValueListener listener) { assert isAccessible(); assert Assertions11.verify(listeners != null); if (listeners != null) { ListenerSet listenerSet = (ListenerSet)listeners.get(this); if (listenerSet != null) { listenerSet.removeListener(listener); if (listenerSet.getListenerCount() == 0) { listeners.remove(this); } } } }
    private static java.util.HashMap listeners;

    @Override public ParameterType9 getParameterType() { return getDomain(); }
    @Override public com.drarovan.ramona.core.Container copyContainer() { return copy(); }
    @Override public DomainRef2 getDomainRef2() { return getDomain(); }
    @Override public ArchiveRef copyArchiveRef() { return copy(); }
    @Override public ClipView getClipView() { return getDomain(); }
    @Override public DeviceView copyDeviceView() { return copy(); }
    @Override public ConfigFactory getConfigFactory() { return getDomain(); }
    @Override public BaseObject8 copyBaseObject8() { return copy(); }
    @Override public Controller getController() { return getDomain(); }
    @Override public HandleRef copyHandleRef() { return copy(); }
    @Override public com.drarovan.ramona.core.AbstractNode copyNode() { return copy(); }
    @Override public ParameterSource3 getParameterSource() { return getDomain(); }
    
    @Override public Object clone() { return copy(); }

    
    /**
     * Starts at 32, inside the 1 to 10000 range that storeCount asserts.
     */
    protected short count = 32;
}
