package unnamed;

import com.drarovan.base.geom.LongRect;

/**
 * The theme that components are drawn with.
 */
public interface ComponentTheme
{
    /** Shows the drop marker for the dragged item on the component, in its colour or the theme's. */
    void paintDropMarker(Component component, Object item, LongRect bounds, Color color);
}
