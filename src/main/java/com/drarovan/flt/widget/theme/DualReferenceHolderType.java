package com.drarovan.flt.widget.theme;

import unnamed.ParameterType9;
import unnamed.ObjectType;
import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;

/**
 * Descriptor of the dual reference holders: the fields their primary colour scheme and secondary
 * container sit in, and the holders it creates.
 */
public class DualReferenceHolderType extends ParameterType9<DualReferenceHolder> implements ObjectType
{
    public static final DualReferenceHolderType INSTANCE = new DualReferenceHolderType("dual_reference_holder", 0);

    private final ReferenceProperty primarySlot;
    private final ReferenceProperty secondarySlot;

    protected DualReferenceHolderType(final String name, final int id)
    {
        super(name, id);
        // Both slots are made once per descriptor, after super, with STRONG strength; the getters
        // return these same objects every time.
        primarySlot = new ReferenceProperty(this, "primary", ReferenceStrength.STRONG);
        secondarySlot = new ReferenceProperty(this, "secondary", ReferenceStrength.STRONG);
    }

    /** The field that the primary colour scheme sits in. */
    public ReferenceProperty getPrimarySlot()
    {
        return primarySlot;
    }

    /** The field that the secondary container sits in. */
    public ReferenceProperty getSecondarySlot()
    {
        return secondarySlot;
    }
}
