package unnamed;

/**
 * Named modes shared by the Indexed types.
 */
public final class Modes {

    /**
     * The same object as Mode.DEFAULT, so an identity comparison with either one holds.
     */
    public static final Mode DEFAULT = Mode.DEFAULT;

    /**
     * Not instantiable; the class only holds constants.
     */
    private Modes() {
    }
}
