package unnamed;

/**
 * An offset command that a later offset of the same clips updates instead of adding another.
 */
public interface MergeableOffsetCommand
{
}
