package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the markers ({@link DefaultMarker}): the keys of their clip, dot style, colour and
 * size.
 */
public class MarkerType extends ParameterType9 implements IntParameterHandle, IndexTag
{
    /**
     * The shared descriptor of the markers.
     */
    public static final MarkerType INSTANCE = new MarkerType("marker", 0);

    protected MarkerType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each node this descriptor creates is a DefaultMarker, unless a subclass overrides this
        // method.
        return new DefaultMarker();
    }

    public DescriptorKey clipField()
    {
        // Each call looks the key up by its name.
        return key("clip");
    }

    public DescriptorKey dotStyleField()
    {
        return key("dot_style");
    }

    public DescriptorKey colorField()
    {
        return key("color");
    }

    public DescriptorKey sizeField()
    {
        return key("size");
    }
}
