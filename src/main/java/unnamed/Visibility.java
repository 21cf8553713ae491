package unnamed;

/**
 * Which of an element's parts are shown.
 */
public enum Visibility
{
    /**
     * Only these two values exist, so a switch over them must handle both.
     */
    SHOW_ALL, HIDDEN
}
