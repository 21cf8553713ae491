package unnamed;

/**
 * The editor that shows the details of the selected item, and holds the element widgets that show
 * them.
 */
public interface DetailEditor extends ParentElement, EditorContainer, EditorNode
{
}
