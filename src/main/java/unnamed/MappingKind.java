package unnamed;

/**
 * What an edit mode maps selected items to: the nodes it edits or their events.
 */
public enum MappingKind
{
    /**
     * Selected items map to the nodes the mode edits.
     */
    NODES,
    /**
     * Selected items map to the events of those nodes.
     */
    EVENTS
}
