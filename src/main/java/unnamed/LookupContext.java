package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * The objects a widget works within, innermost last: a look-up by class finds the innermost object
 * of that class.
 */
public class LookupContext
{
    private final Deque<Object> objects = new ArrayDeque<> ();

    public void enter (final Object object)
    {
        assert Preconditions.check (object != null);
        // push puts the object at the head, which iteration visits first, so lookups find the
        // innermost match.
        this.objects.push (object);
    }

    public void leave (final Object object)
    {
        // Leaving must pair with the most recent enter; on an empty context pop throws
        // NoSuchElementException.
        assert Preconditions.check (this.objects.peek () == object);
        this.objects.pop ();
    }

    /**
     * The innermost object, or null when there is none.
     */
    public Object current ()
    {
        return this.objects.peek ();
    }

    public <T> T lookup (final Class<T> type)
    {
        for (final Iterator<Object> it = this.objects.iterator (); it.hasNext ();)
        {
            final Object object = it.next ();
            if (type.isInstance (object))
            {
                return type.cast (object);
            }
        }
        return null;
    }
}
