package unnamed;

/**
 * A setting node with a target, size, mode and depth: the concrete class of
 * {@link AbstractSettingNode}, created by {@link SettingType}.
 */
public class SettingNode extends AbstractSettingNode
{
    /**
     * Public and without arguments, so SettingType.INSTANCE can create it directly.
     */
    public SettingNode()
    {
    }
}
