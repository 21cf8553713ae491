package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields;
 * as the transport of a document's master it holds the tempo and the play position.
 */
public class TransportState extends AbstractNode
{
    /** The tempo, in beats per minute. */
    public double getTempo()
    {
        return tempo;
    }

    public void setTempo(final double tempo)
    {
        // Zero or negative tempo fails the assertion; a tempo change notifies no listener.
        assert Preconditions.check(tempo > 0.0);
        this.tempo = tempo;
    }

    /** The play position, in beats. */
    public double getPosition()
    {
        return position;
    }

    /** A change of the position goes to the listeners. */
    public void setPosition(final double position)
    {
        final double old = this.position;
        this.position = position;
        // Setting the same position fires nothing; NaN never equals itself, so setting NaN always
        // fires.
        if (position != old)
        {
            listeners.fireValueChanged(this, position, old);
        }
    }

    public void addListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    /**
     * Defaults to 120 beats per minute, with the position at 0.
     */
    private double tempo = 120.0;
    private double position;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
