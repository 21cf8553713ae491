package unnamed;

/**
 * The observable parameter node (enabled, mode, muted, time base, selected) that the program creates and copies.
 */
public class ObservableParameterImpl extends ObservableParameter3
{
    /**
     * Takes no arguments, so ObservableParameterKind can create the node.
     */
    public ObservableParameterImpl()
    {
    }
}
