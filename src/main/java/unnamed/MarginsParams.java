package unnamed;

import com.drarovan.ramona.core.SettingsBase;

/**
 * The settings of {@link MarginsSpec}: four integer edges, each with its own bounds and listeners.
 * A bound that the edge's value lies outside of moves the value inside it and tells the edge's
 * listeners.
 */
public class MarginsParams extends SettingsBase
{
    /**
     * Every edge starts at 0 and its bounds start at the int limits, so no edge is moved until a
     * setter narrows a bound.
     */
    public MarginsParams()
    {
    }

    /** Settings with every edge at 0 and unbounded. */
    public static MarginsParams createDefault()
    {
        return new MarginsParams();
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    public int getTop()
    {
        return top;
    }

    public int getBottom()
    {
        return bottom;
    }

    public void setLeftMin(final int min)
    {
        mins[LEFT] = min;
        // The edge is bounded again at once. For example, left 0 and setLeftMin(5) give left 5,
        // and the left listeners hear 5 and 0.
        left = bound(LEFT, left);
    }

    public void setLeftMax(final int max)
    {
        maxs[LEFT] = max;
        left = bound(LEFT, left);
    }

    public void setRightMin(final int min)
    {
        mins[RIGHT] = min;
        right = bound(RIGHT, right);
    }

    public void setRightMax(final int max)
    {
        maxs[RIGHT] = max;
        right = bound(RIGHT, right);
    }

    public void setTopMin(final int min)
    {
        mins[TOP] = min;
        top = bound(TOP, top);
    }

    public void setTopMax(final int max)
    {
        maxs[TOP] = max;
        top = bound(TOP, top);
    }

    public void setBottomMin(final int min)
    {
        mins[BOTTOM] = min;
        bottom = bound(BOTTOM, bottom);
    }

    public void setBottomMax(final int max)
    {
        maxs[BOTTOM] = max;
        bottom = bound(BOTTOM, bottom);
    }

    public void addLeftListener(final ValueListener listener)
    {
        listeners[LEFT].addListener(listener);
    }

    public void removeLeftListener(final ValueListener listener)
    {
        listeners[LEFT].removeListener(listener);
    }

    public void addRightListener(final ValueListener listener)
    {
        listeners[RIGHT].addListener(listener);
    }

    public void removeRightListener(final ValueListener listener)
    {
        listeners[RIGHT].removeListener(listener);
    }

    public void addTopListener(final ValueListener listener)
    {
        listeners[TOP].addListener(listener);
    }

    public void removeTopListener(final ValueListener listener)
    {
        listeners[TOP].removeListener(listener);
    }

    public void addBottomListener(final ValueListener listener)
    {
        listeners[BOTTOM].addListener(listener);
    }

    public void removeBottomListener(final ValueListener listener)
    {
        listeners[BOTTOM].removeListener(listener);
    }

    /** The value moved inside the edge's [min, max]; the edge's listeners hear of a move. */
    private int bound(final int edge, final int value)
    {
        // When min exceeds max, min wins: min 10, max 5 and value 7 give 10.
        final int bounded = Math.max(mins[edge], Math.min(maxs[edge], value));
        if (bounded != value)
        {
            // The listeners get the new value, then the old one. They run before the caller stores
            // the result, so the getter still returns the old value during the call.
            listeners[edge].fireValueChanged(this, bounded, value);
        }
        return bounded;
    }

    /**
     * Indices into mins, maxs and listeners.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;
    private static final int BOTTOM = 3;

    /**
     * Writes to these fields skip bounding and listeners; only the bound setters go through
     * bound().
     */
    int left;
    int right;
    int top;
    int bottom;
    private final int[] mins = { Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
    private final int[] maxs = { Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE };
    private final ListenerSet[] listeners = { new ListenerSet(), new ListenerSet(), new ListenerSet(), new ListenerSet() };
}
