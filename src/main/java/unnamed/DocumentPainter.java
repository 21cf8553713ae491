package unnamed;

import com.drarovan.flt.document.core.iface.Geometry;
import com.drarovan.graphics.Painter;

/**
 * Drawing operations for document views, each taking the geometry that positions its coordinates.
 */
public interface DocumentPainter extends Painter, SizedLayoutItem {
    public boolean isVisible();
    public void drawLine(Geometry source, double startX, double startY, Geometry dest, double destX, double destY, PaintHint hint);
    public void drawLineStyled(Geometry source, double startX, double startY, Geometry dest, double destX, double destY, PaintHint hint);
    public void drawNode(Geometry metric, NodeType type, double x, double y, ResourceSet resources, double width, double height, PaintHint hint);
    /**
     * Same as the other drawNode overload, with drawTitle deciding whether the title is drawn.
     */
    public void drawNode(Geometry metric, NodeType type, double x, double y, ResourceSet resources, double width, double height, boolean drawTitle, PaintHint hint);
    public void drawText(String text, double x, int limit, int alignment, double y);
    /** Where the painted clip starts and ends on the timeline. */
    public double getStart();
    public double getEnd();
    /** The sequences of the painted content. */
    public SequenceStore getContent();
    public Clip getClip();
    /** The name of the painted item, and where it stands on the timeline. */
    public String getName();
    public void setName(String name);
    public double getPosition();
}
