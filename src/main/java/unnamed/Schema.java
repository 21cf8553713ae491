package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the connection nodes ({@link AbstractConnection3}): the fields their source,
 * target, links, ports, metadata, config and state sit in; the source, target and links are shared
 * theme nodes, the rest are owned.
 */
public class Schema extends Context3
{
    /**
     * The shared descriptor, named "link" with id 0.
     */
    public static final Schema INSTANCE = new Schema("link", 0);

    protected Schema(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Nodes of this descriptor are Track3 instances.
        return new Track3();
    }

    public ReferenceProperty sourceProperty()
    {
        // Source, target and both links are SHARED references; ports, metadata, config and state
        // use field's default strength, which makes them owned.
        return field("source", ReferenceStrength.SHARED);
    }

    public ReferenceProperty targetProperty()
    {
        return field("target", ReferenceStrength.SHARED);
    }

    public ReferenceProperty leftLinkProperty()
    {
        return field("left_link", ReferenceStrength.SHARED);
    }

    public ReferenceProperty inputPortProperty()
    {
        return field("input_port");
    }

    public ReferenceProperty outputPortProperty()
    {
        return field("output_port");
    }

    public ReferenceProperty rightLinkProperty()
    {
        return field("right_link", ReferenceStrength.SHARED);
    }

    public ReferenceProperty metadataProperty()
    {
        return field("metadata");
    }

    public ReferenceProperty configProperty()
    {
        return field("config");
    }

    public ReferenceProperty stateProperty()
    {
        return field("state");
    }
}
