package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A named theme colour: a node that a theme's colour bank and the styles that draw with it hold.
 */
public class Target4 extends ColorNode implements TargetRef, Paint
{
    /** The colour reference that stands for "no colour of its own". */
    public static final Target4 DEFAULT = create ("Default", Color.DEFAULT);

    /**
     * Sets the fields directly, without the setters' null checks; DEFAULT is built this way.
     */
    public static Target4 create (final String name, final Color color)
    {
        final Target4 target = new Target4 ();
        target.name = name;
        target.color = color;
        return target;
    }

    /**
     * Protected, so subclasses such as ThemeColor can be built and then named through the setters.
     */
    protected Target4 ()
    {
    }

    public String getName ()
    {
        return name;
    }

    protected void setName (final String name)
    {
        assert Preconditions.check (name != null);
        this.name = name;
    }

    public Color getColor ()
    {
        return color;
    }

    /** Replaces the colour this reference stands for. */
    public void setBackground (final Color color)
    {
        assert Preconditions.check (color != null);
        this.color = color;
    }

    /** The colour that the given widget draws with. */
    public Color resolve (final Object widget)
    {
        // Every widget gets the same colour; the widget argument does not change the result.
        return color;
    }

    public Target4 copy ()
    {
        // The copy is made by ParameterCopier, not through the constructor or create.
        return new ParameterCopier ().copy (this);
    }

    public BlendModes getBlendMode ()
    {
        return blendMode;
    }

    /** How the colour is laid over what is under it. */
    public void setBlendMode (final BlendModes blendMode)
    {
        assert Preconditions.check (blendMode != null);
        this.blendMode = blendMode;
    }

    private String name;
    private Color color;
    /**
     * New references blend normally until setBlendMode changes it.
     */
    private BlendModes blendMode = BlendModes.NORMAL;
}
