package unnamed;

/**
 * A setting with an owner, a reference and a link: the concrete class of {@link AbstractSetting},
 * created by {@link Scope}.
 */
public class SettingSnapshot2 extends AbstractSetting implements Snapshot2
{
    public SettingSnapshot2()
    {
    }

    /** A setting placed in the model must have been given its owner. */
    @Override
    public boolean requiresOwner()
    {
        // Before the setting is placed under a parent, no owner is required.
        return getParentNode() != null;
    }
}
