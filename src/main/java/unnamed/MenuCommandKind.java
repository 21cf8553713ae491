package unnamed;

/**
 * How a component's own commands are added to a context menu.
 */
public enum MenuCommandKind
{
    /**
     * The only kind; addCommand requires a kind that is not null.
     */
    DEFAULT
}
