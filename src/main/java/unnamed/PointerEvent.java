package unnamed;

/**
 * A pointer event at a position in window coordinates.
 */
public abstract class PointerEvent extends DisplayEvent {
    private final double x;
    private final double y;

    protected PointerEvent(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
