package unnamed;

/**
 * A field that shows a name and, when editable, lets the user change it; an empty field shows its
 * placeholder. It shows its text in the label it holds.
 */
public class NameField extends Component
{
    public static NameField create(final String text)
    {
        final NameField field = new NameField();
        // setText below writes to the label and marks the field dirty, so it runs after
        // initComponent.
        field.initComponent();
        field.setText(text);
        return field;
    }

    protected NameField()
    {
    }

    public String getText()
    {
        return text;
    }

    public void setText(final String text)
    {
        this.text = text;
        // Objects.toString turns a null shown text, with no text and no placeholder, into an empty
        // label.
        shown.setText(java.util.Objects.toString(getShownText(), ""));
        markDirty();
    }

    /** The text the field shows: its own, or the placeholder while it has none. */
    public String getShownText()
    {
        // An empty text counts as none: setText("") shows the placeholder, while getText still
        // returns "".
        return text == null || text.isEmpty() ? placeholder : text;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(final String icon)
    {
        this.icon = icon;
    }

    public boolean isEditable()
    {
        return editable;
    }

    public void setEditable(final boolean editable)
    {
        this.editable = editable;
    }

    public String getPlaceholder()
    {
        return placeholder;
    }

    public void setPlaceholder(final String placeholder)
    {
        this.placeholder = placeholder;
        shown.setText(java.util.Objects.toString(getShownText(), ""));
    }

    @Override
    public java.util.List<Component> getChildComponents()
    {
        return java.util.List.of(shown);
    }

    private final TextLabel shown = TextLabel.of("");
    private String text;
    private String icon;
    private boolean editable;
    private String placeholder;
}
