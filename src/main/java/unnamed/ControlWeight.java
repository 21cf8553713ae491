package unnamed;

/**
 * How heavily a control is drawn.
 */
public enum ControlWeight
{
    /**
     * NORMAL is the only weight.
     */
    NORMAL
}
