package unnamed;

/**
 * The model that raw positions are counted in: where it starts on the timeline, in time units, and
 * its time base, the raw units per time unit.
 */
public interface RawModel
{
    double getStartTime();

    /**
     * Raw units per time unit; a base of 960 makes one time unit 960 raw units.
     */
    double getTimeBase();
}
