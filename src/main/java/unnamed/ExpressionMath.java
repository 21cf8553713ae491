package unnamed;

/**
 * Factors of note expressions.
 */
public final class ExpressionMath
{
    private ExpressionMath()
    {
    }

    /**
     * The factor by which an expression offset reaches a note: the input value, limited to 0..1; chance
     * expressions apply whole.
     */
    public static float compute(int slot, int offset, double value, int channel, NoteExpressionType type)
    {
        // CHANCE ignores the value; other types clamp it, e.g. 1.4 → 1.0 and -0.2 → 0.0.
        if (type == NoteExpressionType.CHANCE)
            return 1.0f;
        return (float) MathUtils.clamp(value, 0.0, 1.0);
    }
}
