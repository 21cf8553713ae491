package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

import java.util.function.Consumer;

/**
 * A surface the item renderers draw labels and markers on: simple fills directly, paths through
 * {@link #draw(Consumer)} on the context behind it.
 */
public interface Canvas
{
    double getScale();

    /** The visible area of the surface. */
    Bounds getClip();

    /** Runs the path drawing on the context behind this surface, in this surface's order. */
    void draw(Consumer<GraphicsContext> drawing);

    /**
     * Position is in doubles and size in floats; the rectangle is given as x, y plus width and
     * height.
     */
    void fillRect(double x, double y, float width, float height, Color color);
}
