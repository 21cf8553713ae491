package unnamed;

/**
 * An action on the current selection that tells the program which device it selected.
 */
public interface SelectionAction
{
    /**
     * This takes no argument, so the implementation must know the device it selected.
     */
    void notifyDeviceSelected();
}
