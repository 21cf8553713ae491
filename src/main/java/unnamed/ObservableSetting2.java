package unnamed;

/**
 * The device preset setting (mode, curve, attribute, fallback attribute, enabled and active) that the
 * program creates and copies: the concrete class of {@link AbstractObservableSetting2}, created by
 * {@link PropertyKey#INSTANCE}.
 */
public class ObservableSetting2 extends AbstractObservableSetting2 implements ClonableSetting
{
    public ObservableSetting2()
    {
    }

    /** A setting placed in the model must have been given its owner. */
    @Override
    public boolean requiresOwner()
    {
        // True once the setting has a parent node; a setting not yet placed in the model does not
        // require an owner.
        return getParentNode() != null;
    }
}
