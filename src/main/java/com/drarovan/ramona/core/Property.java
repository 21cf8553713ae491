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

    /** The listeners and the binding the property keeps. */
    PropertySupport getPropertySupport();

    /**
     * Listeners and the link are kept by the PropertySupport, not by the property itself.
     */
    default void addListener(final ValueListener listener)
    {
        getPropertySupport().addListener(listener);
    }

    default void removeListener(final ValueListener listener)
    {
        getPropertySupport().removeListener(listener);
    }

    /** The binding that feeds the property, or null while it is free. */
    default unnamed.PropertyLink getLink()
    {
        return getPropertySupport().getLink();
    }

    default void setLink(final unnamed.PropertyLink link)
    {
        getPropertySupport().setLink(link);
    }

    default boolean isBound()
    {
        // A property counts as bound exactly while it has a link.
        return getLink() != null;
    }

    /** Ends the binding that feeds the property, if any; the value stays as it is. */
    default void unbind()
    {
        final unnamed.PropertyLink link = getLink();
        if (link != null)
        {
            // Releasing the link stops it from feeding the property; the current value is not
            // reset.
            link.release();
        }
    }
}
