package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A metadata parameter with name, display name, unit, format, precision and values: the concrete
 * class of {@link ParameterBase3}, created by {@link ParameterType3}.
 */
public class Parameter3 extends ParameterBase3 implements MetadataDefinition, MetadataFactory
{
    public Parameter3()
    {
    }

    /**
     * A copy of this parameter.
     */
    @Override
    public Parameter3 createType()
    {
        // A new ParameterCopier is built on every call; none is kept between calls.
        return new ParameterCopier().copy(this);
    }

    @Override
    public ParameterType3 createContainer()
    {
        // Container and meta type are the same shared ParameterType3 instance, so both calls
        // return one object.
        return ParameterType3.INSTANCE;
    }

    @Override
    public ParameterType3 getMetaType()
    {
        return ParameterType3.INSTANCE;
    }
}
