package unnamed;

/**
 * Counts the users of something that works only while it is used; every acquire is matched by a
 * release.
 */
public class Usage
{
    private int count;

    public synchronized void acquire()
    {
        count++;
    }

    public synchronized void release()
    {
        // A release without a matching acquire fails the check when assertions are on; with
        // assertions off the count would go negative.
        assert Preconditions.check(count > 0);
        count--;
    }

    public synchronized boolean isUsed()
    {
        return count > 0;
    }

    public synchronized int getCount()
    {
        return count;
    }
}
