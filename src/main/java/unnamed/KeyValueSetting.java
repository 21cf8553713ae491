package unnamed;

/**
 * A setting that pairs a key with a value.
 */
public interface KeyValueSetting
{
    /**
     * Both the key and the value are plain strings.
     */
    String getKey();

    String getValue();
}
