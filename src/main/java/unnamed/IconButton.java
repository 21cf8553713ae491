package unnamed;

import com.drarovan.ramona.core.PropertyRef;

/**
 * A button that shows an icon and runs its action when clicked. Its selected state is its own, or
 * that of the setting bound to it under "selected".
 */
public class IconButton extends Component
{
    public static final String SELECTED = "selected";

    /**
     * Use this factory; the protected constructor alone never runs initComponent.
     */
    public static IconButton create()
    {
        final IconButton button = new IconButton();
        button.initComponent();
        return button;
    }

    protected IconButton()
    {
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(final String icon)
    {
        this.icon = icon;
        markDirty();
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(final String description)
    {
        this.description = description;
    }

    public float getInset()
    {
        return inset;
    }

    public void setInset(final float inset)
    {
        // Checked only when assertions are enabled; otherwise a negative inset is accepted.
        assert Preconditions.check(inset >= 0);
        this.inset = inset;
        // The inset changes the button's size, so this asks for layout and not just a repaint.
        requestLayout();
    }

    public ButtonStyle getStyle()
    {
        return style;
    }

    public void setStyle(final ButtonStyle style)
    {
        this.style = style;
        markDirty();
    }

    public void setAction(final Runnable action)
    {
        // Null clears the action, and click then does nothing.
        this.action = action;
    }

    /** Runs the button's action, if it has one. */
    public void click()
    {
        if (action != null)
        {
            action.run();
        }
    }

    /** The reference that names this button's selected state. */
    public PropertyRef selectedProperty()
    {
        // Returns a new reference on each call, naming this button and the key "selected".
        return new PropertyRef(this, SELECTED);
    }

    public boolean isSelected()
    {
        final BoolSetting setting = findSetting(SELECTED);
        // A bound setting takes priority over the field. Only Boolean.TRUE counts, so a null
        // setting value reads as false, not as the field.
        return setting != null ? Boolean.TRUE.equals(setting.getValue()) : selected;
    }

    public void setSelected(final boolean selected)
    {
        final BoolSetting setting = findSetting(SELECTED);
        // With a bound setting that cannot be set, the value goes to the field. isSelected ignores
        // that field until no setting is bound.
        if (setting != null && setting.isSettable())
        {
            setting.setValue(selected);
        }
        else
        {
            this.selected = selected;
        }
        markDirty();
    }

    private String icon;
    private String description;
    private float inset;
    private ButtonStyle style;
    private Runnable action;
    private boolean selected;
}
