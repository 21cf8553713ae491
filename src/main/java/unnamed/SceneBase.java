package unnamed;

/**
 * Base of the scene selection.
 */
public abstract class SceneBase extends BaseSelection
{
    /**
     * The host passes unchanged to BaseSelection.
     */
    protected SceneBase(final Host host)
    {
        super(host);
    }
}
