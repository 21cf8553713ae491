package unnamed;

/**
 * A note parameter with target, start value, velocity, release, pressure, slide, gain, pan, decay,
 * sustain, state and flags: the concrete class of {@link AbstractParameter47}, created by
 * {@link ParameterDescriptors}; it owns the parameters that name it as their owner.
 */
public class ParameterHost6 extends AbstractParameter47
{
    public ParameterHost6()
    {
    }
}
