package unnamed;

/**
 * A preset found by a preset search: its name, category and creator; the concrete class of
 * {@link AbstractPresetBase}, created by {@link PresetDescriptor}.
 */
public class Preset extends AbstractPresetBase implements ParameterNode
{
    /**
     * Used by PresetDescriptor.createInstance. Name, category and creator stay null.
     */
    Preset()
    {
        this(null, null, null);
    }

    public Preset(final String name, final String category, final String creator)
    {
        this.name = name;
        this.category = category;
        this.creator = creator;
    }

    public String getName()
    {
        return name;
    }

    /**
     * The node that holds this preset, or null while it sits in none.
     */
    @Override
    public Container3 getOwnerNode()
    {
        // Only a Container3 parent counts as the owner. Any other parent, or none, gives null.
        final com.drarovan.ramona.core.AbstractNode parent = getParentNode();
        return parent instanceof Container3 ? (Container3) parent : null;
    }

    public String getCategory()
    {
        return category;
    }

    public String getCreator()
    {
        return creator;
    }

    private final String name;
    private final String category;
    private final String creator;
}
