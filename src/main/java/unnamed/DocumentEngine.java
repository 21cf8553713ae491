package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine that runs a document on its thread (the one that creates it) and tells the active
 * subscriptions when a change begins and ends.
 */
public class DocumentEngine
{
    /**
     * Captured at construction, so the engine must be created on the document thread.
     */
    private final Thread documentThread = Thread.currentThread();
    private final List<AbstractSubscription> subscriptions = new ArrayList<>();

    public boolean isDocumentThread()
    {
        return Thread.currentThread() == documentThread;
    }

    /** Assertion check under the engine's name: returns the condition. */
    public boolean verify(final boolean condition)
    {
        return Preconditions.check(condition);
    }

    void add(final AbstractSubscription subscription)
    {
        // Adding the same subscription twice keeps a single entry, so it is told once per change.
        if (!subscriptions.contains(subscription))
        {
            subscriptions.add(subscription);
        }
    }

    void remove(final AbstractSubscription subscription)
    {
        subscriptions.remove(subscription);
    }

    /** Tells the active subscriptions that observe changes that one begins at time t. */
    public void fireChangeBegin(final double t)
    {
        // Iterates a copy, so a subscription may add or remove subscriptions while being told.
        for (final AbstractSubscription subscription : new ArrayList<>(subscriptions))
        {
            // Subscriptions that are not ChangePhaseObservers are kept in the list but skipped
            // here.
            if (subscription instanceof ChangePhaseObserver)
            {
                ((ChangePhaseObserver) subscription).onChangeBegin(t);
            }
        }
    }

    /** Tells the active subscriptions that observe changes that the change ends at time t. */
    public void fireChangeEnd(final double t)
    {
        for (final AbstractSubscription subscription : new ArrayList<>(subscriptions))
        {
            if (subscription instanceof ChangePhaseObserver)
            {
                ((ChangePhaseObserver) subscription).onChangeEnd(t);
            }
        }
    }
}
