package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands refresh plans to the views that draw the lanes.
 */
public final class Scheduler
{
    /**
     * Copy-on-write lets handlers add or remove handlers during schedule; a running loop keeps
     * seeing the list as it was when the loop started.
     */
    private static final List<Consumer<RefreshPlan>> handlers = new CopyOnWriteArrayList<>();

    private Scheduler()
    {
    }

    public static void addHandler(final Consumer<RefreshPlan> handler)
    {
        handlers.add(handler);
    }

    public static void removeHandler(final Consumer<RefreshPlan> handler)
    {
        handlers.remove(handler);
    }

    /** Gives the plan to every handler. */
    public static void schedule(final RefreshPlan plan)
    {
        // A handler that throws stops the plan from reaching the handlers after it.
        for (final Consumer<RefreshPlan> handler : handlers)
            handler.accept(plan);
    }
}
