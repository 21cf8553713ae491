package unnamed;

/**
 * Owner of callback proxies: it runs their queued callbacks on the control surface's side.
 */
public interface ProxyOwner {
    /**
     * The callback is queued, not run here; the owner runs it later on its side.
     */
    void queueCallback(Runnable callback);
}
