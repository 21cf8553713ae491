package unnamed;

/**
 * What holds a clip's content: its groups of child nodes and the timing of the content.
 */
public interface ClipContainer
{
    /**
     * The container's groups of child nodes, as one object.
     */
    ClipGroups getGroups();

    OwnedObject getOwnedObject();
}
