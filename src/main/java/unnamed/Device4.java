package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * The mixer channel's parameters that the program creates and copies; its descriptor is
 * {@link MixerChannel#INSTANCE}.
 */
public class Device4 extends ParameterBase9
{
    public Device4()
    {
    }

    @Override
    public Device4 getDevice()
    {
        // Every call gives a new copy made by ParameterCopier, never this object itself.
        return (Device4) new ParameterCopier().copy(this);
    }

    @Override
    public MixerChannel getChannel()
    {
        return MixerChannel.INSTANCE;
    }
}
