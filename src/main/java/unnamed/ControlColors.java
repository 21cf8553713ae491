package unnamed;

/**
 * The colours a control paints with: those of its palette.
 */
public class ControlColors
{
    public Palette getScheme()
    {
        return scheme;
    }

    public void setScheme(final Palette scheme)
    {
        this.scheme = scheme;
    }

    /**
     * Null until setScheme is called.
     */
    private Palette scheme;
}
