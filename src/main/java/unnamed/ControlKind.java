package unnamed;

/**
 * The kind of a control.
 */
public enum ControlKind
{
    /**
     * BUTTON is the only constant; a switch on ControlKind has one case.
     */
    BUTTON
}
