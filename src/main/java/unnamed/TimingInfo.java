package unnamed;

/**
 * The loop and rate of an item's content: it loops between start and end and plays at rate content
 * units per timeline unit.
 */
public interface TimingInfo
{
    double getStart();

    double getEnd();

    /**
     * At rate 2, one timeline unit covers two content units.
     */
    double getRate();
}
