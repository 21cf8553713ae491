package unnamed;

/**
 * Implemented by objects that have a human readable name.
 */
 public interface Labeled extends Named
{
    /**
     * Get the display name.
     * @return the name to be displayed to the user
     */
    public String getDisplayName();
}
