package unnamed;

/**
 * How a node is selected by a time selection: itself, through a selected group, or not at all.
 */
public enum SelectionKind
{
    SELECTED,
    /**
     * The node is selected only through a selected group, not in its own right.
     */
    IMPLICITLY_SELECTED,
    NOT_SELECTED
}
