package unnamed;

/**
 * Listens to the state a node keeps for it: tells how much state it needs and hears when it
 * changed.
 */
public interface StateListener
{
    /** How many state slots this listener needs the node to keep. */
    int getRequiredCount ();

    /**
     * Called after the state the node keeps for this listener changed.
     */
    void onStateChanged ();
}
