package unnamed;

/**
 * A node that can be copied as the copy of a setting.
 */
public abstract class SettingCopy extends BaseObject
{
    protected SettingCopy()
    {
    }

    /**
     * The descriptor of the node's kind, as a setting copy type.
     */
    public SettingCopyType getSettingCopyType()
    {
        // Throws ClassCastException when the parameter source is not a SettingCopyType.
        return (SettingCopyType) getParameterSource();
    }

    public SettingCopy copyAsSettingCopy()
    {
        // Throws ClassCastException when copyNode gives something other than a SettingCopy.
        return (SettingCopy) copyNode();
    }
}
