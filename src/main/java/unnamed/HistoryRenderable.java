package unnamed;

import com.drarovan.graphics.Graphics;

/**
 * A view that draws itself, with what it has recorded so far, into a graphics context.
 */
public interface HistoryRenderable
{
    /**
     * Draws everything the view has recorded so far into the given context.
     */
    void draw (Graphics graphics);
}
