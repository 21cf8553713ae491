package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor base of the item kinds: the descriptors that the item nodes give at their
 * BaseObject6 level. {@link #INSTANCE} describes the named items ({@link Snapshot}): the
 * keys of their name, title, path, category and summary.
 */
public abstract class ItemKind extends BaseObjectType implements ActionType, EntryKind, ElementKindView, ListKind,
    LabelKind, PropertyKind
{
    /**
     * Id 0; the anonymous subclass ties this descriptor to Snapshot nodes.
     */
    public static final ItemKind INSTANCE = new ItemKind("named_item", 0)
    {
        @Override
        public Class getInstanceClass()
        {
            // Must name the same class that createInstance builds.
            return Snapshot.class;
        }

        @Override
        protected AbstractNode createInstance()
        {
            return new Snapshot();
        }
    };

    protected ItemKind(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each key is looked up by name on this descriptor at every call.
     */
    public DescriptorKey getNameProperty()
    {
        return key("name");
    }

    public DescriptorKey getTitleProperty()
    {
        return key("title");
    }

    public DescriptorKey getPathProperty()
    {
        return key("path");
    }

    public DescriptorKey getCategoryProperty()
    {
        return key("category");
    }

    public DescriptorKey getSummaryProperty()
    {
        return key("summary");
    }
}
