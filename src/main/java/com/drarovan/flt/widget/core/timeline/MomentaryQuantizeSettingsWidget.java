/*
 * Singleton descriptor for MomentaryQuantizeSettings that adds no properties of its own. At
 * initialize it registers only the inherited quantize-settings properties. It reports its instance
 * class and package path, and creates a new MomentaryQuantizeSettings whenever an item or a node
 * is requested.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

public class MomentaryQuantizeSettingsWidget
extends QuantizeSettingsWidgetBase
{
    public static final MomentaryQuantizeSettingsWidget INSTANCE = new MomentaryQuantizeSettingsWidget();


    /**
     * The private constructor keeps INSTANCE as the only descriptor. The name and the number are
     * handed unchanged to the base class.
     */
    private MomentaryQuantizeSettingsWidget()
    {
        super("momentary_quantize_settings_widget", 5070);
    }


    @Override
    public void initialize()
    {
        collectProperties(QuantizeSettingsWidgetBase.PROPERTIES);
    }


    @Override
    protected void collectProperties(final List changed)
    {
        super.collectProperties(changed);
    }


    @Override
    public void postInitialize()
    {
        super.postInitialize();
    }


    @Override
    public Class getInstanceClass()
    {
        return MomentaryQuantizeSettings.class;
    }


    protected MomentaryQuantizeSettings createWidgetModel()
    {
        return new MomentaryQuantizeSettings();
    }


    @Override
    public boolean isAbstract()
    {
        return false;
    }


    @Override
    public String getPackagePath()
    {
        return "core/timeline";
    }


    @Override
    protected AbstractItem createItem()
    {
        // Both createItem and createNode route through createWidgetModel, so each request yields a
        // separate new model object.
        return createWidgetModel();
    }


    @Override
    protected AbstractNode createNode()
    {
        return createWidgetModel();
    }
}
