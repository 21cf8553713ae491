package unnamed;

/**
 * The actions that switch a clip's flag on or off, directly or with a refresh.
 */
public final class ActionKey
{
    /**
     * Action defines no equals, so these constants match only by identity; compare them by
     * identity or by getId.
     */
    public static final Action FLAG_OFF_DIRECT = new Action("flag_off_direct");

    public static final Action FLAG_OFF_REFRESH = new Action("flag_off_refresh");

    public static final Action FLAG_ON_DIRECT = new Action("flag_on_direct");

    public static final Action FLAG_ON_REFRESH = new Action("flag_on_refresh");

    private ActionKey()
    {
    }
}
