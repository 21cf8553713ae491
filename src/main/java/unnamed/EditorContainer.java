package unnamed;

/**
 * A widget node that holds an editor.
 */
public interface EditorContainer extends WidgetNode
{
    Editor getEditor ();
}
