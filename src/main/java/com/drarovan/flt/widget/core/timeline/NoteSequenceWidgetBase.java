package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.BaseObjectType;

/**
 * Descriptor base of note sequence widget kinds: a singleton with a name and a numeric id, set up
 * by {@link #initialize()} and {@link #postInitialize()}.
 */
public abstract class NoteSequenceWidgetBase extends BaseObjectType
{
    /**
     * The parameters every kind of this family inherits.
     */
    public static final List PROPERTIES = PARAMETERS;

    protected NoteSequenceWidgetBase(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // Population goes through initialize, so a subclass overriding initialize changes what is
        // populated.
        initialize();
    }

    public void initialize()
    {
        // Every kind starts from the shared PROPERTIES list.
        collectProperties(PROPERTIES);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void collectProperties(final List changed)
    {
        inheritParameters(changed);
    }

    @Override
    public void resetState()
    {
        // Reset runs postInitialize, which does the base reset; an override of postInitialize
        // without super skips it.
        postInitialize();
    }

    public void postInitialize()
    {
        super.resetState();
    }

    /**
     * Forwards to getInstanceClass, so overriding that one changes both answers.
     */
    @Override
    public Class getElementClass()
    {
        return getInstanceClass();
    }

    @Override
    public Class getInstanceClass()
    {
        return super.getElementClass();
    }

    /**
     * The folder of the widget library the kind is listed under; the root unless the kind names one.
     */
    public String getPackagePath()
    {
        return "";
    }
}
