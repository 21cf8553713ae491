package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the named items ({@link AbstractNamedItem3}): creates them and gives the keys of
 * their name, text, label and enabled flag.
 */
public class NamedItemKind extends DomainRef2 implements DomainView, Controller
{
    /**
     * The single shared descriptor; NamedItem3.getContext returns it.
     */
    public static final NamedItemKind INSTANCE = new NamedItemKind("named_text_item", 0);

    protected NamedItemKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a NamedItem3.
        return new NamedItem3();
    }

    public DescriptorKey getNameKey()
    {
        // Each getter looks up its key by a fixed string.
        return key("name");
    }

    public DescriptorKey getTextKey()
    {
        return key("text");
    }

    public DescriptorKey getLabelKey()
    {
        return key("label");
    }

    public DescriptorKey getEnabledKey()
    {
        return key("enabled");
    }
}
