package unnamed;

/**
 * A lane of a device (main, side, send, return, aux, fx, gain, pan, mute, solo, volume, arm,
 * output, meter, clock): an int parameter node that the device owns in one of its lane fields.
 */
public class LaneParameter extends Parameter2
{
    /**
     * No state of its own beyond Parameter2.
     */
    public LaneParameter()
    {
    }
}
