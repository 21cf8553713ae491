package unnamed;

/**
 * A curve mode of one kind.
 */
public class ModeOption implements CurveMode {
    private final ModeKind kind;

    public ModeOption(ModeKind kind) {
        // A null kind is caught only when assertions are enabled.
        assert Invariants.holds(kind != null);
        this.kind = kind;
    }

    public ModeKind kind() {
        return this.kind;
    }
}
