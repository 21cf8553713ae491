package unnamed;

/**
 * A node with a container and an enabled flag: the concrete class of {@link ListenableBase},
 * created by {@link AppContext}.
 */
public class Listenable extends ListenableBase implements Duplicable
{
    /**
     * Adds no fields; the node's state is that of ListenableBase.
     */
    public Listenable()
    {
    }
}
