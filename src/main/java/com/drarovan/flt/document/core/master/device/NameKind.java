package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of the named value parameters: the key that their name changes are recorded under,
 * and the parameters it creates.
 */
public class NameKind extends ParameterType
{
    public static final NameKind DEFAULT = new NameKind("named_value", 0);

    protected NameKind(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey getNameProperty()
    {
        // Name changes of NameCopy parameters are recorded under the bare key "name".
        return key("name");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call returns a new NameCopy made with no arguments.
        return new NameCopy();
    }
}
