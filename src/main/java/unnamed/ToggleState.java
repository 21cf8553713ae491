package unnamed;

/**
 * The on/off state of a note parameter.
 */
public enum ToggleState
{
    /**
     * OFF is the one constant the enum declares.
     */
    OFF
}
