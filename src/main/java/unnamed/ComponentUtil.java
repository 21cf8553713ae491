package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Walks trees of components.
 */
public final class ComponentUtil
{
    private ComponentUtil()
    {
    }

    /** Calls the action for each component of the type under the root, the root included. */
    public static <T> void forEach(final Object root, final Class<T> type, final Consumer<T> action)
    {
        // Hidden components are included.
        for (final T found : findAll(root, type, true))
        {
            action.accept(found);
        }
    }

    /**
     * The components of the type under the root, depth first; hidden ones only with includeHidden.
     * The root is an editor (whose component tree is searched) or a component.
     */
    public static <T> List<T> findAll(final Object root, final Class<T> type, final boolean includeHidden)
    {
        final List<T> found = new ArrayList<>();
        // Any root that is not an editor is cast to a component. A null root, or an editor with no
        // component, gives an empty list.
        final Component start = root instanceof EditorBase ? ((EditorBase) root).getComponent() : (Component) root;
        if (start != null)
        {
            collect(start, type, includeHidden, found);
        }
        return found;
    }

    private static <T> void collect(final Component component, final Class<T> type, final boolean includeHidden, final List<T> found)
    {
        // Only an explicit false hides a component, so a null value counts as shown. A hidden
        // component's whole subtree is skipped.
        if (!includeHidden && Boolean.FALSE.equals(component.shownProperty().getValue()))
        {
            return;
        }
        // The start component itself can match, and it comes before its children.
        if (type.isInstance(component))
        {
            found.add(type.cast(component));
        }
        for (final Component child : component.getChildComponents())
        {
            collect(child, type, includeHidden, found);
        }
    }
}
