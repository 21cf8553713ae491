package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The theme's fonts by name, created on first use and the same reference afterwards, so that every
 * skin naming a font shares it.
 */
public class FontSet extends AbstractNode
{
    public static FontSet create()
    {
        // Making Regular, then Bold, first puts them at the head of the map's insertion order.
        final FontSet fontSet = new FontSet();
        fontSet.getDefaultFont();
        fontSet.getFont("Bold");
        return fontSet;
    }

    protected FontSet()
    {
    }

    public Reference getFont(final String name)
    {
        // Checked only when assertions are enabled, since the check runs inside the assert.
        assert Preconditions.check(name != null);
        Reference font = fonts.get(name);
        // A new name gets a new reference; later calls with that name return the same one.
        if (font == null)
        {
            font = Reference.create(name);
            fonts.put(name, font);
        }
        return font;
    }

    public Reference getDefaultFont()
    {
        return getFont("Regular");
    }

    private final Map<String, Reference> fonts = new LinkedHashMap<>();
}
