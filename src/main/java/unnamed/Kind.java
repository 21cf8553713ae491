package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link TextSnapshot} text parameters: creates them and gives the keys of their
 * text and mode and the fields of their source and target references.
 */
public class Kind extends ParameterType9 implements ObjectKind, ComponentKind, NamedKind, BaseKind
{
    public static final Kind INSTANCE = new Kind();

    /**
     * Private: INSTANCE is the only descriptor of this kind, with id 0.
     */
    private Kind()
    {
        super("text_parameter", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new TextSnapshot();
    }

    /**
     * Text and mode are keys looked up by name; source and target are field descriptors made once
     * per descriptor.
     */
    public DescriptorKey textField()
    {
        return key("text");
    }

    public FieldDescriptor sourceField()
    {
        return sourceField;
    }

    public FieldDescriptor targetField()
    {
        return targetField;
    }

    public DescriptorKey modeField()
    {
        return key("mode");
    }

    /**
     * Source and target both use shared reference strength.
     */
    private final FieldDescriptor sourceField = new FieldDescriptor(this, "source", ReferenceStrength.SHARED);

    private final FieldDescriptor targetField = new FieldDescriptor(this, "target", ReferenceStrength.SHARED);
}
