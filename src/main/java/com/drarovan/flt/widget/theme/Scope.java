package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ReferenceProperty;
import unnamed.ReferenceStrength;
import unnamed.ScopeBase;

/**
 * Descriptor of the slot bindings: the fields of their sixteen slots, the same for every binding.
 * A binding owns its button styles, containers, meters and automation; it shares the colours and
 * references, which belong to the theme.
 */
public class Scope extends ScopeBase
{
    /**
     * The one descriptor of slot bindings. Its instances are CopyableNode objects.
     */
    public static final Scope GLOBAL = new Scope("slot_binding", 0);

    protected Scope(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must stay in step with createInstance, or the declared instance class and the created
        // one differ.
        return CopyableNode.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new CopyableNode();
    }

    public ReferenceProperty headProperty()
    {
        // Seven fields are SHARED and point at theme-owned values: head, input, output, pad, tag,
        // label and note.
        return field("head", ReferenceStrength.SHARED);
    }

    public ReferenceProperty tailProperty()
    {
        // The other nine fields, starting with this one, have no strength given and are owned by
        // the binding.
        return field("tail");
    }

    public ReferenceProperty inputProperty()
    {
        return field("input", ReferenceStrength.SHARED);
    }

    public ReferenceProperty outputProperty()
    {
        return field("output", ReferenceStrength.SHARED);
    }

    public ReferenceProperty leadProperty()
    {
        return field("lead");
    }

    public ReferenceProperty followProperty()
    {
        return field("follow");
    }

    public ReferenceProperty guideProperty()
    {
        return field("guide");
    }

    public ReferenceProperty anchorProperty()
    {
        return field("anchor");
    }

    public ReferenceProperty clipProperty()
    {
        return field("clip");
    }

    public ReferenceProperty markerProperty()
    {
        return field("marker");
    }

    public ReferenceProperty cursorProperty()
    {
        return field("cursor");
    }

    public ReferenceProperty cueProperty()
    {
        return field("cue");
    }

    public ReferenceProperty padProperty()
    {
        return field("pad", ReferenceStrength.SHARED);
    }

    public ReferenceProperty tagProperty()
    {
        return field("tag", ReferenceStrength.SHARED);
    }

    public ReferenceProperty labelProperty()
    {
        return field("label", ReferenceStrength.SHARED);
    }

    public ReferenceProperty noteProperty()
    {
        return field("note", ReferenceStrength.SHARED);
    }
}
