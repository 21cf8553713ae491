package unnamed;

/**
 * Loads a document and opens a session on it, unless the load was cancelled first; the parts of
 * the session are given when the loader is made.
 */
public class DocumentLoader
{
    /**
     * Volatile, so a cancel from another thread is seen by the loading side without locking.
     */
    volatile boolean cancelled;
    final SessionContext context;
    /**
     * Null until a session is stored; getSession returns it as it is.
     */
    DocumentSession session;
    final Object sessionOwner;
    final Object sessionConfig;
    final Object sessionListener;
    final java.util.concurrent.Executor sessionExecutor;
    final Object sessionResources;
    final Object sessionOptions;
    final Object sessionState;
    final Object sessionServices;

    public DocumentLoader(final SessionContext context, final Object owner, final Object config, final Object listener,
        final java.util.concurrent.Executor executor, final Object resources, final Object options, final Object state,
        final Object services)
    {
        this.context = context;
        this.sessionOwner = owner;
        this.sessionConfig = config;
        this.sessionListener = listener;
        this.sessionExecutor = executor;
        this.sessionResources = resources;
        this.sessionOptions = options;
        this.sessionState = state;
        this.sessionServices = services;
    }

    /** The handler that opens the session once the document is loaded and then tells the callback. */
    public DocumentLoadHandler createHandler(final com.drarovan.base.async.Callback callback)
    {
        // Makes a new handler on each call; every handler shares this loader's cancel flag and
        // session parts.
        return new DocumentLoadListener(this, callback);
    }

    public void cancel()
    {
        // Only sets the flag; work already under way is not interrupted here.
        cancelled = true;
    }

    public DocumentSession getSession()
    {
        return session;
    }
}
