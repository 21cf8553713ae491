package unnamed;

import java.util.List;

/**
 * The toolbar of an editor: a row of the actions the editor offers.
 */
public class ToolbarBuilder extends ParameterSnapshot6
{
    public ToolbarBuilder(final EditorBase editor)
    {
        assert Preconditions.check(editor != null);
        this.editor = editor;
        initComponent();
        // The component is initialised before its mode is set.
        setMode(0);
    }

    public EditorBase getEditor()
    {
        return editor;
    }

    /** Adds a button for each action of the list that the editor offers. */
    public void addActions(final List<ActionDescriptor> descriptors)
    {
        for (final ActionDescriptor descriptor : descriptors)
        {
            final ActionItem item = editor.getActionBinding(descriptor);
            // Actions without a binding in this editor get no button; the rest keep the order of
            // the list.
            if (item != null)
            {
                add(TextLabel.of(item.getName()));
            }
        }
    }

    private final EditorBase editor;
}
