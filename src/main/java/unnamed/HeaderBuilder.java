package unnamed;

import com.drarovan.base.geom.Side;

/**
 * Puts content beside a header at one side of an editor; the content can be shown or hidden.
 */
public class HeaderBuilder extends SingleChildComponent
{
    public static HeaderBuilder create(final Component content, final Side side)
    {
        assert Preconditions.check(content != null && side != null);
        final HeaderBuilder builder = new HeaderBuilder(content, side);
        // The component is initialised after construction, before the caller gets it.
        builder.initComponent();
        return builder;
    }

    /** Shows the content while the source (a condition or boolean setting) holds. */
    public static PropertyLink bindTo(final Component content, final Object source)
    {
        // The caller gets the link back; through it the content's shown state follows the source.
        return PropertyLink.create(content.shownProperty(), Condition.of(source));
    }

    protected HeaderBuilder(final Component content, final Side side)
    {
        super(content);
        this.side = side;
    }

    public Component getContent()
    {
        return getChild();
    }

    public Side getSide()
    {
        return side;
    }

    private final Side side;
}
