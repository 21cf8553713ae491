package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

/**
 * Descriptor base of the automation track header kinds: a singleton with a name and a numeric id,
 * set up by {@link #initialize()} and {@link #reset()}.
 */
public abstract class AbstractAutomationTrackHeaderWidget extends ItemWidgetDefinition
{
    /**
     * The parameters every kind of this family inherits.
     */
    public static final List FIELDS = PARAMETERS;

    protected AbstractAutomationTrackHeaderWidget(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        initialize();
    }

    public void initialize()
    {
        // A kind that inherits another list overrides initialize or passes its list to configure.
        configure(FIELDS);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void configure(final List fields)
    {
        inheritParameters(fields);
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Each step here can be overridden, and all of them end in createItem.
        return createRenderer();
    }

    protected AbstractNode createRenderer()
    {
        return createEditor();
    }

    protected AbstractItem createEditor()
    {
        // Throws ClassCastException if createItem returns a node that is not an AbstractItem.
        return (AbstractItem) createItem();
    }
}
