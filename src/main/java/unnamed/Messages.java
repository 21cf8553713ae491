package unnamed;

/**
 * The program's texts by key, as the Localizer keeps them.
 */
public final class Messages
{
    private Messages()
    {
    }

    public static String get(final String key)
    {
        // The lookup, including a key it lacks, is left to Localizer.
        return Localizer.get(key);
    }
}
