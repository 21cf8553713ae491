package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase): the signal that modulated theme values follow.
 */
public class Sidechain extends AbstractNode
{
    public Sidechain()
    {
        signal = Reference.create("Sidechain signal");
        // The signal is created and retained once here; getSignal always returns that same
        // reference.
        retain(signal);
    }

    public Reference getSignal()
    {
        return signal;
    }

    private final Reference signal;
}
