package unnamed;

/**
 * The session of a {@link StructureService}: it holds the modulation that converts time
 * coordinates.
 */
public interface StructureSession
{
    /**
     * The modulation that converts time coordinates for this session.
     */
    ModulationContext getModulation ();
}
