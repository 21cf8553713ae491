package unnamed;

import java.util.List;

/**
 * Content split into regions.
 */
public interface RegionContainer
{
    List<Region> getRegions();
}
