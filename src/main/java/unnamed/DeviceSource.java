package unnamed;

/**
 * A source of devices whose contents can be followed.
 */
public interface DeviceSource {

    /**
     * These are the listeners whose notifications suspend holds back.
     */
    void addContentsListener(ValueListener listener);

    void removeContentsListener(ValueListener listener);

    /** The source's entries: getValue gives them as a List of DeviceEntry. */
    RefreshableValue getEntries();

    /** A viewer starts following the source. */
    void attach();

    /** The viewer stops following the source. */
    void detach();

    /** Changes are held back from the contents listeners until {@link #resume()}. */
    void suspend();

    /** Contents listeners hear of changes again, and of one that was held back. */
    void resume();
}
