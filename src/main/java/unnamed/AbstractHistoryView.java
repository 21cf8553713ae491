package unnamed;

import com.drarovan.graphics.Graphics;

/**
 * Base of the views that draw the recent history of a value range: it holds the context the view
 * was created in, its size, and the current low and high values that each draw records.
 */
public abstract class AbstractHistoryView implements HistoryRenderable
{
    private HistoryContext context;
    private boolean initialized;
    private double width;
    private double height;
    private double lowValue;
    private double highValue;

    protected AbstractHistoryView ()
    {
    }

    protected void init (final HistoryContext context)
    {
        assert Invariants2.check (context != null);
        // init only stores the context and does not set the initialized flag.
        // completeInitialization must follow.
        this.context = context;
    }

    /**
     * Forgets the current range.
     */
    protected void reset ()
    {
        // Only the range is cleared. The context, the size and the initialized flag stay.
        this.lowValue = 0.0;
        this.highValue = 0.0;
    }

    protected void completeInitialization ()
    {
        assert Invariants2.check (this.context != null);
        // draw asserts this flag, so it must be set before the first draw.
        this.initialized = true;
    }

    /**
     * True once the view is initialised.
     */
    public Object getState ()
    {
        // The flag is autoboxed to a Boolean, so callers must cast to read it.
        return this.initialized;
    }

    public HistoryContext getContext ()
    {
        return this.context;
    }

    public void setSize (final double width, final double height)
    {
        // Negative sizes are rejected only when assertions are enabled.
        assert Invariants2.check (width >= 0.0 && height >= 0.0);
        this.width = width;
        this.height = height;
    }

    public double getWidth ()
    {
        return this.width;
    }

    public double getHeight ()
    {
        return this.height;
    }

    /**
     * Sets the range that the next draw records.
     */
    public void setValues (final double lowValue, final double highValue)
    {
        this.lowValue = lowValue;
        this.highValue = highValue;
    }

    public double getLowValue ()
    {
        return this.lowValue;
    }

    public double getHighValue ()
    {
        return this.highValue;
    }

    /**
     * A display value from 0 to 1 as y: 0 at y = 0, 1 at the full height.
     */
    protected double valueToY (final double displayValue)
    {
        // Example: with height 200, a value of 0.25 gives y = 50. Values outside 0 to 1 are not
        // clamped and land outside the view.
        return displayValue * this.height;
    }

    @Override
    public void draw (final Graphics graphics)
    {
        // The base draw only checks that completeInitialization ran. It paints nothing.
        assert Invariants2.check (this.initialized);
    }
}
