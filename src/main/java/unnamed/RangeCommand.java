package unnamed;

/**
 * A command that runs an edit over a time range.
 */
public interface RangeCommand extends Runnable
{
}
