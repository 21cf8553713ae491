package unnamed;

/**
 * The master node of a device chain's controller devices: the chain holds it, and the controller
 * devices placed in the chain are its children.
 */
public class ControllerMasterNode extends MasterNode
{
    /**
     * No-argument constructor; adds nothing to MasterNode.
     */
    public ControllerMasterNode()
    {
    }
}
