package unnamed;

/**
 * A note that repeats another one, its origin, and follows the grid of the origin's lane.
 */
public class LinkedNote extends ParameterScale
{
    private final ParameterScale origin;

    public LinkedNote(final ParameterScale origin)
    {
        assert Checks.check(origin != null);
        this.origin = origin;
        // The owner and range are copied once here; later changes to the origin are not followed.
        setOwner(origin.getOwner());
        setRange(origin.getStart(), origin.getEnd());
    }

    public ParameterScale getOrigin()
    {
        return origin;
    }
}
