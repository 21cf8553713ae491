package unnamed;

/**
 * The mix parameters of a child node of a clip.
 */
public class ChildParameters
{
    /**
     * Each node has one gain, created with the parameters and never replaced.
     */
    private final GainParameter gain = new GainParameter();

    public GainParameter getGain()
    {
        return gain;
    }
}
