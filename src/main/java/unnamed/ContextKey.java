package unnamed;

/**
 * Names a context in which actions apply, such as a kind of selection; a key may have a parent
 * key that it refines.
 */
public class ContextKey
{
    private final String name;
    private final ContextKey parent;
    private final ContextKey[] parents;

    public ContextKey(final String name)
    {
        this(name, null);
    }

    public ContextKey(final String name, final ContextKey parent)
    {
        assert name != null;
        this.name = name;
        this.parent = parent;
        // An empty array rather than null, so the isA loops need no null check.
        this.parents = parent != null ? new ContextKey[] {parent} : new ContextKey[0];
    }

    /** A key that refines several keys at once; the first is its parent. */
    public ContextKey(final String name, final ContextKey parent, final ContextKey... moreParents)
    {
        assert name != null && parent != null;
        this.name = name;
        this.parent = parent;
        // The parent comes first, then moreParents in order; one parent plus two more gives an
        // array of length 3.
        this.parents = new ContextKey[moreParents.length + 1];
        this.parents[0] = parent;
        System.arraycopy(moreParents, 0, this.parents, 1, moreParents.length);
    }

    /** True when this key is the given key or refines it, directly or through its parents. */
    public boolean isA(final ContextKey key)
    {
        // Keys are compared by identity, so two keys with the same name are still different keys
        // here.
        if (key == this)
            return true;
        // The search goes depth first through every parent. Parents are final and set at
        // construction, so the chain cannot loop.
        for (final ContextKey p : parents)
        {
            if (p.isA(key))
                return true;
        }
        return false;
    }

    /** True when this key or one it refines, directly or through its parents, has the name. */
    public boolean isA(final String keyName)
    {
        // Keys are compared by name, so any key in the chain with that name matches, whatever
        // instance it is.
        if (name.equals(keyName))
            return true;
        for (final ContextKey p : parents)
        {
            if (p.isA(keyName))
                return true;
        }
        return false;
    }

    public String getName()
    {
        return name;
    }

    public ContextKey getParent()
    {
        return parent;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
