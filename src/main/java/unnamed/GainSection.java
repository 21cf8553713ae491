package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The theme's gain section: the outlines that a modulated value maps its range onto and that its
 * envelope and follower read.
 */
public class GainSection extends AbstractNode
{
    /**
     * The three outlines are looked up by name once; these fields keep the references given then.
     */
    public static GainSection create(final DeviceChain metrics)
    {
        final GainSection section = new GainSection();
        section.range = metrics.getGain("Range");
        section.inputGain = metrics.getGain("Input gain");
        section.outputGain = metrics.getGain("Output gain");
        return section;
    }

    protected GainSection()
    {
    }

    public Gain getRange()
    {
        return range;
    }

    public Gain getInputGain()
    {
        return inputGain;
    }

    public Gain getOutputGain()
    {
        return outputGain;
    }

    private Gain range;
    private Gain inputGain;
    private Gain outputGain;
}
