package unnamed;

/**
 * A parameter of a descriptor or a node: what its several implementations share.
 */
public interface Parameter
{
    /** The parameter's name. */
    String getName();

    /** The text shown for the parameter's value; a parameter without a value text of its own shows its name. */
    default String getDisplayedValue()
    {
        // Returns whatever getName returns, null included.
        return getName();
    }
}
