package unnamed;

/**
 * The state a processing step keeps with its host.
 */
public final class StateHandle {
    private final StepHost host;

    private StateHandle(final StepHost host) {
        // The host is not checked; create accepts null and getHost then returns it.
        this.host = host;
    }

    public static StateHandle create(final StepHost host) {
        return new StateHandle(host);
    }

    public StepHost getHost() {
        return host;
    }
}
