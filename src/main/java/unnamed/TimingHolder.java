package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The timing a channel strip follows: its latency in samples, which the strip's signal is delayed
 * by.
 */
public class TimingHolder extends AbstractNode implements ReferenceHolder
{
    public int getLatency()
    {
        return latency;
    }

    public void setLatency(final int latency)
    {
        // Latency counts samples, so it can't be negative; zero means no delay.
        assert Preconditions.check(latency >= 0);
        this.latency = latency;
    }

    private int latency;
}
