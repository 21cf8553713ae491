package unnamed;

/**
 * A session on a loaded document: its content and the parts that work on it, started once.
 */
public class DocumentSession
{
    private final SessionContext context;
    private final Object content;
    private final Object owner;
    private final Object config;
    private final Object listener;
    private final java.util.concurrent.Executor executor;
    private final Object resources;
    private final Object options;
    private final Object state;
    private final Object services;
    /**
     * Set once by start and never reset.
     */
    private boolean started;

    public DocumentSession(final SessionContext context, final Object content, final Object owner, final Object config,
        final Object listener, final java.util.concurrent.Executor executor, final Object resources, final Object options,
        final Object state, final Object services)
    {
        // Checked only when assertions are on; otherwise an unprepared context is taken without
        // complaint.
        assert Preconditions.check(context.isPrepared());
        this.context = context;
        this.content = content;
        this.owner = owner;
        this.config = config;
        this.listener = listener;
        this.executor = executor;
        this.resources = resources;
        this.options = options;
        this.state = state;
        this.services = services;
    }

    public void start()
    {
        // A second call trips this only with assertions on; otherwise started simply stays true.
        assert Preconditions.check(!started);
        started = true;
    }

    public boolean isStarted()
    {
        return started;
    }

    public Object getContent()
    {
        return content;
    }
}
