package unnamed;

/**
 * A chooser that shows its items as plain text, without an icon, and may show none of them.
 */
public class SimpleChooserView extends ChooserView
{
    public static SimpleChooserView createSimpleView()
    {
        final SimpleChooserView chooser = new SimpleChooserView();
        chooser.initComponent();
        // No icon, which fits the text-only mode set below.
        chooser.setIcon(null);
        // Nullable, so choosing no item at all is allowed.
        chooser.setNullable(true);
        chooser.setDisplayMode(DisplayMode.TEXT_ONLY);
        return chooser;
    }

    protected SimpleChooserView()
    {
    }
}
