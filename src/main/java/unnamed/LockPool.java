package unnamed;

/**
 * A fixed number of locks shared by keys; work for keys that map to the same lock runs one at a time.
 */
public class LockPool
{
    /** Work run while a lock is held. */
    @FunctionalInterface
    public interface Task
    {
        void run() throws Exception;
    }

    private final Object[] locks;

    public LockPool(int size)
    {
        assert Preconditions.checkArgument(size > 0);
        locks = new Object[size];
        for (int i = 0; i < size; i++)
            locks[i] = new Object();
    }

    public Object getLock(Object key)
    {
        // floorMod keeps the index in range for negative hash codes; for example hash -5 with 4
        // locks gives lock 3.
        return locks[Math.floorMod(key.hashCode(), locks.length)];
    }

    public void runLocked(Object key, Task task) throws Exception
    {
        // Unrelated keys may share a lock and so wait on each other.
        synchronized (getLock(key))
        {
            task.run();
        }
    }
}
