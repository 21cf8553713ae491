package unnamed;

/**
 * Whether a master is connected to its document.
 */
public enum ConnectionState
{
    /**
     * Declared first, so it has ordinal 0 and sorts before CONNECTED.
     */
    DISCONNECTED,
    CONNECTED
}
