package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.NameView;

import java.util.HashMap;

/**
 * A text value shown in a panel, with its label; described by {@link StringPanelValueParam}.
 */
public class StringPanelValue extends AbstractNode implements DescribedObject
{
    public StringPanelValue()
    {
    }

    /**
     * A new value with an empty label and text.
     */
    public static StringPanelValue createDefault()
    {
        return new StringPanelValue();
    }

    @Override
    public ParameterSource getParameterSource()
    {
        return StringPanelValueParam.INSTANCE;
    }

    public String getLabel()
    {
        assert isAccessible();
        return label;
    }

    /**
     * The setter is final and goes through changeLabel, so an override of changeLabel also covers
     * every set.
     */
    public final void setLabel(final String newValue)
    {
        changeLabel(newValue);
    }

    /**
     * Sets the label, recording the change and notifying the listeners when it differs.
     */
    public void changeLabel(final String newValue)
    {
        assert isAccessible();
        // Null is not a valid label. Both fields start as "", so the label never becomes null
        // through this method.
        assert newValue != null;
        // An equal label records nothing and notifies nobody.
        if (!newValue.equals(label))
        {
            // The old label is taken before the field changes, because the listeners receive both
            // the new and the old value.
            final String oldValue = label;
            // The change is recorded first, then the field is set, and only then are the listeners
            // fired, so that they read the new label.
            recordChange(labelKey(), this, newValue);
            label = newValue;
            NodeListenerMaps.fire(labelListeners, this, new NameView(this, labelKey()), newValue, oldValue);
        }
    }

    public String getValue()
    {
        assert isAccessible();
        return value;
    }

    /**
     * The setter is final and goes through changeValue, so an override of changeValue also covers
     * every set.
     */
    public final void setValue(final String newValue)
    {
        changeValue(newValue);
    }

    /**
     * Sets the text, recording the change and notifying the listeners when it differs.
     */
    public void changeValue(final String newValue)
    {
        assert isAccessible();
        assert newValue != null;
        if (!newValue.equals(value))
        {
            final String oldValue = value;
            // The text is recorded under the descriptor's value parameter, while the label is
            // recorded under labelKey().
            recordChange(StringPanelValueParam.INSTANCE.getValueParam(), this, newValue);
            value = newValue;
            NodeListenerMaps.fire(valueListeners, this, new NameView(this, StringPanelValueParam.INSTANCE.getValueParam()), newValue, oldValue);
        }
    }

    /**
     * The key of the label (field 6387), for which the descriptor builds no parameter.
     */
    private static DescriptorKey labelKey()
    {
        return StringPanelValueParam.INSTANCE.key("label");
    }

    public void addLabelListener(final ValueListener listener)
    {
        NodeListenerMaps.add(labelListeners, this, listener);
    }

    public void removeLabelListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(labelListeners, this, listener);
    }

    public void addValueListener(final ValueListener listener)
    {
        NodeListenerMaps.add(valueListeners, this, listener);
    }

    public void removeValueListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(valueListeners, this, listener);
    }

    /**
     * These maps are static and keyed by node, so the listeners of every StringPanelValue share
     * them.
     */
    private static final HashMap<StringPanelValue, ListenerSet> labelListeners = new HashMap<>();
    private static final HashMap<StringPanelValue, ListenerSet> valueListeners = new HashMap<>();

    /**
     * Both fields start empty rather than null, so the equals checks in the change methods work
     * from the start.
     */
    String label = "";
    String value = "";
}
