package com.drarovan.ramona.core;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Deep copy of a node: creates an object of the node's concrete class and copies the state of
 * every class of its hierarchy into it. Nodes that the copied node owns (its children, and nodes
 * in its fields that sit in no other parent) are copied in turn; nodes owned elsewhere stay shared
 * references, mapped to their copies where they are part of the copy. Collections, maps and arrays
 * are rebuilt with their elements copied the same way. Static fields (the listener maps) are not
 * copied, nor are fields holding listeners, so the copy starts without listeners; it belongs to
 * the calling thread and is not attached to a parent.
 */
public class ParameterCopier
{
    public ParameterCopier()
    {
    }

    @SuppressWarnings("unchecked")
    public <T> T copy(final T original)
    {
        if (original == null)
        {
            return null;
        }
        try
        {
            return (T) copyObject(original);
        }
        finally
        {
            copies.clear();
        }
    }

    public <T> T copyOf(final T original)
    {
        return copy(original);
    }

    public <T> T copyCore(final T original)
    {
        return copy(original);
    }

    public <T> T create(final T original)
    {
        return copy(original);
    }

    public <T> T bind(final T original)
    {
        return copy(original);
    }

    public <T> T duplicate(final T original)
    {
        return copy(original);
    }

    private Object copyObject(final Object original)
    {
        final Object done = copies.get(original);
        if (done != null)
        {
            return done;
        }
        final Class<?> type = original.getClass();
        final Object copy = newInstance(type);
        copies.put(original, copy);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
        {
            for (final Field field : c.getDeclaredFields())
            {
                final int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || field.isSynthetic())
                {
                    continue;
                }
                field.setAccessible(true);
                try
                {
                    if (c == AbstractNode.class)
                    {
                        copyNodeField(field, (AbstractNode) original, (AbstractNode) copy);
                    }
                    else if (!isListener(field.getType()) && !Modifier.isFinal(modifiers))
                    {
                        // A final field keeps what the constructor of the copy gave it.
                        field.set(copy, copyValue(field.get(original), original));
                    }
                }
                catch (final IllegalAccessException e)
                {
                    throw new IllegalStateException("cannot copy " + field, e);
                }
            }
        }
        return copy;
    }

    /** The base's own state: parent, children and bound settings; thread and flags stay fresh. */
    private void copyNodeField(final Field field, final AbstractNode original, final AbstractNode copy)
        throws IllegalAccessException
    {
        switch (field.getName())
        {
            case "parent":
                final Object parent = original.parent == null ? null : copies.get(original.parent);
                copy.parent = (AbstractNode) parent;
                copy.parentField = parent == null ? null : original.parentField;
                break;
            case "children":
                if (original.children != null)
                {
                    copy.children = new ArrayList<>();
                    for (final AbstractNode child : original.children)
                    {
                        final AbstractNode childCopy = (AbstractNode) copyObject(child);
                        childCopy.parent = copy;
                        copy.children.add(childCopy);
                    }
                }
                break;
            case "properties":
                copy.properties = original.properties == null ? null : new HashMap<>(original.properties);
                break;
            default:
                break;
        }
    }

    private Object copyValue(final Object value, final Object holder)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof AbstractNode)
        {
            final AbstractNode node = (AbstractNode) value;
            final Object done = copies.get(node);
            if (done != null)
            {
                return done;
            }
            // A node that sits in another parent is a reference, not a part of the holder.
            if (node.parent != null && node.parent != holder)
            {
                return node;
            }
            return copyObject(node);
        }
        if (value instanceof Collection)
        {
            return copyCollection((Collection<?>) value, holder);
        }
        if (value instanceof Map)
        {
            return copyMap((Map<?, ?>) value, holder);
        }
        if (value.getClass().isArray())
        {
            final Class<?> componentType = value.getClass().getComponentType();
            final int length = Array.getLength(value);
            final Object array = Array.newInstance(componentType, length);
            if (componentType.isPrimitive())
            {
                System.arraycopy(value, 0, array, 0, length);
            }
            else
            {
                for (int i = 0; i < length; i++)
                {
                    Array.set(array, i, copyValue(Array.get(value, i), holder));
                }
            }
            return array;
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyCollection(final Collection<?> collection, final Object holder)
    {
        final Collection result = collection instanceof SortedSet
            ? new TreeSet(((SortedSet) collection).comparator())
            : (Collection) tryNewInstance(collection.getClass());
        if (result == null)
        {
            // An unmodifiable or otherwise special collection: an unmodifiable copy of its kind.
            final List list = new ArrayList();
            for (final Object element : collection)
            {
                list.add(copyValue(element, holder));
            }
            return collection instanceof List ? Collections.unmodifiableList(list)
                : collection instanceof Set ? Collections.unmodifiableSet(new LinkedHashSet(list))
                : Collections.unmodifiableCollection(list);
        }
        for (final Object element : collection)
        {
            result.add(copyValue(element, holder));
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyMap(final Map<?, ?> map, final Object holder)
    {
        final Map result = map instanceof SortedMap
            ? new TreeMap(((SortedMap) map).comparator())
            : (Map) tryNewInstance(map.getClass());
        if (result == null)
        {
            // An unmodifiable or otherwise special map: an unmodifiable copy.
            return Collections.unmodifiableMap((Map) copyMap(new LinkedHashMap(map), holder));
        }
        for (final Map.Entry<?, ?> entry : map.entrySet())
        {
            result.put(entry.getKey(), copyValue(entry.getValue(), holder));
        }
        return result;
    }

    private static boolean isListener(final Class<?> type)
    {
        final String name = type.getSimpleName();
        return name.contains("Listener") || name.endsWith("Dispatcher");
    }

    private static Object newInstance(final Class<?> type)
    {
        final Object instance = tryNewInstance(type);
        if (instance == null)
        {
            throw new IllegalStateException("cannot create a copy of " + type.getName()
                + ": it has no constructor without parameters");
        }
        return instance;
    }

    private static Object tryNewInstance(final Class<?> type)
    {
        if (Modifier.isAbstract(type.getModifiers()))
        {
            return null;
        }
        try
        {
            final Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (final ReflectiveOperationException | RuntimeException e)
        {
            return null;
        }
    }

    private final Map<Object, Object> copies = new IdentityHashMap<>();
}
