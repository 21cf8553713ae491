package com.drarovan.flt.widget.core.device;

/**
 * Descriptor of the widgets a container widget holds: any device panel widget.
 */
public class ChildWidgetType extends WidgetType
{
    public static final ChildWidgetType INSTANCE = new ChildWidgetType();

    private ChildWidgetType()
    {
        super("child_widget", 0);
    }

    @Override
    public Class getWidgetClass()
    {
        // WidgetBase is the widest widget class here, so any device panel widget can be a child.
        return WidgetBase.class;
    }

    @Override
    public String getResourcePath()
    {
        // Resources for these widgets are looked up under this relative path.
        return "core/device";
    }
}
