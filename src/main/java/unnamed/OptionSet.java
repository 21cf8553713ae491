package unnamed;

/**
 * Tells which options are available where a tool's options are shown.
 */
public interface OptionSet
{
    /**
     * Asked once per option id; true when that option is available.
     */
    boolean isAvailable(int optionId);
}
