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
        assert newValue != null;
        if (!newValue.equals(label))
        {
            final String oldValue = label;
            recordChange(labelKey(), this, newValue);
            label = newValue;
            fire(labelListeners, new NameView(this, labelKey()), newValue, oldValue);
        }
    }

    public String getValue()
    {
        assert isAccessible();
        return value;
    }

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
            recordChange(StringPanelValueParam.INSTANCE.getValueParam(), this, newValue);
            value = newValue;
            fire(valueListeners, new NameView(this, StringPanelValueParam.INSTANCE.getValueParam()), newValue, oldValue);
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
        add(labelListeners, listener);
    }

    public void removeLabelListener(final ValueListener listener)
    {
        remove(labelListeners, listener);
    }

    public void addValueListener(final ValueListener listener)
    {
        add(valueListeners, listener);
    }

    public void removeValueListener(final ValueListener listener)
    {
        remove(valueListeners, listener);
    }

    private void add(final HashMap<StringPanelValue, ListenerSet> map, final ValueListener listener)
    {
        assert listener != null;
        assert isAccessible() && !isDisposed();
        synchronized (map)
        {
            map.computeIfAbsent(this, panelValue -> new ListenerSet()).addListener(listener);
        }
    }

    private void remove(final HashMap<StringPanelValue, ListenerSet> map, final ValueListener listener)
    {
        synchronized (map)
        {
            final ListenerSet listeners = map.get(this);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    map.remove(this);
                }
            }
        }
    }

    private void fire(final HashMap<StringPanelValue, ListenerSet> map, final Object ref, final String newValue, final String oldValue)
    {
        final ListenerSet listeners;
        synchronized (map)
        {
            listeners = map.get(this);
        }
        if (listeners != null)
        {
            listeners.fireValueChanged(ref, newValue, oldValue);
        }
    }

    private static final HashMap<StringPanelValue, ListenerSet> labelListeners = new HashMap<>();
    private static final HashMap<StringPanelValue, ListenerSet> valueListeners = new HashMap<>();

    String label = "";
    String value = "";
}
