package unnamed;

/**
 * Keeps values by key, each counted with a size in units, and drops old ones when full.
 */
public interface Cache
{
    Object get (Object key);

    /**
     * units is the size the value counts for; getUsedUnits reports the total held.
     */
    void put (Object key, Object value, long units);

    long getUsedUnits ();
}
