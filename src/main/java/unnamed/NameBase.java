package unnamed;

/**
 * A name with its type, key and display name.
 */
public abstract class NameBase {

    /**
     * Subclasses give all four; the getters are protected, for subclasses and the package.
     */
    protected abstract NameType getType();

    protected abstract String getName();

    protected abstract String getKey();

    protected abstract String getDisplayName();
}
