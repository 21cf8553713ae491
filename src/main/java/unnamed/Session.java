package unnamed;

/**
 * The session descriptor that every named container shares as its context: the fields of its
 * device and multi-value targets and the key of its name; it creates {@link ContainerCopy} nodes.
 */
public class Session extends Context3 implements DocumentContext, ContextSource, ActionContext
{
    public static final Session INSTANCE = new Session();

    /**
     * A private constructor: INSTANCE is the only session descriptor.
     */
    private Session()
    {
        super("session", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return ContainerCopy.class;
    }

    /** A new container, attached so that both its targets exist. */
    @Override
    protected ContainerCopy createInstance()
    {
        final ContainerCopy container = new ContainerCopy();
        // Attached before it is returned, so callers never see a container without its targets.
        container.onAttach();
        return container;
    }

    /** The session the program works in. */
    public static Session current()
    {
        return INSTANCE;
    }

    /** The device selected in the session, or null: the device the inspector shows. */
    public com.drarovan.ramona.core.Property selectedDevice()
    {
        return selectedDevice;
    }

    /**
     * Starts as null, meaning no device is selected.
     */
    private final com.drarovan.ramona.core.Property selectedDevice = new com.drarovan.ramona.core.ValueProperty(this, null);

    /** The field that holds a container's device target. */
    public ReferenceProperty getParameterHandle()
    {
        // The device target lives under the field key "primary".
        return field("primary");
    }

    /** The field that holds a container's multi-value target. */
    public ReferenceProperty getContainerCopy()
    {
        // The multi-value target lives under the field key "secondary".
        return field("secondary");
    }

    public DescriptorKey getNameChangeSource()
    {
        return key("name");
    }

    /** The session is the document context of the actions started in it. */
    @Override
    public DocumentContext getDocumentContext()
    {
        return this;
    }
}
