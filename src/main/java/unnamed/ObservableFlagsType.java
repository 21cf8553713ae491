package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the track flag holders ({@link AbstractObservableFlags}): creates them and gives
 * the keys of their eight flags.
 */
public class ObservableFlagsType extends SnapshotKind implements ElementKindView, DescriptorType, ListKind, BindingKind,
    MapperKind, DevicePortKind, GroupContext, LayerTypeInfo, CategorySource
{
    /**
     * The one shared descriptor of the flag holders, named observable_flags with id 0.
     */
    public static final ObservableFlagsType INSTANCE = new ObservableFlagsType("observable_flags", 0);

    protected ObservableFlagsType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each node this descriptor creates is a new ObservableFlags.
        return new ObservableFlags();
    }

    /**
     * Each of the eight key methods returns the key for the string it passes to key, so changing a
     * string changes which flag is named.
     */
    public DescriptorKey armedKind()
    {
        return key("armed");
    }

    public DescriptorKey mutedKind()
    {
        return key("muted");
    }

    public DescriptorKey soloedKind()
    {
        return key("soloed");
    }

    public DescriptorKey recordingKind()
    {
        return key("recording");
    }

    public DescriptorKey selectedKind()
    {
        return key("selected");
    }

    public DescriptorKey visibleKind()
    {
        return key("visible");
    }

    public DescriptorKey expandedKind()
    {
        return key("expanded");
    }

    public DescriptorKey lockedKind()
    {
        return key("locked");
    }
}
