package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.DoubleParameterHandle;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the property holders: the fields of their properties, the same for every holder.
 * A holder owns its filters, bounds, formatter, renderer, markers, ranges, anchor and offset; it
 * shares the references, colour keys and settings, which belong to the theme.
 */
public class ModelContext extends DoubleParameterHandle
{
    /**
     * The one descriptor shared by every property holder. The protected constructor still allows
     * subclasses.
     */
    public static final ModelContext INSTANCE = new ModelContext("property_holder", 0);

    protected ModelContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every holder this descriptor creates is a Snapshot.
        return new Snapshot();
    }

    public ReferenceProperty leftValueProperty()
    {
        // SHARED: the holder points at a value the theme owns rather than owning it. The same
        // applies to the keys and the settings below.
        return field("left_value", ReferenceStrength.SHARED);
    }

    public ReferenceProperty leftKeyProperty()
    {
        return field("left_key", ReferenceStrength.SHARED);
    }

    public ReferenceProperty rightValueProperty()
    {
        return field("right_value", ReferenceStrength.SHARED);
    }

    public ReferenceProperty rightKeyProperty()
    {
        return field("right_key", ReferenceStrength.SHARED);
    }

    public ReferenceProperty settingsProperty()
    {
        return field("settings", ReferenceStrength.SHARED);
    }

    /** The key of the int count property. */
    public DescriptorKey countProperty()
    {
        // Unlike every other member, this is a plain key, not a reference field.
        return key("count");
    }

    public ReferenceProperty primaryFilterProperty()
    {
        // Fields given no strength are the ones the holder owns: the filters, bounds, formatter,
        // renderer, markers, ranges, anchor and offset.
        return field("primary_filter");
    }

    public ReferenceProperty secondaryFilterProperty()
    {
        return field("secondary_filter");
    }

    public ReferenceProperty tertiaryFilterProperty()
    {
        return field("tertiary_filter");
    }

    public ReferenceProperty quaternaryFilterProperty()
    {
        return field("quaternary_filter");
    }

    public ReferenceProperty quinaryFilterProperty()
    {
        return field("quinary_filter");
    }

    public ReferenceProperty formatterProperty()
    {
        return field("formatter");
    }

    public ReferenceProperty minimumProperty()
    {
        return field("minimum");
    }

    public ReferenceProperty maximumProperty()
    {
        return field("maximum");
    }

    public ReferenceProperty rendererProperty()
    {
        return field("renderer");
    }

    public ReferenceProperty startMarkerProperty()
    {
        return field("start_marker");
    }

    public ReferenceProperty endMarkerProperty()
    {
        return field("end_marker");
    }

    public ReferenceProperty fromRangeProperty()
    {
        return field("from_range");
    }

    public ReferenceProperty toRangeProperty()
    {
        return field("to_range");
    }

    public ReferenceProperty anchorProperty()
    {
        return field("anchor");
    }

    public ReferenceProperty offsetProperty()
    {
        return field("offset");
    }
}
