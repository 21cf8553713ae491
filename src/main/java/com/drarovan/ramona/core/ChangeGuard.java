package com.drarovan.ramona.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Brackets a change of the model on the current thread: begin and end nest per object, and the
 * checks fail when a change is made outside its bracket. Changes that nodes record while a bracket
 * is open are kept until the outermost bracket closes; suspend and resume stop the propagation of
 * recorded changes for a while.
 */
public final class ChangeGuard
{
    private ChangeGuard()
    {
    }

    /** One recorded change: the node, the key of the changed property and the new value. */
    public static final class Change
    {
        Change(final Object node, final Object key, final Object value)
        {
            this.node = node;
            this.key = key;
            this.value = value;
        }

        public Object getNode()
        {
            return node;
        }

        public Object getKey()
        {
            return key;
        }

        public Object getValue()
        {
            return value;
        }

        private final Object node;
        private final Object key;
        private final Object value;
    }

    private static final class State
    {
        final Deque<Object> open = new ArrayDeque<>();
        final List<Change> changes = new ArrayList<>();
        List<Change> lastChanges = Collections.emptyList();
        int suspended;
    }

    /**
     * Stands in the stack for a null target, since ArrayDeque rejects null elements.
     */
    private static final Object ANY = new Object();

    /**
     * State is per thread: a bracket opened on one thread is invisible to the others.
     */
    private static final ThreadLocal<State> STATE = ThreadLocal.withInitial(State::new);

    public static void begin(final Object target)
    {
        // Brackets nest as a stack. Opening the same object twice needs two ends.
        STATE.get().open.push(target == null ? ANY : target);
    }

    public static void end(final Object target)
    {
        final State state = STATE.get();
        final Object top = state.open.peek();
        // Compares by identity, and only the innermost bracket may close. A mismatch throws and
        // leaves the stack unchanged.
        if (top == null || top != (target == null ? ANY : target))
        {
            throw new IllegalStateException("ChangeGuard.end without matching begin for " + target);
        }
        state.open.pop();
        // Only the outermost end publishes changes. The copy is taken before the clear so
        // lastChanges keeps them.
        if (state.open.isEmpty())
        {
            state.lastChanges = new ArrayList<>(state.changes);
            state.changes.clear();
        }
    }

    public static void check(final Object target)
    {
        if (!isInside(target))
        {
            throw new IllegalStateException("Change of " + target + " outside of ChangeGuard.begin/end");
        }
    }

    /** True while a bracket for the object (or any bracket, for null) is open on this thread. */
    public static boolean isInside(final Object target)
    {
        final Deque<Object> open = STATE.get().open;
        // Any open null bracket covers every object, and a null target asks whether any bracket is
        // open.
        return target == null ? !open.isEmpty() : open.contains(target) || open.contains(ANY);
    }

    public static boolean isSuspended()
    {
        // Only this method reads the count; record ignores it.
        return STATE.get().suspended > 0;
    }

    public static void suspend()
    {
        // Suspends nest, so each one needs its own resume.
        STATE.get().suspended++;
    }

    public static void resume()
    {
        final State state = STATE.get();
        // Throws rather than letting the count go negative.
        if (state.suspended == 0)
        {
            throw new IllegalStateException("ChangeGuard.resume without suspend");
        }
        state.suspended--;
    }

    /** Records a change of a node while a bracket is open; returns whether it was recorded. */
    public static boolean record(final Object node, final Object key, final Object value)
    {
        final State state = STATE.get();
        // Outside any bracket the change is dropped, not kept for later.
        if (state.open.isEmpty())
        {
            return false;
        }
        state.changes.add(new Change(node, key, value));
        return true;
    }

    /** The changes recorded in the open bracket, or in the last closed one when none is open. */
    public static List<Change> getChanges()
    {
        final State state = STATE.get();
        // While a bracket is open this is a live view that keeps growing. Otherwise it holds the
        // last outermost bracket's changes until the next one closes.
        return Collections.unmodifiableList(state.open.isEmpty() ? state.lastChanges : state.changes);
    }

    public static void begin()
    {
        begin(null);
    }

    public static void end()
    {
        end(null);
    }

    public static void beginChange(final Object target)
    {
        begin(target);
    }

    public static void endChange(final Object target)
    {
        end(target);
    }

    public static void enter(final Object target)
    {
        begin(target);
    }

    public static void enter()
    {
        begin(null);
    }

    public static void exit(final Object target)
    {
        end(target);
    }

    public static void exit()
    {
        end(null);
    }

    public static void leave(final Object target)
    {
        end(target);
    }

    public static void verify(final Object target)
    {
        check(target);
    }

    public static void checkInside(final Object target)
    {
        check(target);
    }

    public static void checkInChange(final Object target)
    {
        check(target);
    }

    public static void checkEntered(final Object target)
    {
        check(target);
    }

    public static void checkChanging(final Object target)
    {
        check(target);
    }

    public static void checkChange(final Object target)
    {
        check(target);
    }

    public static void checkActive(final Object target)
    {
        check(target);
    }

    public static void ensureActive(final Object target)
    {
        check(target);
    }

    public static void checkModifiable(final Object target)
    {
        check(target);
    }

    public static void assertInChange(final Object target)
    {
        check(target);
    }

    public static void assertChanging(final Object target)
    {
        check(target);
    }
}
