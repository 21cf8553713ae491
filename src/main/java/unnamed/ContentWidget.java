package unnamed;

import com.drarovan.base.geom.Anchor;

/**
 * A component that shows an item's content in an item widget, held to a point of its cell.
 */
public interface ContentWidget
{
    /**
     * The point of its cell the component is held to.
     */
    void setAnchor(Anchor anchor);
}
