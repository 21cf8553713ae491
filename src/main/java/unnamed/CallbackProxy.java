package unnamed;

/**
 * Proxy that follows one program object (of getObjectClass) and reports it to a controller
 * callback; setObject disconnects from the old object and connects to the new one, and every report
 * goes through the owner's queue.
 */
public abstract class CallbackProxy {
    protected final ProxyOwner mOwner;
    protected final Object mCallback;
    private Object mObject;

    protected CallbackProxy(ProxyOwner owner, Object callback) {
        this.mOwner = owner;
        this.mCallback = callback;
    }

    public abstract Class getObjectClass();

    public abstract void connectTo(Object object);

    public abstract void disconnectFrom(Object object);

    public Object getObject() {
        return this.mObject;
    }

    public void setObject(Object object) {
        // The object must be null or an instance of getObjectClass.
        assert Preconditions.check(object == null || this.getObjectClass().isInstance(object));
        // Setting the same object again neither disconnects nor reconnects it.
        if (object == this.mObject) {
            return;
        }
        if (this.mObject != null) {
            // The old object is disconnected while getObject still returns it; connectTo runs
            // after the field is set, so getObject already returns the new one.
            this.disconnectFrom(this.mObject);
        }
        this.mObject = object;
        if (object != null) {
            this.connectTo(object);
        }
    }

    protected void queueCallback(Runnable callback) {
        // Reports are handed to the owner's queue rather than run here.
        this.mOwner.queueCallback(callback);
    }
}
