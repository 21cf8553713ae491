package unnamed;

/**
 * Makes a region of a source over a span of the region area, given in beats.
 */
public interface RegionFactory
{
    Region createRegion(RegionSource source, double regionAreaStartBeats, double regionAreaEndBeats);
}
