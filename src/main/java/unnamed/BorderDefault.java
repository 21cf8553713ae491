package unnamed;

/**
 * Descriptor of the border nodes that style properties refer to.
 */
public class BorderDefault extends NodeType
{
    /**
     * The single border descriptor, with the name border and id 0.
     */
    public static final BorderDefault INSTANCE = new BorderDefault("border", 0);

    protected BorderDefault(final String name, final int id)
    {
        super(name, id);
    }
}
