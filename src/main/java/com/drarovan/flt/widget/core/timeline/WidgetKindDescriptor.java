package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.BaseObjectType;

/**
 * Descriptor base of the chooser and lane control widget kinds: a singleton with a name and a
 * numeric id, set up by {@link #initialize()} and {@link #finishInitialize()}, whose nodes are made
 * new by {@link #newNode()}.
 */
public abstract class WidgetKindDescriptor extends BaseObjectType
{
    protected WidgetKindDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        initialize();
    }

    /**
     * PARAMETERS goes through addParameters and becomes the inherited parameters of the kind.
     */
    public void initialize()
    {
        addParameters(PARAMETERS);
    }

    /**
     * Sets the kind up from the given parent parameters: those first, then its own.
     */
    @Override
    protected void addParameters(final List parameters)
    {
        inheritParameters(parameters);
    }

    /**
     * Only the inherited parameters are listed, so this level adds none of its own.
     */
    @Override
    protected void collectParameters(final List list)
    {
        list.addAll(getInheritedParameters());
    }

    /**
     * Reset runs finishInitialize and then the base reset. An override of finishInitialize that
     * does not call super skips the base reset.
     */
    @Override
    public void resetState()
    {
        finishInitialize();
    }

    public void finishInitialize()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        return getNodeClass();
    }

    public Class getNodeClass()
    {
        return super.getElementClass();
    }

    @Override
    public boolean isAbstract()
    {
        return isAbstractType();
    }

    public boolean isAbstractType()
    {
        return super.isAbstract();
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getCategoryPath()
    {
        return "";
    }

    @Override
    protected AbstractNode createInstance()
    {
        return newNode();
    }

    /**
     * createInstance returns whatever this gives, unchanged.
     */
    protected abstract AbstractNode newNode();
}
