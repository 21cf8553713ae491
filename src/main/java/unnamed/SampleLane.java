package unnamed;

/**
 * A lane of a sampler: the sample it plays, the MIDI channels it answers on, its velocity and key
 * ranges, its settings and when it plays.
 */
public final class SampleLane
{
    private final SampleData sample;
    private final String name;
    private int firstChannel;
    private int lastChannel;
    private final int[] ranges;
    private final int[] settings;
    private final PlayMode2 playMode;
    private final double[] times;

    private SampleLane(final SampleData sample, final String name, final int firstChannel, final int lastChannel,
                       final int[] ranges, final int[] settings, final PlayMode2 playMode, final double[] times)
    {
        this.sample = sample;
        this.name = name;
        this.firstChannel = firstChannel;
        this.lastChannel = lastChannel;
        this.ranges = ranges;
        this.settings = settings;
        this.playMode = playMode;
        this.times = times;
    }

    /**
     * A lane over the sample on the channels first to last, with the low/high velocity and key
     * ranges, six integer settings, the play mode and three times.
     */
    public static SampleLane create(final SampleData sample, final String name, final int firstChannel, final int lastChannel,
                                    final int lowVelocity, final int highVelocity, final int lowKey, final int highKey,
                                    final int s1, final int s2, final int s3, final int s4, final int s5, final int s6,
                                    final PlayMode2 playMode, final double t1, final double t2, final double t3)
    {
        // The channel order is checked only here, and only with assertions enabled; velocity and
        // key ranges are not checked at all.
        assert Preconditions.check(sample != null && firstChannel <= lastChannel);
        // ranges holds lowVelocity, highVelocity, lowKey, highKey in that order; settings holds s1
        // to s6 and times holds t1 to t3, also in argument order.
        return new SampleLane(sample, name, firstChannel, lastChannel,
                              new int[] {lowVelocity, highVelocity, lowKey, highKey},
                              new int[] {s1, s2, s3, s4, s5, s6}, playMode, new double[] {t1, t2, t3});
    }

    public SampleData getSample()
    {
        return sample;
    }

    public int getFirstChannel()
    {
        return firstChannel;
    }

    /**
     * Nothing checks this against lastChannel, so after this call the first channel may exceed the
     * last.
     */
    public void setFirstChannel(final int channel)
    {
        this.firstChannel = channel;
    }

    public int getLastChannel()
    {
        return lastChannel;
    }

    /**
     * Nothing checks this against firstChannel.
     */
    public void setLastChannel(final int channel)
    {
        this.lastChannel = channel;
    }
}
