package unnamed;

import com.drarovan.base.geom.Rect;

/**
 * The part of an editor that is shown: its bounds.
 */
public class Viewport
{
    public Viewport(final Rect bounds)
    {
        // The bounds must not be null; checked only with assertions enabled.
        assert Preconditions.check(bounds != null);
        this.bounds = bounds;
    }

    public Rect getBounds()
    {
        return bounds;
    }

    private final Rect bounds;
}
