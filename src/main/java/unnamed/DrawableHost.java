package unnamed;

import com.drarovan.graphics.Drawable;

/**
 * Owns a drawable that other threads may change, and hands out a drawable that draws it under
 * its lock.
 */
public class DrawableHost
{
    final Drawable drawable;

    public DrawableHost (final Drawable drawable)
    {
        assert Preconditions.check (drawable != null);
        this.drawable = drawable;
    }

    /**
     * A drawable that draws the hosted one while holding its lock.
     */
    public Drawable createSynchronizedDrawable ()
    {
        // Each call makes a new wrapper, and every wrapper shares this host.
        return new SyncedGraphicsDelegate (this);
    }
}
