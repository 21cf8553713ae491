package unnamed;

/**
 * A push button style: its skins belong to the push button style set.
 */
public interface AbstractPushButtonStyleLike extends StyleSetLike
{
    /**
     * The push button style set that this style's skins come from.
     */
    PushButtonStyles getStyles();
}
