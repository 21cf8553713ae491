package com.drarovan.flt.document.core.master;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The getter and setter of each property key of a descriptor's nodes, for reading and writing
 * them by key.
 */
public final class PropertyTable<N> implements PropertyAccess
{
    private final Class<N> nodeClass;
    /**
     * add keeps both maps in step; handles looks only at the getters.
     */
    private final Map<Object, Function<N, Object>> getters = new HashMap<>();
    private final Map<Object, BiConsumer<N, Object>> setters = new HashMap<>();

    public PropertyTable(final Class<N> nodeClass)
    {
        this.nodeClass = nodeClass;
    }

    public void add(final Object key, final Function<N, Object> getter, final BiConsumer<N, Object> setter)
    {
        // Adding a key again replaces both its getter and its setter.
        getters.put(key, getter);
        setters.put(key, setter);
    }

    @Override
    public boolean handles(final Object key)
    {
        return getters.containsKey(key);
    }

    @Override
    public Object read(final AbstractNode node, final Object key)
    {
        assert handles(key);
        // The node must be a nodeClass, or the cast throws ClassCastException. With assertions
        // off, an unknown key throws NullPointerException.
        return getters.get(key).apply(nodeClass.cast(node));
    }

    @Override
    public void write(final AbstractNode node, final Object key, final Object value)
    {
        assert handles(key);
        setters.get(key).accept(nodeClass.cast(node), value);
    }
}
