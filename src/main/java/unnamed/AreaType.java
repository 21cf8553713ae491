package unnamed;

/**
 * The area of a device widget that a pointer event falls in.
 */
public enum AreaType
{
    /**
     * The declared order gives the ordinals; adding a value in the middle renumbers those after
     * it.
     */
    SELECTION,
    TITLE,
    BODY
}
