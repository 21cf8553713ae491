package unnamed;

import com.drarovan.base.platform.LookAndFeel;
import com.drarovan.graphics.GraphicsContext;

/**
 * The display of a scope node, drawn with the look it is made with in the graphics context it is
 * given.
 */
public class ScopeView implements NodeView
{
    public ScopeView (final LookAndFeel lookAndFeel)
    {
        // A look is required; the context may stay null until setContext is called.
        assert Preconditions.check (lookAndFeel != null);
        this.lookAndFeel = lookAndFeel;
    }

    public LookAndFeel getLookAndFeel ()
    {
        return lookAndFeel;
    }

    public GraphicsContext getContext ()
    {
        return context;
    }

    public void setContext (final GraphicsContext context)
    {
        this.context = context;
    }

    private final LookAndFeel lookAndFeel;
    private GraphicsContext context;
}
