package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChain;

/**
 * The device chain of a drum machine: its nested chains are the pads' chains.
 */
public class DrumChain extends DeviceChain
{
    /**
     * Adds nothing of its own; the chain behaves exactly as its DeviceChain base does.
     */
    public DrumChain()
    {
    }
}
