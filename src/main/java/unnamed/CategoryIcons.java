package unnamed;

/**
 * The icons of the device categories.
 */
public final class CategoryIcons
{
    private CategoryIcons()
    {
    }

    /** The icon of the category, in the "device" icon folder, named after it. */
    public static String iconFor(final String category)
    {
        // The name is used as is: category "Audio" gives "device/Audio.svg", and null gives
        // "device/null.svg".
        return "device/" + category + ".svg";
    }
}
