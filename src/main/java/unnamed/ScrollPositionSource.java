package unnamed;

import com.drarovan.ramona.core.ValueProperty;

/**
 * A scroll position kept for a view, so that a scroll panel shown again takes it up.
 */
public class ScrollPositionSource extends ValueProperty
{
    public ScrollPositionSource(final Object owner)
    {
        // The stored position starts at 0.0 until a scroll panel sets it.
        super(owner, 0.0);
    }
}
