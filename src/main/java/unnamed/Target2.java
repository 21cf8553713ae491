package unnamed;

/**
 * The target a setting node points at.
 */
public interface Target2 extends TargetValue
{
}
