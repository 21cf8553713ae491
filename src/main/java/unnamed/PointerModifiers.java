package unnamed;

/**
 * The modifier keys held during a pointer gesture.
 */
public final class PointerModifiers
{
    /**
     * Shared instance for gestures made without modifiers.
     */
    public static final PointerModifiers NONE = new PointerModifiers(Modifiers.NONE);

    private final Modifiers modifiers;

    public PointerModifiers(final Modifiers modifiers)
    {
        // Null fails the assertion, so isShift does no null check.
        assert Preconditions.check(modifiers != null);
        this.modifiers = modifiers;
    }

    public boolean isShift()
    {
        return modifiers.isSet(Modifiers.SHIFT);
    }

    public Modifiers getModifiers()
    {
        return modifiers;
    }
}
