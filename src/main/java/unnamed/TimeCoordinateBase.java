package unnamed;

/**
 * State of a time coordinate: the scalar that holds its raw value, its index, the structure
 * service that places it and whether its value is computed from the service's modulation.
 */
public abstract class TimeCoordinateBase
{
    /**
     * Fields stay null, zero and false until update runs.
     */
    protected TimeCoordinateBase ()
    {
    }

    /** Sets the coordinate, its index, whether it is computed and the service that places it. */
    protected void update (final ScalarItem coordinate, final int index, final boolean computed,
        final StructureService structureService)
    {
        // The check runs only with assertions enabled; without them a null coordinate or service
        // is stored as given.
        assert Preconditions.check (coordinate != null && structureService != null);
        this.coordinate = coordinate;
        this.index = index;
        this.computed = computed;
        this.structureService = structureService;
    }

    public ScalarItem getCoordinate ()
    {
        return coordinate;
    }

    public int getIndex ()
    {
        return index;
    }

    public StructureService getStructureService ()
    {
        return structureService;
    }

    public boolean isComputed ()
    {
        return computed;
    }

    protected ScalarItem coordinate;
    protected int index;
    protected StructureService structureService;
    protected boolean computed;
}
