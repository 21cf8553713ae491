package unnamed;

/**
 * Binds a text to a string source; while the source has no value the initial text stands.
 */
public class StringSourceBinding implements TextBinding {
    private final StringSource source;
    private final String initialText;

    public StringSourceBinding(final StringSource source, final String initialText) {
        this.source = source;
        this.initialText = initialText;
    }

    @Override
    public String getText() {
        final String text = source.asString();
        // An empty string counts as a value and is returned. Only null falls back to the initial
        // text.
        return text != null ? text : initialText;
    }
}
