package unnamed;

/**
 * Base of the components that align and pad what they show within their bounds.
 */
public abstract class AlignedComponent extends Component
{
    protected AlignedComponent()
    {
    }

    public Alignment getAlignment()
    {
        return alignment;
    }

    @Override
    public void setAlignment(final Alignment alignment)
    {
        assert Preconditions.check(alignment != null);
        this.alignment = alignment;
        // A new alignment moves the content, so layout has to run again; the same holds for
        // padding below.
        requestLayout();
    }

    /** The room kept free inside the bounds. */
    protected Padding getContentPadding()
    {
        return padding;
    }

    public void setPadding(final Padding padding)
    {
        assert Preconditions.check(padding != null);
        this.padding = padding;
        requestLayout();
    }

    /**
     * By default content is left-aligned, with the padding from Padding.create().
     */
    private Alignment alignment = Alignment.LEFT;
    private Padding padding = Padding.create();
}
