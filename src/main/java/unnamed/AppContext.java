package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The program's context for edits: the length of the fades that auto-fade makes, and the work
 * posted to run before the next edit. It is also the descriptor of the listenable nodes
 * ({@link ListenableBase}): it creates them and gives the keys their container and enabled
 * flag are recorded under.
 */
public final class AppContext extends ChannelHost implements ParameterTypeBase, ParameterTypeSource
{
    public static final AppContext INSTANCE = new AppContext();

    private final Deque<Runnable> pending = new ArrayDeque<>();
    /**
     * One sixty-fourth of a beat, that is 0.015625.
     */
    private double autoFadeLength = 1.0 / 64.0;

    private AppContext()
    {
        super("listenable", 0);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        return new Listenable();
    }

    /** The key of the container a listenable node holds. */
    public DescriptorKey getChannelHost()
    {
        return key("container");
    }

    /** The key of a listenable node's enabled flag. */
    public DescriptorKey getChangeSource()
    {
        return key("enabled");
    }

    public static AppContext instance()
    {
        return INSTANCE;
    }

    /** The length of the fades that auto-fade gives events wholly inside a range, in beats. */
    public double getAutoFadeLength()
    {
        return autoFadeLength;
    }

    public void setAutoFadeLength(final double autoFadeLength)
    {
        // Negative lengths are refused, only with assertions on; zero is accepted.
        assert Checks.checkArgument(autoFadeLength >= 0.0);
        this.autoFadeLength = autoFadeLength;
    }

    /** Posts work to run before the next edit. */
    public void post(final Runnable work)
    {
        // Synchronized so that work can be posted from any thread.
        synchronized (pending)
        {
            pending.add(work);
        }
    }

    /** Runs the work posted so far, in the order it was posted. */
    public static void flushPending()
    {
        while (true)
        {
            final Runnable work;
            // The lock is held only to take one item, never while work runs, so work may post
            // more, and that work runs in this same flush.
            synchronized (INSTANCE.pending)
            {
                work = INSTANCE.pending.poll();
            }
            if (work == null)
                return;
            // If work throws, the flush stops and the remaining work stays queued.
            work.run();
        }
    }
}
