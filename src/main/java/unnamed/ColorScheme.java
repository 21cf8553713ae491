package unnamed;

/**
 * A named colour scheme of the theme; the built-in ones come with the program, the others are
 * made from them.
 */
public class ColorScheme extends BaseNode2 implements ReferenceHolder
{
    public static ColorScheme create(final String name, final boolean builtIn)
    {
        final ColorScheme scheme = new ColorScheme();
        scheme.setName(name);
        scheme.builtIn = builtIn;
        return scheme;
    }

    /**
     * Protected so that schemes are made through create, which sets both the name and the flag.
     */
    protected ColorScheme()
    {
    }

    /** A new scheme with this scheme's name and built-in flag. */
    public ColorScheme copy()
    {
        // Nothing of this scheme beyond these two values reaches the copy, because create starts
        // from a new, empty scheme.
        return create(getName(), builtIn);
    }

    public boolean isBuiltIn()
    {
        return builtIn;
    }

    public void setBuiltIn(final boolean builtIn)
    {
        this.builtIn = builtIn;
    }

    private boolean builtIn;
}
