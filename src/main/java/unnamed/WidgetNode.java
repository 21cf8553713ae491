package unnamed;

import com.drarovan.flt.widget.theme.WidgetTheme;

/**
 * A node of the widget tree: it knows its parent and the theme that applies to it.
 */
public interface WidgetNode
{
    /**
     * The parent node, or null at the root.
     */
    WidgetNode getParent ();

    /**
     * The theme that applies to this node.
     */
    WidgetTheme getTheme ();
}
