package unnamed;

/**
 * What a panel can show as its content.
 */
public interface PanelContent
{
}
