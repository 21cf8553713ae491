package unnamed;

/**
 * Descriptor of the parameters built on {@link ParameterBase}: the keys of their properties and of
 * the calls that automation writes.
 */
public abstract class ParameterBaseClass<T> extends ParameterType9<T> implements NodeClass, ObjectClass, DocumentClass, EntityClass,
    Controller
{
    protected ParameterBaseClass(final String name, final int id)
    {
        super(name, id);
        // Both field descriptors are made once here, so each accessor always returns the same
        // object. Both hold their nodes with STRONG reference strength.
        modulationField = new FieldDescriptor(this, "modulation", ReferenceStrength.STRONG);
        itemsField = new FieldDescriptor(this, "items", ReferenceStrength.STRONG);
    }

    /** The field that holds the parameter's modulation node. */
    public FieldDescriptor modulationField()
    {
        return modulationField;
    }

    /** The field that holds the items created per display name. */
    public FieldDescriptor itemsField()
    {
        return itemsField;
    }

    public DescriptorKey nameField()
    {
        // The string is the key's name. Renaming one changes which property or call the key stands
        // for, so it must match the keys automation writes.
        return key("name");
    }

    public DescriptorKey commentField()
    {
        return key("comment");
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    public DescriptorKey colorField()
    {
        return key("color");
    }

    public DescriptorKey secondaryColorField()
    {
        return key("secondary_color");
    }

    public DescriptorKey switchedField()
    {
        return key("switched");
    }

    public DescriptorKey valueField()
    {
        return key("value");
    }

    public DescriptorKey lockedField()
    {
        return key("locked");
    }

    public DescriptorKey actionField()
    {
        return key("action");
    }

    public DescriptorKey pinnedField()
    {
        return key("pinned");
    }

    public DescriptorKey hiddenField()
    {
        // hidden and visible are separate keys; nothing here derives one from the other.
        return key("hidden");
    }

    public DescriptorKey visibleField()
    {
        return key("visible");
    }

    public DescriptorKey multiplierField()
    {
        return key("multiplier");
    }

    public DescriptorKey lengthField()
    {
        return key("length");
    }

    public DescriptorKey offsetField()
    {
        return key("offset");
    }

    public DescriptorKey startTypeField()
    {
        return key("start_type");
    }

    public DescriptorKey alternateStartTypeField()
    {
        // Each alternate_ key is separate from its plain key; nothing here links their values.
        return key("alternate_start_type");
    }

    public DescriptorKey quantizationField()
    {
        return key("quantization");
    }

    public DescriptorKey alternateQuantizationField()
    {
        return key("alternate_quantization");
    }

    public DescriptorKey clipModeField()
    {
        return key("clip_mode");
    }

    public DescriptorKey alternateClipModeField()
    {
        return key("alternate_clip_mode");
    }

    public DescriptorKey expandedField()
    {
        return key("expanded");
    }

    public DescriptorKey indexField()
    {
        return key("index");
    }

    public DescriptorKey positionField()
    {
        return key("position");
    }

    public DescriptorKey selectedIndexField()
    {
        return key("selected_index");
    }

    public DescriptorKey shiftField()
    {
        return key("shift");
    }

    public DescriptorKey targetIndexField()
    {
        return key("target_index");
    }

    /**
     * The ...Method keys name the calls that automation writes, not stored properties.
     */
    public DescriptorKey toggleMethod()
    {
        return key("toggle");
    }

    public DescriptorKey selectMethod()
    {
        return key("select");
    }

    public DescriptorKey useClipMethod()
    {
        return key("use_clip");
    }

    public DescriptorKey markClipSlotMethod()
    {
        return key("mark_clip_slot");
    }

    public DescriptorKey commandMethod()
    {
        return key("command");
    }

    public DescriptorKey triggerAtMethod()
    {
        return key("trigger_at");
    }

    private final FieldDescriptor modulationField;

    private final FieldDescriptor itemsField;
}
