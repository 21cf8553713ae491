package unnamed;

/**
 * A descriptor as the kind of a laid-out component gives it.
 */
public interface LayoutComponentClass
{
}
