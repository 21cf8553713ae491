package unnamed;

/**
 * Creates the label widgets.
 */
public final class LabelWidgets
{
    /**
     * A new empty label placed as given, of the given width (0 sizes it to its text).
     */
    public static LabelWidget create(final ValueMode2 placement, final int width)
    {
        final LabelWidget label = new LabelWidget(placement, width);
        // Initialised before the text is set.
        label.initComponent();
        // Starts with empty text rather than none.
        label.setText("");
        return label;
    }

    private LabelWidgets()
    {
    }
}
