package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the styled elements: the keys their document, style, visibility, value and parent
 * are recorded and notified under. An element owns its style and only refers to its parent.
 */
public class ElementSpec extends Context2
{
    /**
     * This is the shared descriptor, with id 0.
     */
    public static final ElementSpec DEFAULT = new ElementSpec("styled_element", 0);

    protected ElementSpec(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // This must name the same class that createInstance builds.
        return ElementCopy.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ElementCopy();
    }

    public DescriptorKey documentKey()
    {
        return key("document");
    }

    public ReferenceProperty styleKey()
    {
        return styleKey;
    }

    public DescriptorKey visibilityKey()
    {
        return key("visibility");
    }

    public DescriptorKey valueKey()
    {
        return key("value");
    }

    public ReferenceProperty parentKey()
    {
        return parentKey;
    }

    /**
     * Unlike the other keys, style and parent are reference properties held in fields, so each
     * call returns the same instance.
     */
    private final ReferenceProperty styleKey = new ReferenceProperty(this, "style", ReferenceStrength.STRONG);
    private final ReferenceProperty parentKey = new ReferenceProperty(this, "parent", ReferenceStrength.SHARED);
}
