package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the kinds of nodes; {@link #PROPERTY} describes the theme's property nodes
 * ({@link DefaultPropertyNode}): the fields of their four colour references and the keys of their
 * width, ratio, factor and count.
 */
public class NodeKind extends Context3
{
    /**
     * An anonymous subclass, so property nodes come out as DefaultPropertyNode. CATEGORY has no
     * such override, and both kinds use id 0.
     */
    public static final NodeKind PROPERTY = new NodeKind("property_node", 0)
    {
        @Override
        protected AbstractNode createNode()
        {
            return new DefaultPropertyNode();
        }
    };

    /** The kind of the category nodes of a tree ({@link CategoryNode}). */
    public static final NodeKind CATEGORY = new NodeKind("category_node", 0);

    protected NodeKind(final String name, final int id)
    {
        super(name, id);
    }

    public ReferenceProperty firstContext()
    {
        // These strings, and the key names below, are the names passed to field and key. Changing
        // one changes what is asked for.
        return field("first");
    }

    public ReferenceProperty secondContext()
    {
        return field("second");
    }

    public ReferenceProperty thirdContext()
    {
        return field("third");
    }

    public ReferenceProperty fourthContext()
    {
        return field("fourth");
    }

    public DescriptorKey widthContext()
    {
        return key("width");
    }

    public DescriptorKey ratioContext()
    {
        return key("ratio");
    }

    public DescriptorKey factorContext()
    {
        return key("factor");
    }

    public DescriptorKey countContext()
    {
        return key("count");
    }
}
