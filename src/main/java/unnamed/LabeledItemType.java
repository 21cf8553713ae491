package unnamed;

/**
 * Descriptor of the labeled items ({@link BoldSmallerHeader}), with the keys of their name and
 * text; the first commit gives it no id of its own.
 */
public class LabeledItemType extends BaseObjectType
{
    /**
     * The only instance; the constructor is private.
     */
    public static final LabeledItemType INSTANCE = new LabeledItemType();

    private LabeledItemType()
    {
        super("labeled_item", 0);
    }

    @Override
    public Class getElementClass()
    {
        // Elements of this type are BoldSmallerHeader.
        return BoldSmallerHeader.class;
    }

    public DescriptorKey getNameField()
    {
        // The keys are looked up by these names.
        return key("name");
    }

    public DescriptorKey getTextField()
    {
        return key("text");
    }
}
