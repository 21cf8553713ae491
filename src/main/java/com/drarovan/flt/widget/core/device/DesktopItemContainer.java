/*
 * A singleton widget type that passes an identifier and a number to its base constructor and
 * produces DesktopItemWidget nodes. It reports that it takes children and is not transient. It
 * builds its child-widget list field on first request. newWidgetNode and createWidgetNode differ:
 * the first hands out the shared default widget, while the second makes a new one.
 */
package com.drarovan.flt.widget.core.device;

import java.util.List;

import unnamed.ReferenceStrength;
import unnamed.ChildListField;
import unnamed.Invariants2;

public class DesktopItemContainer extends WidgetType
{
    /**
     * Private, so INSTANCE is the only object of this type.
     */
    private DesktopItemContainer()
    {
        super("desktop_item_container", 2645);
    }
    
    @Override
    public void loadDefaults()
    {
        loadItems(WidgetType.DEFAULT_CHILDREN);
    }
   
    @Override
    protected void loadItems(List children)
    {
        super.loadItems(children);
    }
    
    @Override
    public void reset()
    {
        super.reset();
    }
    
    @Override
    public Class getWidgetClass()
    {
        return DesktopItemWidget.class;
    }
    
    protected DesktopItemWidget newWidget()
    {
        return new DesktopItemWidget();
    }

    @Override
    public boolean supportsChildren()
    {
        return true;
    }

    public DesktopItemWidget getDefaultWidget()
    {
        return DesktopItemWidget.getDefault();
    }

    @Override
    public boolean isTransient()
    {
        return false;
    }

    @Override
    public String getResourcePath()
    {
        return "core/device";
    }
    
    // Created lazily on first access.
    @Override
    public ChildListField getChildWidgetsType()
    {
        // childWidgetsType is static and starts null, so the first call from anywhere builds it
        // and later calls reuse it. It is passed INSTANCE, which is only assigned once class
        // initialization has reached that field.
        if (childWidgetsType == null)
        {
            childWidgetsType = new ChildListField("child_widgets", 7599, INSTANCE, ChildWidgetType.INSTANCE, ReferenceStrength.SHARED, "child_widget", 0, null, 385);
        }
        assert (Invariants2.check(childWidgetsType != null));
        return childWidgetsType;
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode newWidgetNode()
    {
        // Returns the one shared widget from DesktopItemWidget.getDefault, so repeated calls give
        // the same object. createWidgetNode gives a fresh widget on each call.
        return getDefaultWidget();
    }


    @Override
    protected com.drarovan.ramona.core.AbstractNode createWidgetNode()
    {
        return newWidget();
    }

    public static final DesktopItemContainer INSTANCE = new DesktopItemContainer();
    private static ChildListField childWidgetsType = null;
}
