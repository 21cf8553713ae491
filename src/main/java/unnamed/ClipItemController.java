package unnamed;

/**
 * What handles the pointer on a clip item while it is hit-tested.
 */
public interface ClipItemController
{
}
