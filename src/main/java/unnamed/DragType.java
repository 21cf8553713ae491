package unnamed;

/**
 * What a drag on a lane does.
 */
public enum DragType
{
    SELECTION
}
