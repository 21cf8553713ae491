package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;
import unnamed.BaseObjectType;
import com.drarovan.ramona.core.ModelNode;

/**
 * Descriptor base of widget kinds: a singleton with a name and a numeric id, set up by
 * {@link #initialize()} and {@link #completeInitialization()}, whose widgets are made new by its
 * factories.
 */
public abstract class WidgetDefinition extends BaseObjectType
{
    /**
     * The parameters every widget kind inherits.
     */
    public static final List DEFAULT_CHILDREN = PARAMETERS;

    /**
     * The same list object as DEFAULT_CHILDREN and PARAMETERS, so a change to one shows in all
     * three.
     */
    public static final List DEFAULT_PROPERTIES = PARAMETERS;

    protected WidgetDefinition(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Setup runs populateParameters, initialize, initDefaults, initChildren, initializeProperties
     * and then inheritParameters. A subclass that overrides one step without calling super skips
     * every later step.
     */
    @Override
    public void populateParameters()
    {
        initialize();
    }

    public void initialize()
    {
        initDefaults();
    }

    public void initDefaults()
    {
        initChildren(DEFAULT_CHILDREN);
    }

    protected void initChildren(final List children)
    {
        initializeProperties(children);
    }

    /**
     * Collects the given inherited parameters, then those of this kind.
     */
    protected void initializeProperties(final List objects)
    {
        inheritParameters(objects);
    }

    /**
     * Reset runs completeInitialization, then initLayout, then the base reset. An override of
     * either step that skips super leaves the base reset undone.
     */
    @Override
    public void resetState()
    {
        completeInitialization();
    }

    public void completeInitialization()
    {
        initLayout();
    }

    public void initLayout()
    {
        super.resetState();
    }

    /**
     * getElementClass, getInstanceClass and getWidgetClass all end in the base element class, so
     * overriding getWidgetClass changes all three.
     */
    @Override
    public Class getElementClass()
    {
        return getInstanceClass();
    }

    @Override
    public Class getInstanceClass()
    {
        return getWidgetClass();
    }

    public Class getWidgetClass()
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

    public String getPackagePath()
    {
        return getCategoryPath();
    }

    /**
     * Creation runs createContentFactory, createItem and createWidgetFactory down to the base
     * item. The cast in createWidgetFactory throws ClassCastException when the base item is not an
     * AbstractItem.
     */
    @Override
    protected AbstractNode createInstance()
    {
        return createContentFactory();
    }

    protected AbstractNode createContentFactory()
    {
        return createItem();
    }

    @Override
    protected AbstractNode createItem()
    {
        return createWidgetFactory();
    }

    /**
     * A new widget: an instance of the widget class.
     */
    protected AbstractItem createWidgetFactory()
    {
        return (AbstractItem) super.createItem();
    }

    /**
     * Throws ClassCastException when the widget made is not a ModelNode.
     */
    protected ModelNode createModelNode()
    {
        return (ModelNode) createItem();
    }
}
