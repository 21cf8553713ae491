package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The timing of an item's parameter: the position it starts at, its value (the end it runs to)
 * and the loop it may play in.
 */
public class ParamValue
{
    /** The timing of a parameter that has none set: it starts and ends at 0. */
    public static final ParamValue NONE = new ParamValue(0.0, 0.0);

    /** One time of the parameter; set tells the parameter's listeners, setRaw does not. */
    public final class Point
    {
        public double getStart()
        {
            return start;
        }

        public void set(final double start)
        {
            this.start = start;
            // Listeners are told even when the start is unchanged.
            fireChanged();
        }

        public void setRaw(final double start)
        {
            // Listeners are not told; this is for setting up values without change events.
            this.start = start;
        }

        private double start;
    }

    public ParamValue(final double position, final double value)
    {
        // Raw setters, because no listener can be registered before construction ends.
        this.position.setRaw(position);
        this.value.setRaw(value);
    }

    public Point getPosition()
    {
        return position;
    }

    public Point getValue()
    {
        return value;
    }

    /** The loop, active while the parameter loops. */
    public LoopRange getRange()
    {
        // Built afresh on every call from the current loop start, length and looping flag.
        return new LoopRange(this, loopStart, loopLength, looping);
    }

    public void setRange(final double loopStart, final double loopLength)
    {
        // The loop length must be positive; the assert runs only when assertions are enabled.
        assert Preconditions.check(loopLength > 0.0);
        this.loopStart = loopStart;
        this.loopLength = loopLength;
        // Fires even when both values are unchanged, unlike setLooping.
        fireChanged();
    }

    public boolean isLooping()
    {
        return looping;
    }

    public void setLooping(final boolean looping)
    {
        // Listeners hear only a real change of the flag.
        if (looping != this.looping)
        {
            this.looping = looping;
            fireChanged();
        }
    }

    /** The length played: the given number of loop passes when looping, else position to value. */
    public double getLength(final int repeats)
    {
        // Example: loopLength 2.0 and repeats 3 give 6.0; not looping, position 1.0 and value 4.0
        // give 3.0, whatever repeats is.
        return looping ? loopLength * repeats : value.getStart() - position.getStart();
    }

    /**
     * The parameter's value the given time after its position; with before set, the value just
     * before that time, which is the same for a parameter without steps.
     */
    public double valueAt(final double time, final boolean before)
    {
        // The before flag is ignored: the value rises one for one with time, so there is no step
        // on either side.
        return position.getStart() + time;
    }

    public void addListener(final Runnable listener)
    {
        listeners.add(listener);
    }

    public void removeListener(final Runnable listener)
    {
        listeners.remove(listener);
    }

    private void fireChanged()
    {
        // Walks a copy, so a listener may add or remove listeners while it is being told.
        for (final Runnable listener : new ArrayList<>(listeners))
        {
            listener.run();
        }
    }

    private final Point position = new Point();
    private final Point value = new Point();
    private final List<Runnable> listeners = new ArrayList<>();
    private double loopStart;
    /**
     * The default of 1.0 keeps the loop length positive, as setRange requires.
     */
    private double loopLength = 1.0;
    private boolean looping;
}
