package unnamed;

/**
 * A feature of the program known by its name.
 */
public abstract class Feature {

    private final String name;

    protected Feature(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
