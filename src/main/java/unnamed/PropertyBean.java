package unnamed;

/**
 * A node of named text properties (name, label, description, ...) whose keys a key set gives.
 */
public interface PropertyBean
{
    /**
     * The key set names the properties this node holds.
     */
    PropertyKeySet getKeySet();
}
