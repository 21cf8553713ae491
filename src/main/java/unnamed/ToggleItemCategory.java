package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link ToggleItem}s: creates them and gives the keys of their enabled and
 * bypassed flags.
 */
public class ToggleItemCategory extends ParameterType9 implements StateDescriptor, ToggleDescriptor
{
    /**
     * One shared descriptor; the private constructor keeps it the only instance.
     */
    public static final ToggleItemCategory INSTANCE = new ToggleItemCategory();

    private ToggleItemCategory()
    {
        super("toggle_item", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new ToggleItem();
    }

    public DescriptorKey enabledField()
    {
        // These key names pick the item's flags; renaming one changes which field is found.
        return key("enabled");
    }

    public DescriptorKey bypassedField()
    {
        return key("bypassed");
    }
}
