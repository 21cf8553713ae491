package unnamed;

/**
 * How a parameter is modulated.
 */
public enum ModulationMode
{
    /**
     * The only constant, so a ModulationMode value is CONSTANT or null.
     */
    CONSTANT
}
