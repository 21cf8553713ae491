package unnamed;

/**
 * A button skin with margins, whose inputs are typed as Input.
 */
public class Container2 extends ButtonSkin implements ContainerRef
{
    public static Container2 create(final String scope, final ButtonDefinition definition)
    {
        // The skin is initialized and built before its insets are set from the layout.
        final Container2 container = new Container2();
        container.initialize(scope, definition);
        container.build();
        container.setInsets(definition.getLayout().getGain());
        // This is checked only when assertions are on.
        assert Assert.isTrue(container.isBuilt());
        return container;
    }

    /**
     * Protected so that callers use create, which also builds the skin and sets its insets.
     */
    protected Container2()
    {
    }

    @Override
    public Input getFirstInput()
    {
        // Throws ClassCastException if the inherited input is not an Input; the same holds for the
        // second and third inputs.
        return (Input) super.getFirstInput();
    }

    @Override
    public Input getSecondInput()
    {
        return (Input) super.getSecondInput();
    }

    @Override
    public Input getThirdInput()
    {
        return (Input) super.getThirdInput();
    }

    public int getTop()
    {
        return top;
    }

    public void setTop(final int top)
    {
        this.top = top;
    }

    public int getRight()
    {
        return right;
    }

    public void setRight(final int right)
    {
        this.right = right;
    }

    public int getBottom()
    {
        return bottom;
    }

    public void setBottom(final int bottom)
    {
        this.bottom = bottom;
    }

    public int getLeft()
    {
        return left;
    }

    public void setLeft(final int left)
    {
        this.left = left;
    }

    /** Gives the skin its own mouse-over input. */
    public void setSecondInputSetting(final Input input)
    {
        // The input must also be a Source, or the cast throws ClassCastException.
        setSecondInput((Source) input);
    }

    /** The colour of the label in every state. */
    public void setLabelColor(final Target4 color)
    {
        setForeground(color);
    }

    public void setMargins(final int top, final int right, final int bottom, final int left)
    {
        // The arguments run clockwise from the top: top, right, bottom, left.
        setTop(top);
        setRight(right);
        setBottom(bottom);
        setLeft(left);
    }

    private int top;
    private int right;
    private int bottom;
    private int left;
}
