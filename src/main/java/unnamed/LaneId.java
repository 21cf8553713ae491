package unnamed;

/**
 * The id of an automation lane of a clip; two ids with the same number name the same lane.
 */
public final class LaneId
{
    private final int id;

    public LaneId(final int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    @Override
    public boolean equals(final Object other)
    {
        // Equal by number alone.
        return other instanceof LaneId && ((LaneId) other).id == id;
    }

    @Override
    public int hashCode()
    {
        // Hash from the number, agreeing with equals.
        return Integer.hashCode(id);
    }
}
