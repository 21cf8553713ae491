package unnamed;

/**
 * Where a value comes from: taken from the parent, or a value of its own.
 */
public enum ValueMode
{
    /**
     * ValueTypes keys its types by the lowercased constant name, so renaming one changes the type.
     */
    PARENT, SCALAR
}
