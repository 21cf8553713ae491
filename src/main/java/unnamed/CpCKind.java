package unnamed;

/**
 * The descriptor of a kind of node, as the nodes give it from getKind().
 */
public interface CpCKind
{
    String getName();

    /**
     * The kind's numeric id, paired with the name from getName.
     */
    int getId();
}
