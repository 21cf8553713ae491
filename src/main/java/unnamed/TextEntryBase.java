package unnamed;

/**
 * A text under a key, with a default; it is usable once its creation has finished.
 */
public abstract class TextEntryBase {
    private String key;
    private String value;
    private String defaultValue;
    private boolean created;

    protected final void setUp(final String key, final String value, final String defaultValue) {
        this.key = key;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    /**
     * Until this runs, getCreationState reports false.
     */
    protected final void finishCreation() {
        created = true;
    }

    public boolean getCreationState() {
        return created;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        // A null value falls back to the default, which may itself be null.
        return value != null ? value : defaultValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
