package unnamed;

/**
 * Descriptor of {@link ParameterizedObject}s: gives the keys of their title, description,
 * colour, position, size and active flag.
 */
public class ParameterizedObjectTarget extends ParameterType9 implements Target
{
    /**
     * The one shared descriptor; the private constructor makes only this instance.
     */
    public static final ParameterizedObjectTarget INSTANCE = new ParameterizedObjectTarget();

    private ParameterizedObjectTarget()
    {
        super("parameterized_object", 0);
    }

    /**
     * Each override answers with the key that key() gives for its string.
     */
    @Override
    public DescriptorKey titleParameter()
    {
        return key("title");
    }

    @Override
    public DescriptorKey descriptionParameter()
    {
        return key("description");
    }

    @Override
    public DescriptorKey colorParameter()
    {
        return key("color");
    }

    /**
     * Position and size have one key per axis: x and y, width and height.
     */
    @Override
    public DescriptorKey xPositionParameter()
    {
        return key("x_position");
    }

    @Override
    public DescriptorKey yPositionParameter()
    {
        return key("y_position");
    }

    @Override
    public DescriptorKey widthParameter()
    {
        return key("width");
    }

    @Override
    public DescriptorKey heightParameter()
    {
        return key("height");
    }

    /**
     * The same "active" string that other descriptors in this package also pass to key().
     */
    @Override
    public DescriptorKey activeParameter()
    {
        return key("active");
    }
}
