package unnamed;

/**
 * Describes an object for the user with the given id.
 */
public class Descriptor {

    /**
     * The user the description is for, fixed at construction.
     */
    private final long userId;

    public Descriptor(final long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
