package unnamed;

import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertySupport;

/**
 * The text of a label as a property: reading and writing it reads and writes the label's text.
 */
public class LabelText extends NameView implements Property
{
    public LabelText(final TextLabel label)
    {
        // The view reports the name "text".
        super(label, "text");
        this.label = label;
    }

    @Override
    public Object getValue()
    {
        return label.getText();
    }

    @Override
    public void setValue(final Object value)
    {
        // Null becomes empty text; any other value is written as its toString.
        label.setText(value == null ? "" : value.toString());
    }

    /** Its own listeners, not the descriptor's ones that a property reference would add to. */
    @Override
    public void addListener(final ValueListener listener)
    {
        // The interface default, not NameView's, so listeners go to this property's own support.
        Property.super.addListener(listener);
    }

    @Override
    public PropertySupport getPropertySupport()
    {
        return support;
    }

    /** Tells the listeners that the label's text changed. */
    void fireChanged(final String newText, final String oldText)
    {
        // The new text comes first, then the old.
        support.fireValueChanged(this, newText, oldText);
    }

    private final TextLabel label;
    private final PropertySupport support = new PropertySupport();
}
