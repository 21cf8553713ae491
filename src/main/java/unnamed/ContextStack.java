/*
 * Keeps a per-thread stack of Frame objects. Callers must pair push2 and pop in last-in, first-out
 * order, and peek returns the innermost frame, or null when the stack is empty.
 */
package unnamed;

import java.util.Deque;

public final class ContextStack
{
    // Per-thread stack of active frames.
    private static final ThreadLocal stack = new StackInitializer();

    private ContextStack()
    {
    }

    public static void push2(final Frame ctx)
    {
        assert Assertions6.check(ctx != null);
        ((Deque)stack.get()).push(ctx);
    }

    public static void pop(final Frame ctx)
    {
        assert Assertions6.check(ctx != null);
        Deque deque = (Deque)stack.get();
        assert Assertions6.check(!deque.isEmpty());
        // With assertions disabled, the top frame is removed even when it is not ctx, and an empty
        // deque makes pop throw NoSuchElementException.
        Frame top = (Frame)deque.pop();
        assert Assertions6.check(top == ctx);
    }

    public static Frame peek()
    {
        Deque deque = (Deque)stack.get();
        if (deque.isEmpty())
            return null;
        return (Frame)deque.peek();
    }
}
