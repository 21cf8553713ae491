package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the clip slots ({@link ClipSlotData}) with the keys of their properties; the first
 * commit gives it no id of its own.
 */
public class ClipSlotKeys extends PropertyKeys
{
    /**
     * The shared descriptor; each key method looks up its key by name on every call.
     */
    public static final ClipSlotKeys INSTANCE = new ClipSlotKeys("clip_slot", 0);

    protected ClipSlotKeys(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey modeKey()
    {
        return key("mode");
    }

    public DescriptorKey mutedKey()
    {
        return key("muted");
    }

    public DescriptorKey startTypeKey()
    {
        return key("start_type");
    }

    public DescriptorKey soloedKey()
    {
        return key("soloed");
    }

    public DescriptorKey launchQuantizationKey()
    {
        return key("launch_quantization");
    }

    @Override
    protected AbstractNode createNode()
    {
        // Nodes come from ClipSlotData.create, so each one is initialised before use.
        return ClipSlotData.create();
    }
}
