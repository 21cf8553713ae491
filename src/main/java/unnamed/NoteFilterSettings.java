package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the note filters ({@link NoteFilterCopy}): creates them and gives the fields their
 * input binding, controller, parent and children sit in and the keys of their other properties.
 */
public class NoteFilterSettings extends ContextHolder
{
    /**
     * The shared descriptor, named "note_filter" with id 0; subclasses use the protected
     * constructor.
     */
    public static final NoteFilterSettings DEFAULT = new NoteFilterSettings("note_filter", 0);

    protected NoteFilterSettings(final String name, final int id)
    {
        super(name, id);
    }

    /** A new filter, set up as a filter built new is: its input binding and controller are created. */
    @Override
    protected AbstractNode createNode()
    {
        final NoteFilterCopy filter = new NoteFilterCopy();
        // onInit runs before the filter is returned, so callers of createNode get a filter with
        // its input binding and controller already created.
        filter.onInit();
        return filter;
    }

    public ReferenceProperty inputKey()
    {
        return inputKey;
    }

    public ReferenceProperty controllerKey()
    {
        return controllerKey;
    }

    public ReferenceProperty parentKey()
    {
        return parentKey;
    }

    public ReferenceProperty childrenKey()
    {
        return childrenKey;
    }

    public DescriptorKey activeKey()
    {
        // Each key method looks its name up again through key() on every call; a misspelled name
        // here is not caught by the compiler.
        return key("active");
    }

    public DescriptorKey valueKey()
    {
        return key("value");
    }

    public DescriptorKey targetKey()
    {
        return key("target");
    }

    public DescriptorKey childKey()
    {
        return key("child");
    }

    public DescriptorKey mutedKey()
    {
        return key("muted");
    }

    public DescriptorKey octaveKey()
    {
        return key("octave");
    }

    public DescriptorKey filteredKey()
    {
        return key("filtered");
    }

    public DescriptorKey soloKey()
    {
        return key("solo");
    }

    public DescriptorKey lockedKey()
    {
        return key("locked");
    }

    public DescriptorKey bypassKey()
    {
        return key("bypass");
    }

    public DescriptorKey itemsKey()
    {
        return key("items");
    }

    public DescriptorKey visibleKey()
    {
        return key("visible");
    }

    public DescriptorKey armedKey()
    {
        return key("armed");
    }

    public DescriptorKey ownerKey()
    {
        return key("owner");
    }

    public DescriptorKey enabledKey()
    {
        return key("enabled");
    }

    public DescriptorKey noteFilterKey()
    {
        // This key's name is the same string as the descriptor's name; the two are still separate
        // lookups.
        return key("note_filter");
    }

    public DescriptorKey selectedKey()
    {
        return key("selected");
    }

    public DescriptorKey collapsedKey()
    {
        return key("collapsed");
    }

    public DescriptorKey labelKey()
    {
        return key("label");
    }

    public DescriptorKey modeKey()
    {
        return key("mode");
    }

    public DescriptorKey readyKey()
    {
        return key("ready");
    }

    public DescriptorKey priorityKey()
    {
        return key("priority");
    }

    public DescriptorKey channelFilterKey()
    {
        // Keys with two words use an underscore, as "channel_filter" does.
        return key("channel_filter");
    }

    /**
     * These four are built once per descriptor, unlike the keys above, so the same object comes
     * back on each call.
     */
    private final ReferenceProperty inputKey = new ReferenceProperty(this, "input", ReferenceStrength.STRONG);
    private final ReferenceProperty controllerKey = new ReferenceProperty(this, "controller", ReferenceStrength.STRONG);
    /**
     * Parent alone is SHARED: the filter owns what sits under input, controller and children, such
     * as its NoteChild nodes, but not its parent.
     */
    private final ReferenceProperty parentKey = new ReferenceProperty(this, "parent", ReferenceStrength.SHARED);
    private final ReferenceProperty childrenKey = new ReferenceProperty(this, "children", ReferenceStrength.STRONG);
}
