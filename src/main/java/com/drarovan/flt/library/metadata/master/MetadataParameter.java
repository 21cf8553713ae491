package com.drarovan.flt.library.metadata.master;

/**
 * A parameter with name, label, description, index, unit and flags, held by a
 * {@link ParameterHost}: the concrete class of {@link ParameterBase}.
 */
public class MetadataParameter extends ParameterBase
{
    public MetadataParameter()
    {
    }

    /**
     * The host the parameter was added to, or null.
     */
    @Override
    public ParameterHost getHost()
    {
        // Casts the parent, so a parent that is not a ParameterHost throws ClassCastException. A
        // null parent gives null.
        return (ParameterHost) getParent();
    }

    @Override
    public ParameterDescriptor getDescriptor()
    {
        return ParameterDescriptor.INSTANCE;
    }
}
