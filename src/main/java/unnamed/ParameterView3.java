package unnamed;

/**
 * The MIDI parameter that the program creates and copies; its descriptor is
 * {@link ParamDomain#INSTANCE}.
 */
public class ParameterView3 extends ParameterBase10 implements ReplicaRef, ReplicaCopy, BackupRef, ModulationSource,
    VdpHost
{
    /**
     * Holds no state of its own beyond ParameterBase10.
     */
    public ParameterView3()
    {
    }
}
