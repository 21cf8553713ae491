package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The program's texts by key, such as "mouse.ruler.launch.desc"; a key without a text gives the
 * key itself. get, translate, localize and getString are the same look-up; Localization is this
 * class under another name.
 */
public class Localizer
{
    /**
     * One table for the whole program; ConcurrentHashMap lets threads put and get at once.
     */
    private static final Map<String, String> TEXTS = new ConcurrentHashMap<> ();

    protected Localizer ()
    {
    }

    public static void put (final String key, final String text)
    {
        assert Preconditions.check (key != null && text != null);
        // A later put for the same key replaces the earlier text.
        TEXTS.put (key, text);
    }

    public static String get (final String key)
    {
        final String text = TEXTS.get (key);
        // A missing key shows as the key itself; a null key throws, as ConcurrentHashMap takes no
        // null keys.
        return text != null ? text : key;
    }

    public static String translate (final String key)
    {
        return get (key);
    }

    public static String localize (final String key)
    {
        return get (key);
    }

    public static String getString (final String key)
    {
        return get (key);
    }
}
