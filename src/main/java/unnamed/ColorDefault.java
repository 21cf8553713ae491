package unnamed;

/**
 * Descriptor of the colour nodes that style properties refer to.
 */
public class ColorDefault extends NodeType
{
    public static final ColorDefault INSTANCE = new ColorDefault("color", 0);

    /**
     * DEFAULT and defaultValue are the same instance as INSTANCE, so identity checks against any
     * of them agree.
     */
    public static final ColorDefault DEFAULT = INSTANCE;

    public static final ColorDefault defaultValue = INSTANCE;

    protected ColorDefault(final String name, final int id)
    {
        super(name, id);
    }
}
