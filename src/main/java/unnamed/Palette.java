package unnamed;

import com.drarovan.flt.app.Application;

/**
 * The colours a widget paints with, taken from a theme palette.
 */
public class Palette
{
    /** The palette of the program's theme. */
    public static Palette getDefault()
    {
        // Reads the theme on each call, so a palette made after a theme change uses the new bank;
        // an existing palette keeps its own bank.
        return of(Application.getInstance().getTheme().getTrackBank());
    }

    public static Palette get()
    {
        return getDefault();
    }

    public static Palette of(final TrackBank colors)
    {
        return new Palette(colors);
    }

    /**
     * The palette of the program's theme with its accent colour as the fill: the theme is looked up
     * when the colours are asked for.
     */
    public static final Palette ACCENT = new Palette()
    {
        @Override
        public TrackBank getColors()
        {
            // Looked up on every call, because this palette was built without a bank.
            return Application.getInstance().getTheme().getTrackBank();
        }

        @Override
        public Color getBackground()
        {
            // The accent colour replaces the dark fill; the border still comes from getColors.
            return getColors().getAccentColor().getColor();
        }
    };

    /**
     * Only ACCENT uses this constructor; it leaves colors null, which is why ACCENT overrides
     * getColors.
     */
    private Palette()
    {
        this.colors = null;
    }

    protected Palette(final TrackBank colors)
    {
        assert Preconditions.check(colors != null);
        this.colors = colors;
    }

    public TrackBank getColors()
    {
        return colors;
    }

    /** The colour that widget backgrounds are filled with. */
    public Color getBackground()
    {
        return getColors().getDarkColor().getColor();
    }

    public Color background()
    {
        return getBackground();
    }

    public Color getBorder()
    {
        return getColors().getBorderColor().getColor();
    }

    private final TrackBank colors;
}
