package unnamed;

/**
 * What a region can be made of.
 */
public interface RegionSource
{
}
