package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The named fills of an inspector page's parts; a part with no fill of its own is not filled.
 */
public class InspectorPalette
{
    public InspectorPalette()
    {
    }

    public void put(final String name, final Color fill)
    {
        // A later put under the same name replaces the fill; a null fill counts as none.
        fills.put(name, fill);
    }

    public Swatch get(final String name)
    {
        // Always returns a new Swatch; an unknown name gives one with a null fill.
        return new Swatch(fills.get(name));
    }

    /** The fill of one named part, null for none. */
    public static final class Swatch
    {
        Swatch(final Color fill)
        {
            this.fill = fill;
        }

        public Color getFill()
        {
            return fill;
        }

        private final Color fill;
    }

    private final Map<String, Color> fills = new HashMap<>();
}
