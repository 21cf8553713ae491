package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the colour items ({@link ColorItem}), with the key of their colour.
 */
public class ColorItemType extends ParameterType
{
    public static final ColorItemType INSTANCE = new ColorItemType("color_item", 0);

    protected ColorItemType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return ColorItem.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Must create the class that getInstanceClass names, ColorItem.
        return new ColorItem();
    }

    public DescriptorKey colorField()
    {
        // The key of the field named color on this descriptor's items.
        return key("color");
    }
}
