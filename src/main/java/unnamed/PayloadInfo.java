package unnamed;

/**
 * A note's step pattern packed in one int: bits 16 and up hold the number of steps, the low 16 bits the steps
 * that play (bit i for step i).
 */
public class PayloadInfo
{
    public static int getLength(int pattern)
    {
        return pattern >>> 16;
    }

    public static boolean isSet(int pattern, int step)
    {
        assert Preconditions.checkArgument(step >= 0 && step < 16);
        return (pattern & (1 << step)) != 0;
    }

    /**
     * How far the payload's content is shifted against its start, in time units.
     */
    public double getOffset()
    {
        return offset;
    }

    public void setOffset(final double offset)
    {
        this.offset = offset;
    }

    private double offset;
}
