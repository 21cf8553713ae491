package unnamed;

/**
 * Converts lengths given in layout units into device units.
 */
public interface TimeContext {

    /**
     * Takes a length in layout units and returns it in device units.
     */
    long convert(long units);

}
