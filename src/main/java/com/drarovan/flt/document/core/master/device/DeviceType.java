package com.drarovan.flt.document.core.master.device;

import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ParameterSource3;

/**
 * Descriptor of a kind of device: its parameters (the base device fields and its own), its
 * category, and the models it creates when it is instantiable.
 */
public class DeviceType extends ParameterSource3
{
    /** The fields that every device declares; the plain device adds no parameters to them. */
    public static final List BASE_FIELDS = Collections.emptyList();

    public static final DeviceType INSTANCE = new DeviceType("device", 0);

    protected DeviceType(final String name, final int id)
    {
        super(name, id);
    }

    /** Runs when the type is registered: declares the fields, then completes the type. */
    @Override
    protected void setUp()
    {
        initialize();
        postInitialize();
    }

    public void initialize()
    {
        initializeFields(BASE_FIELDS);
    }

    protected void initializeFields(final List fields)
    {
        inheritParameters(fields);
    }

    /** Completes the type once its fields are declared; each step of a subclass calls this first. */
    public void postInitialize()
    {
        assert getParameters() != null;
    }

    /** The class of the models that this type creates. */
    public Class getInstanceClass()
    {
        return AbstractNode.class;
    }

    /** Only instantiable types create models; the plain device type does not. */
    public boolean isInstantiable()
    {
        return false;
    }

    public String getCategory()
    {
        return "device";
    }

    public DeviceModel getDefaultModel()
    {
        return (DeviceModel) getDefaultNode();
    }

    protected DeviceModel createModel()
    {
        if (!isInstantiable())
            throw new IllegalStateException(getName() + " is not instantiable");
        return (DeviceModel) createNode();
    }
}
