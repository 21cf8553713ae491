package unnamed;

import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.Property;

/**
 * The text of a label as a property: reading and writing it reads and writes the label's text.
 */
public class LabelText extends NameView implements Property
{
    public LabelText(final TextLabel label)
    {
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
        label.setText(value == null ? "" : value.toString());
    }

    @Override
    public void addListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    @Override
    public PropertyLink getLink()
    {
        return link;
    }

    @Override
    public void setLink(final PropertyLink link)
    {
        this.link = link;
    }

    /** Tells the listeners that the label's text changed. */
    void fireChanged(final String newText, final String oldText)
    {
        listeners.fireValueChanged(this, newText, oldText);
    }

    private final TextLabel label;
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
    private PropertyLink link;
}
