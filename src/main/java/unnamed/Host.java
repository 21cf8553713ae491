package unnamed;

/**
 * The model behind a selection of device-side items (devices, chains, layers, scenes, projects).
 */
public class Host
{
    /**
     * The constructor is public, so more hosts can exist beside the shared instance.
     */
    public Host()
    {
    }

    /** The host of the program, made on first use. */
    public static synchronized Host getInstance()
    {
        // Synchronized, so two threads cannot each create a host on first use.
        if (instance == null)
        {
            instance = new Host();
        }
        return instance;
    }

    /** Runs the task when the event being handled ends (see {@link #runEndOfEventTasks()}). */
    public synchronized void runAtEndOfCurrentEvent(final Runnable task)
    {
        // Tasks run in the order they were queued. A null task throws NullPointerException here,
        // because ArrayDeque refuses nulls.
        endOfEventTasks.add(task);
    }

    /** Runs the tasks queued for the end of the current event, including those they queue. */
    public void runEndOfEventTasks()
    {
        Runnable task;
        // Each task is taken under the lock and run outside it. A task can therefore queue further
        // tasks, and this same loop runs them too.
        while ((task = pollEndOfEventTask()) != null)
        {
            task.run();
        }
    }

    private synchronized Runnable pollEndOfEventTask()
    {
        return endOfEventTasks.poll();
    }

    private static Host instance;

    /**
     * ArrayDeque is not thread safe; it is only touched inside the synchronized methods.
     */
    private final java.util.ArrayDeque<Runnable> endOfEventTasks = new java.util.ArrayDeque<>();

    private com.drarovan.ramona.core.AbstractNode node;

    private Selection selection;

    private ChangeListener changeListener;

    public com.drarovan.ramona.core.AbstractNode getNode()
    {
        return node;
    }

    public void setNode(final com.drarovan.ramona.core.AbstractNode node)
    {
        this.node = node;
    }

    public Selection getSelection()
    {
        return selection;
    }

    public void setSelection(final Selection selection)
    {
        this.selection = selection;
    }

    public ChangeListener getChangeListener()
    {
        return changeListener;
    }

    public void setChangeListener(final ChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }
}
