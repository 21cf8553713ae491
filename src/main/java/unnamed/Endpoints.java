package unnamed;

/**
 * The source and the target of a connection, by name.
 */
public interface Endpoints {

    /**
     * Source and target are given by name, as string sources.
     */
    StringSource getSource();

    StringSource getTarget();
}
