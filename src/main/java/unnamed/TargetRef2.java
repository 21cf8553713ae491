package unnamed;

/**
 * A reference to the target that a device parameter drives.
 */
public interface TargetRef2
{
}
