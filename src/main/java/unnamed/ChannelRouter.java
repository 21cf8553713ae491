package unnamed;

/**
 * The push toggle button style set: the concrete class of AbstractPushToggleButtonStyleSet, whose
 * copies are cast to it; it is also a member of the theme.
 */
public class ChannelRouter extends AbstractPushToggleButtonStyleSet
{
    /**
     * A public no-argument constructor adds no state beyond the base style set.
     */
    public ChannelRouter()
    {
    }
}
