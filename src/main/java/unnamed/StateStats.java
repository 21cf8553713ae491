package unnamed;

/**
 * The results recorded so far: how many of each kind, and the last one, which decides the next evaluation.
 */
public class StateStats
{
    /**
     * One count per Tristate, indexed by ordinal, so reordering the enum moves the counts.
     */
    private final int[] counts = new int[Tristate.values().length];
    /**
     * No until the first record; lastValue stays 0 until then.
     */
    private Tristate last = Tristate.No;
    private double lastValue;

    public void record(double value, Tristate state)
    {
        counts[state.ordinal()]++;
        last = state;
        lastValue = value;
    }

    /**
     * Answers with the last recorded result; before any result that is No.
     */
    public Tristate evaluate(double value)
    {
        return last;
    }

    public int getCount(Tristate state)
    {
        return counts[state.ordinal()];
    }

    public double getLastValue()
    {
        return lastValue;
    }
}
