package unnamed;

import com.drarovan.base.platform.CacheLabel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most capacity units in the steady state: it may grow to capacity times the
 * overshoot factor, then drops the least recently used entries until it is back at capacity.
 */
public class BoundedCache implements Cache
{
    /**
     * Overshoot is a factor on capacity. With capacity 100 and overshoot 1.5, up to 150 units are
     * held before the cache trims back to 100.
     */
    public BoundedCache (CacheLabel label, long capacity, double overshoot)
    {
        this.label = label;
        this.capacity = capacity;
        this.overshoot = overshoot;
    }

    public CacheLabel getLabel ()
    {
        return label;
    }

    @Override
    public synchronized Object get (Object key)
    {
        final Entry entry = entries.get (key);
        return entry != null ? entry.value : null;
    }

    @Override
    public synchronized void put (Object key, Object value, long units)
    {
        // Replacing a key first takes back the units of the old entry.
        final Entry old = entries.put (key, new Entry (value, units));
        if (old != null)
            usedUnits -= old.units;
        usedUnits += units;
        // Trimming starts only above capacity times overshoot but goes down to capacity, so not
        // every put drops entries.
        if (usedUnits > capacity * overshoot)
        {
            // Iteration starts at the least recently used entry. If the new entry alone exceeds
            // capacity, it is dropped as well.
            final Iterator<Entry> it = entries.values ().iterator ();
            while (usedUnits > capacity && it.hasNext ())
            {
                usedUnits -= it.next ().units;
                it.remove ();
            }
        }
    }

    @Override
    public synchronized long getUsedUnits ()
    {
        return usedUnits;
    }

    private static final class Entry
    {
        Entry (Object value, long units)
        {
            this.value = value;
            this.units = units;
        }

        final Object value;
        final long units;
    }

    private final CacheLabel label;
    private final long capacity;
    private final double overshoot;
    /**
     * The true flag orders entries by access, so get also moves the entry it reads to the end.
     */
    private final Map<Object, Entry> entries = new LinkedHashMap<> (16, 0.75f, true);
    private long usedUnits;
}
