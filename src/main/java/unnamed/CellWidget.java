package unnamed;

import com.drarovan.base.geom.Rect;

/**
 * A cell of a grid or list view, which reports the bounds it takes.
 */
public interface CellWidget
{
    /**
     * The area this cell takes in its grid or list.
     */
    Rect getBounds();
}
