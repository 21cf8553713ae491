package unnamed;

/**
 * Kinds of interaction an item can take part in.
 */
public enum InteractionKind
{
    /**
     * Order matters if ordinals are used anywhere.
     */
    QUERY_INTERACTIONS,
    INTERACTION_IS_ACTIVE,
    DRAG_AND_DROP;
}
