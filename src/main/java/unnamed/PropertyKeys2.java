package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of property beans: creates {@link Duplicate}s and gives the keys of their properties.
 */
public class PropertyKeys2 extends TypeInfo2 implements PropertyKeySet
{
    /**
     * The one shared descriptor, registered as property_bean with id 0.
     */
    public static final PropertyKeys2 INSTANCE = new PropertyKeys2();

    private PropertyKeys2()
    {
        super("property_bean", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must match the class createInstance builds; both name Duplicate.
        return Duplicate.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new Duplicate();
    }

    /**
     * Each key is named in snake_case after its method, e.g. displayNameKey gives display_name.
     * Renaming a string changes which key is used.
     */
    @Override
    public DescriptorKey nameKey()
    {
        return key("name");
    }

    @Override
    public DescriptorKey displayNameKey()
    {
        return key("display_name");
    }

    @Override
    public DescriptorKey descriptionKey()
    {
        return key("description");
    }

    @Override
    public DescriptorKey tooltipKey()
    {
        return key("tooltip");
    }

    @Override
    public DescriptorKey labelKey()
    {
        return key("label");
    }

    @Override
    public DescriptorKey categoryKey()
    {
        return key("category");
    }

    @Override
    public DescriptorKey groupKey()
    {
        return key("group");
    }

    @Override
    public DescriptorKey aliasKey()
    {
        return key("alias");
    }

    @Override
    public DescriptorKey pathKey()
    {
        return key("path");
    }

    @Override
    public DescriptorKey identifierKey()
    {
        return key("identifier");
    }

    @Override
    public DescriptorKey noteKey()
    {
        return key("note");
    }
}
