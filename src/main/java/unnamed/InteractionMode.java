package unnamed;

/**
 * What a pointer press on a timeline does: select what it hits, or edit it.
 */
public enum InteractionMode
{
    SELECTION,
    EDIT
}
