package unnamed;

/**
 * A setting with an owner, a reference and a link: the concrete class of {@link AbstractSetting},
 * created by {@link Scope}.
 */
public class Snapshot2 extends AbstractSetting
{
    public Snapshot2()
    {
    }

    /** A setting placed in the model must have been given its owner. */
    @Override
    public boolean requiresOwner()
    {
        return getParentNode() != null;
    }
}
