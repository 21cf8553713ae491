package unnamed;

/**
 * The kind of filter a parameter runs its signal through.
 */
public enum FilterMode
{
    /**
     * FIR is the only filter kind there is.
     */
    FIR
}
