package com.drarovan.flt.widget.theme;

import unnamed.Context3;
import unnamed.ReferenceProperty;

/**
 * Descriptor of the theme bindings: the fields that their source, left, right and four assigned
 * nodes sit in, each owning the node it holds.
 */
public class BindingMode extends Context3
{
    /**
     * The one descriptor of theme bindings; its constructor is protected, so further ones come
     * only from subclasses.
     */
    public static final BindingMode DEFAULT = new BindingMode("theme_binding", 0);

    protected BindingMode(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        return SnapSettingsStyle.class;
    }

    public ReferenceProperty source()
    {
        return field("source");
    }

    public ReferenceProperty left()
    {
        return field("left");
    }

    public ReferenceProperty right()
    {
        return field("right");
    }

    public ReferenceProperty first()
    {
        return field("first");
    }

    public ReferenceProperty second()
    {
        return field("second");
    }

    public ReferenceProperty third()
    {
        return field("third");
    }

    public ReferenceProperty fourth()
    {
        return field("fourth");
    }
}
