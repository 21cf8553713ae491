package unnamed;

/**
 * A popup menu whose content a builder holds.
 */
public interface PopupMenuModel
{
    /**
     * The builder that holds the menu's title and content.
     */
    PopupBuilder getBuilder();
}
