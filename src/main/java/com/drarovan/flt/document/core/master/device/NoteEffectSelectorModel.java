package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.document.core.master.DeviceHost;
import com.drarovan.ramona.core.AbstractNode;

/**
 * The model of the note effect selector device; it has only the base device fields. In a device
 * chain it is one of the chain's devices, listed under the name of its kind.
 */
public class NoteEffectSelectorModel extends Device implements DeviceModel
{
    private static NoteEffectSelectorModel defaultInstance;

    /** A new selector has no name of its own: the choosers show it by the name of its kind. */
    public NoteEffectSelectorModel()
    {
        // The name is set after init, so whatever init leaves in name is replaced by "".
        init();
        name = "";
    }

    /** The shared instance that stands for the device when no other is given. */
    public static synchronized NoteEffectSelectorModel getDefault()
    {
        // The instance is made on first call. The method is synchronized, so two threads still get
        // one instance.
        if (defaultInstance == null)
            defaultInstance = new NoteEffectSelectorModel();
        return defaultInstance;
    }

    /** The host of the chain the device is in, or null outside a chain. */
    @Override
    public DeviceHost getHost()
    {
        final AbstractNode parent = getParentNode();
        // A null parent gives null. A parent that is neither a Device nor a DeviceHost makes the
        // cast throw.
        return parent instanceof Device ? ((Device) parent).getHost() : (DeviceHost) parent;
    }

    @Override
    public DeviceContext getContext()
    {
        return DeviceContext.INSTANCE;
    }

    /** The name of the device's kind, under which the device registry knows it. */
    @Override
    public String getTypeId()
    {
        return NoteEffectSelector.INSTANCE.getName();
    }

    /** Makes the nodes of the list the device's children, in place of the ones it had. */
    @Override
    protected void setChildren(final List list)
    {
        // The loop runs over a copy, because disown changes the child list during the loop.
        for (final AbstractNode child : new ArrayList<>(getChildNodes()))
        {
            if (!list.contains(child))
                disown(child);
        }
        // Old children are removed first, then every item is adopted. Each item must be an
        // AbstractNode.
        for (final Object item : list)
            adopt((AbstractNode) item);
    }
}
