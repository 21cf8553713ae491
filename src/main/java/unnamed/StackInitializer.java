package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Gives each thread its own empty stack of frames.
 */
class StackInitializer extends ThreadLocal<Deque<Frame>>
{
    @Override
    protected Deque<Frame> initialValue()
    {
        // Called once per thread on its first get, so threads never share a stack.
        return new ArrayDeque<>();
    }
}
