package unnamed;

/**
 * A browser insertion started from a context (a device to replace, a place to insert into). One
 * session at a time is active; {@link #activeSessionValue()} tells listeners when it changes.
 */
public class ContextInsertSession
{
    public ContextInsertSession(final BrowserContext context, final DeviceNode replacedDevice, final Object insertionSession)
    {
        this.context = context;
        this.replacedDevice = replacedDevice;
        this.insertionSession = insertionSession;
    }

    public static ObservedValue<ContextInsertSession> activeSessionValue()
    {
        return ACTIVE_SESSION;
    }

    /**
     * Starts a session that replaces the given device with what is chosen in the browser, previewing
     * the choice on the device's place.
     */
    public static ContextInsertSession browseToReplaceDevice(final BrowserContext context, final DeviceNode device)
    {
        // This is checked only when assertions are enabled; otherwise a null device is stored as
        // is.
        assert Preconditions.check(device != null);
        final ContextInsertSession session = new ContextInsertSession(context, device, new PreviewInsertSession(new PreviewSession()));
        // A new session replaces any active one without ending it, and listeners of the shared
        // value see the change.
        ACTIVE_SESSION.setValue(session);
        return session;
    }

    /**
     * Ends the session if it is the active one.
     */
    public void end()
    {
        // The identity check means an older session ending late leaves a newer active session in
        // place.
        if (ACTIVE_SESSION.getValue() == this)
            ACTIVE_SESSION.setValue(null);
    }

    public BrowserContext getContext()
    {
        return context;
    }

    public DeviceNode getReplacedDevice()
    {
        return replacedDevice;
    }

    public Object getInsertionSession()
    {
        return insertionSession;
    }

    /**
     * Shared by all sessions; it starts empty (null) until a session is started.
     */
    private static final ObservedValue<ContextInsertSession> ACTIVE_SESSION = new ObservedValue<>(null);

    private final BrowserContext context;
    private final DeviceNode replacedDevice;
    private final Object insertionSession;
}
