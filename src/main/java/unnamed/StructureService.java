package unnamed;

/**
 * The service that places a time coordinate in the song structure: its position and the session
 * whose modulation converts coordinates into timeline positions.
 */
public interface StructureService
{
    /** The position the service places coordinates at. */
    double getValue ();

    /**
     * The session whose modulation converts this service's coordinates.
     */
    StructureSession getSession ();
}
