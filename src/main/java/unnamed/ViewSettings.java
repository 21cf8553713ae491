package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link Track2} nodes: creates them and gives the keys of their sixteen flags.
 */
public class ViewSettings extends TypeInfo2
{
    /**
     * The only instance, since the constructor is private.
     */
    public static final ViewSettings INSTANCE = new ViewSettings();

    private ViewSettings()
    {
        // Id 0, with the name "track_view_settings".
        super("track_view_settings", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return Track2.class;
    }

    /**
     * Must stay in step with getInstanceClass: both name Track2.
     */
    @Override
    protected AbstractNode createInstance()
    {
        return new Track2();
    }

    /**
     * Each of the sixteen flag methods below returns the key for its own name string. A new key is
     * added as one more method of this form.
     */
    public DescriptorKey enabledParameter()
    {
        return key("enabled");
    }

    public DescriptorKey expandedParameter()
    {
        return key("expanded");
    }

    public DescriptorKey armedParameter()
    {
        return key("armed");
    }

    public DescriptorKey mutedParameter()
    {
        return key("muted");
    }

    public DescriptorKey soloedParameter()
    {
        return key("soloed");
    }

    public DescriptorKey visibleParameter()
    {
        return key("visible");
    }

    public DescriptorKey activatedParameter()
    {
        return key("activated");
    }

    public DescriptorKey selectableParameter()
    {
        return key("selectable");
    }

    public DescriptorKey editableParameter()
    {
        return key("editable");
    }

    public DescriptorKey litParameter()
    {
        return key("lit");
    }

    public DescriptorKey playableParameter()
    {
        return key("playable");
    }

    public DescriptorKey renamableParameter()
    {
        return key("renamable");
    }

    public DescriptorKey foldableParameter()
    {
        return key("foldable");
    }

    public DescriptorKey reorderableParameter()
    {
        return key("reorderable");
    }

    public DescriptorKey deletableParameter()
    {
        return key("deletable");
    }

    public DescriptorKey duplicableParameter()
    {
        return key("duplicable");
    }
}
