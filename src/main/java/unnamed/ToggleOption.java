package unnamed;

/**
 * A check box with a label that shows a boolean property and switches it when clicked.
 */
public class ToggleOption extends Component
{
    public static ToggleOption create(final BooleanProperty property)
    {
        assert Preconditions.check(property != null);
        final ToggleOption toggle = new ToggleOption();
        toggle.initComponent();
        toggle.property = property;
        // Only Boolean.TRUE counts as checked, so a null or non-Boolean value starts the box
        // unchecked.
        toggle.checked = Boolean.TRUE.equals(property.getValue());
        // The box follows the property, not the click: toggle() writes the property and this
        // listener updates checked.
        property.addListener(event -> toggle.setChecked(Boolean.TRUE.equals(((Event) event).getNewValue())));
        return toggle;
    }

    protected ToggleOption()
    {
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(final String label)
    {
        this.label = label;
        requestLayout();
    }

    public boolean isChecked()
    {
        return checked;
    }

    private void setChecked(final boolean checked)
    {
        // Repaints only on a real change, so an unchanged value costs nothing.
        if (checked != this.checked)
        {
            this.checked = checked;
            markDirty();
        }
    }

    /** Switches the property, as a click on the box does. */
    public void toggle()
    {
        property.setValue(Boolean.valueOf(!checked));
    }

    private BooleanProperty property;
    private String label;
    private boolean checked;
}
