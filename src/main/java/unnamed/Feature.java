package unnamed;

/**
 * A feature of the program known by its name.
 */
public abstract class Feature implements Registrable {

    private final String name;

    /**
     * Fixed once built. It is the name getName gives to Registrable.
     */
    protected Feature(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
