package unnamed;

/**
 * Base of the selections of device chains and layers.
 */
public abstract class CoreSelection extends BaseSelection
{
    /**
     * Shared key, named "device_chain_selection", for the chain selection.
     */
    public static final ContextKey CHAIN_SELECTION = new ContextKey("device_chain_selection");

    protected CoreSelection(final Host host)
    {
        super(host);
    }
}
