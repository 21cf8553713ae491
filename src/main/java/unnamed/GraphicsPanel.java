/*
 * Panel whose factories build, set defaults on and finish an instance before returning it, and
 * createFor also assigns a host. setUpDefaults runs the base initialize, resets the style and sets
 * both colours from ColorDefaults. Painting draws a scale from -1.0 to 1.0 with those colours, and
 * the panel reports no margin.
 */
package unnamed;

import com.drarovan.base.geom.Bounds;

public class GraphicsPanel extends PanelBase implements Paintable {

    public static GraphicsPanel createEmpty() {
        final GraphicsPanel result = new GraphicsPanel();
        result.setUpDefaults();
        result.finishCreation();
        assert Invariants2.check(result.getCreationState());
        return result;
    }

    public static GraphicsPanel createFor(Host graphics) {
        final GraphicsPanel result = createEmpty();
        result.setHost(graphics);
        return result;
    }

    protected GraphicsPanel() {}

    protected final void setUpDefaults() {
        super.initialize();
        resetStyle();
        setForeground(ColorDefaults.get());
        setBackground(ColorDefaults.get());
    }

    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext canvas, Bounds area, double left, boolean highlight) {
        ScalePainter.paint(canvas, area, left, -1.0, 1.0, getForeground(), getBackground(), highlight);
    }

    @Override
    protected com.drarovan.base.geom.Margin getMargin() {
        return com.drarovan.base.geom.Margin.none();
    }
}
