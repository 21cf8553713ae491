package unnamed;

import com.drarovan.base.geom.Bounds;
import com.drarovan.graphics.GraphicsContext;

/**
 * Paints a view into an area of a graphics context.
 */
public interface Renderer extends RendererModel
{
    /**
     * The area is in the canvas's coordinates; the default renderer uses it directly.
     */
    void render(GraphicsContext canvas, Bounds area);
}
