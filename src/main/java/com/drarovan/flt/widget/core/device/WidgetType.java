package com.drarovan.flt.widget.core.device;

import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseObjectType;
import unnamed.ChildListField;

/**
 * Descriptor base of the device panel's widget kinds: a singleton with a name and a numeric id,
 * the class of its widgets, and, for kinds that hold other widgets, the field of its child widgets.
 */
public abstract class WidgetType extends BaseObjectType
{
    /** The parameters every widget kind inherits. */
    public static final List DEFAULT_CHILDREN = PARAMETERS;

    protected WidgetType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // A kind that inherits another list overrides loadDefaults or passes its list to
        // loadItems.
        loadDefaults();
    }

    public void loadDefaults()
    {
        loadItems(DEFAULT_CHILDREN);
    }

    /** Collects the given inherited parameters, then those of this kind. */
    protected void loadItems(final List children)
    {
        inheritParameters(children);
    }

    /** A kind that holds child widgets adds their field after the inherited parameters. */
    @Override
    protected void addParameters(final List list)
    {
        // The child field goes last, after the inherited parameters and this kind's own.
        super.addParameters(list);
        if (supportsChildren())
        {
            // Reached only when supportsChildren is true, since the default getChildWidgetsType
            // throws.
            addParameter(getChildWidgetsType(), list);
        }
    }

    @Override
    public void resetState()
    {
        reset();
    }

    /** Runs after the parameters are collected. */
    public void reset()
    {
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        return getWidgetClass();
    }

    /** The class of the widgets of this kind. */
    public abstract Class getWidgetClass();

    /** Whether the widgets of this kind hold child widgets. */
    public boolean supportsChildren()
    {
        return false;
    }

    /** The field of the child widgets, for the kinds that hold them. */
    public ChildListField getChildWidgetsType()
    {
        // A kind that returns true from supportsChildren must override this too, or collecting its
        // parameters throws.
        throw new IllegalStateException(getName() + " holds no child widgets");
    }

    /** Whether the widgets of this kind are left out when a document is saved; set by the "transient" attribute. */
    public boolean isTransient()
    {
        // Only Boolean.TRUE counts. A missing attribute or any other value means the kind is not
        // transient.
        return Boolean.TRUE.equals(getAttribute("transient"));
    }

    /** Where the resources of the widgets of this kind are found. */
    public String getResourcePath()
    {
        return getName();
    }

    /** A widget of this kind for a new place in the panel. */
    public AbstractNode newWidgetNode()
    {
        return createWidgetNode();
    }

    @Override
    protected AbstractNode createItem()
    {
        // Both creation paths go through createWidgetNode, so overriding it changes both.
        return createWidgetNode();
    }

    /** A new widget: an instance of the widget class. */
    protected AbstractNode createWidgetNode()
    {
        return super.createItem();
    }
}
