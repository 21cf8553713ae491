package unnamed;

/**
 * Named mode kinds shared by the ModeProvider types.
 */
public final class Kinds {

    public static final ModeKind DEFAULT = ModeKind.TIMING;

    /**
     * One lookup factory shared by every user of these kinds.
     */
    public static final LookupFactory LOOKUP_FACTORY = new LookupFactory();

    private Kinds() {
    }
}
