package unnamed;

/**
 * An entry known by a name and an id.
 */
public interface NamedEntry {

    /**
     * Both a name and an id are required of every entry.
     */
    String getName();

    String getId();
}
