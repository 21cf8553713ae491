package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An envelope of a modulated theme value: it follows an outline's stroke from a source colour
 * towards a target colour, with a fallback colour and an offset.
 */
public class Envelope extends AbstractNode
{
    /**
     * create is the only place the definition is set; there is no setter for it.
     */
    public static Envelope create(final ButtonDefinition definition)
    {
        assert Preconditions.check(definition != null);
        final Envelope envelope = new Envelope();
        envelope.definition = definition;
        return envelope;
    }

    /**
     * An envelope made with this constructor alone has no definition.
     */
    protected Envelope()
    {
    }

    public ButtonDefinition getDefinition()
    {
        return definition;
    }

    public GainLinkable getGain()
    {
        return gain;
    }

    public void setGain(final GainLinkable gain)
    {
        this.gain = gain;
    }

    public TargetRef getSource()
    {
        return source;
    }

    public void setSource(final TargetRef source)
    {
        this.source = source;
    }

    public TargetRef getTarget()
    {
        return target;
    }

    public void setTarget(final TargetRef target)
    {
        this.target = target;
    }

    public TargetRef getFallback()
    {
        return fallback;
    }

    public void setFallback(final TargetRef fallback)
    {
        this.fallback = fallback;
    }

    public double getOffset()
    {
        return offset;
    }

    public void setOffset(final double offset)
    {
        this.offset = offset;
    }

    private ButtonDefinition definition;
    private GainLinkable gain;
    private TargetRef source;
    private TargetRef target;
    private TargetRef fallback;
    /**
     * Unset references are null, and the offset starts at 0.
     */
    private double offset;
}
