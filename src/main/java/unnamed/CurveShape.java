package unnamed;

/**
 * The shape of a curve between two points, with the code painters take it by.
 */
public enum CurveShape
{
    LINEAR(0);

    /**
     * Codes are given explicitly, so reordering the constants keeps each code.
     */
    private final int code;

    CurveShape(final int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
