package unnamed;

/**
 * What a setting node can be pointed at.
 */
public interface TargetValue
{
}
