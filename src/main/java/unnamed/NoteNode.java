package unnamed;

/**
 * An entity that a note view shows; the level below AbstractEntity.
 */
public abstract class NoteNode extends AbstractEntity
{
    /**
     * The class is abstract, so only subclasses of it are ever created.
     */
    protected NoteNode()
    {
    }
}
