package unnamed;

/**
 * A pointer event at a position in window coordinates.
 */
public abstract class PointerEvent extends DisplayEvent {
    private final double x;
    private final double y;
    /**
     * The two-argument constructor leaves this as NONE, so such events report no modifiers rather
     * than null.
     */
    private Modifiers modifiers = Modifiers.NONE;

    protected PointerEvent(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    protected PointerEvent(final double x, final double y, final Modifiers modifiers) {
        this(x, y);
        // The coordinates are set first, through the other constructor.
        this.modifiers = modifiers;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * The modifier keys and buttons held; none unless the event was created with them.
     */
    public Modifiers getModifiers() {
        return modifiers;
    }
}
