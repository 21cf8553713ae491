package unnamed;

/**
 * Gives a list of string values and the key they are stored under.
 */
public interface StringArraySource
{
    String getKey();

    /**
     * The values that are stored under the key getKey returns.
     */
    String[] getValues();
}
