/*
 * Wraps a DrawableHost so each draw call on its drawable runs while synchronized on that drawable
 * object.
 */
package unnamed;

import com.drarovan.graphics.DrawOptions;
import com.drarovan.graphics.Drawable;
import com.drarovan.graphics.GraphicsContext;

// Forwards drawing to the host's drawable while holding its lock.
class SyncedGraphicsDelegate implements Drawable
{

    SyncedGraphicsDelegate(DrawableHost host)
    {
        // The host is kept rather than its drawable, so each call reads the host's drawable field
        // afresh.
        target = host;
    }

    @Override
    public void release()
    {
    }

    @Override
    public void draw(GraphicsContext context, double x, double y, DrawOptions options)
    {
        // Any other code that locks the same drawable object is excluded while this draw runs.
        synchronized (target.drawable)
        {
            target.drawable.draw(context, x, y, options);
        }
    }

    @Override
    public void draw(GraphicsContext context, double x, double y, double value)
    {
        synchronized (target.drawable)
        {
            target.drawable.draw(context, x, y, value);
        }
    }

    @Override
    public void draw(GraphicsContext context, double x, double y)
    {
        synchronized (target.drawable)
        {
            target.drawable.draw(context, x, y);
        }
    }

    @Override
    public int getWidth()
    {
        // Size queries forward without taking the lock.
        return target.drawable.getWidth();
    }

    @Override
    public int getHeight()
    {
        return target.drawable.getHeight();
    }

    final DrawableHost target;
}
