package com.drarovan.ramona.core;

import unnamed.ValueListener;

/**
 * A value of a widget or object that can be read, written and followed, and that can be bound to
 * a source whose value it then takes.
 */
public interface Property
{
    Object getValue();

    void setValue(Object value);

    void addListener(ValueListener listener);

    void removeListener(ValueListener listener);

    /** The binding that feeds the property, or null while it is free. */
    unnamed.PropertyLink getLink();

    void setLink(unnamed.PropertyLink link);

    default boolean isBound()
    {
        return getLink() != null;
    }

    /** Ends the binding that feeds the property, if any; the value stays as it is. */
    default void unbind()
    {
        final unnamed.PropertyLink link = getLink();
        if (link != null)
        {
            link.release();
        }
    }
}
