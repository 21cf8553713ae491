package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.IntParameterRef;
import com.drarovan.ramona.core.NameView;

import java.util.HashMap;

/**
 * The properties of a note lane: the key it plays, its name and text, whether it is enabled and
 * whether it can be duplicated. {@link NoteLaneProperties} reads and writes them by id.
 */
public class NoteLaneState extends BaseElement implements PropertyObject
{
    public NoteLaneState()
    {
    }

    public NoteLaneProperties getDescriptor()
    {
        return NoteLaneProperties.INSTANCE;
    }

    @Override
    public ParameterSource getParameterSource()
    {
        return getDescriptor();
    }

    /**
     * The position of the lane among its parent's children, or -1 when it has no parent.
     */
    public int getIndex()
    {
        final AbstractNode parent = getParentNode();
        return parent == null ? -1 : parent.getChildNodes().indexOf(this);
    }

    // key

    public int getKey()
    {
        assert isAccessible();
        return key;
    }

    /**
     * Sets the key, recording the change and notifying the listeners when it differs.
     */
    public void applyKey(final int value)
    {
        assert isAccessible();
        if (value != key)
        {
            final int oldValue = key;
            recordChange(getDescriptor().key("key"), this, value);
            key = value;
            fire(keyListeners, new IntParameterRef(this, getDescriptor().key("key")), value, oldValue);
        }
    }

    public void writeKey(final int value)
    {
        applyKey(value);
    }

    public void setKeyListener(final ValueListener listener)
    {
        add(keyListeners, listener);
    }

    public void applyKeyListener(final ValueListener listener)
    {
        remove(keyListeners, listener);
    }

    // name

    public String getName()
    {
        assert isAccessible();
        return name;
    }

    public void applyName(final String value)
    {
        assert isAccessible();
        assert value != null;
        if (!value.equals(name))
        {
            final String oldValue = name;
            recordChange(getDescriptor().key("name"), this, value);
            name = value;
            fire(nameListeners, new NameView(this, getDescriptor().key("name")), value, oldValue);
        }
    }

    public void writeName(final String value)
    {
        applyName(value);
    }

    public void writeNameListener(final ValueListener listener)
    {
        add(nameListeners, listener);
    }

    public void commitNameListener(final ValueListener listener)
    {
        remove(nameListeners, listener);
    }

    // text

    public String getText()
    {
        assert isAccessible();
        return text;
    }

    public void writeText(final String value)
    {
        assert isAccessible();
        assert value != null;
        if (!value.equals(text))
        {
            final String oldValue = text;
            recordChange(getDescriptor().key("text"), this, value);
            text = value;
            fire(textListeners, new NameView(this, getDescriptor().key("text")), value, oldValue);
        }
    }

    public void writeTextListener(final ValueListener listener)
    {
        add(textListeners, listener);
    }

    public void commitTextListener(final ValueListener listener)
    {
        remove(textListeners, listener);
    }

    // can duplicate

    public boolean getCanDuplicate()
    {
        assert isAccessible();
        return canDuplicate;
    }

    public void applyCanDuplicate(final boolean value)
    {
        assert isAccessible();
        if (value != canDuplicate)
        {
            recordChange(getDescriptor().key("can_duplicate"), this, value);
            canDuplicate = value;
            fire(canDuplicateListeners, new BoolParameterRef(this, getDescriptor().key("can_duplicate")), value, !value);
        }
    }

    public void updateCanDuplicateListener(final ValueListener listener)
    {
        add(canDuplicateListeners, listener);
    }

    public void storeCanDuplicateListener(final ValueListener listener)
    {
        remove(canDuplicateListeners, listener);
    }

    // enabled

    public boolean isEnabled()
    {
        assert isAccessible();
        return enabled;
    }

    public void applyEnabled(final boolean value)
    {
        assert isAccessible();
        if (value != enabled)
        {
            recordChange(getDescriptor().key("enabled"), this, value);
            enabled = value;
            fire(enabledListeners, new BoolParameterRef(this, getDescriptor().key("enabled")), value, !value);
        }
    }

    public void updateEnabledListener(final ValueListener listener)
    {
        add(enabledListeners, listener);
    }

    public void storeEnabledListener(final ValueListener listener)
    {
        remove(enabledListeners, listener);
    }

    // duplicate

    /**
     * Puts a copy of this lane beside it in its parent; a lane that cannot be duplicated refuses.
     */
    public NoteLaneState duplicate()
    {
        assert isAccessible();
        if (!canDuplicate)
        {
            throw new IllegalStateException("note lane " + name + " cannot be duplicated");
        }
        final NoteLaneState copy = (NoteLaneState) copyNode();
        if (getParentNode() != null)
        {
            copy.setParent(getParentField(), getParentNode());
        }
        return copy;
    }

    // listener plumbing: one set per lane and property

    private void add(final HashMap<NoteLaneState, ListenerSet> map, final ValueListener listener)
    {
        assert listener != null;
        assert isAccessible() && !isDisposed();
        synchronized (map)
        {
            map.computeIfAbsent(this, lane -> new ListenerSet()).addListener(listener);
        }
    }

    private void remove(final HashMap<NoteLaneState, ListenerSet> map, final ValueListener listener)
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

    private ListenerSet listeners(final HashMap<NoteLaneState, ListenerSet> map)
    {
        synchronized (map)
        {
            return map.get(this);
        }
    }

    private void fire(final HashMap<NoteLaneState, ListenerSet> map, final Object ref, final int newValue, final int oldValue)
    {
        final ListenerSet listeners = listeners(map);
        if (listeners != null)
        {
            listeners.fireValueChanged(ref, newValue, oldValue);
        }
    }

    private void fire(final HashMap<NoteLaneState, ListenerSet> map, final Object ref, final boolean newValue, final boolean oldValue)
    {
        final ListenerSet listeners = listeners(map);
        if (listeners != null)
        {
            listeners.fireValueChanged(ref, newValue, oldValue);
        }
    }

    private void fire(final HashMap<NoteLaneState, ListenerSet> map, final Object ref, final String newValue, final String oldValue)
    {
        final ListenerSet listeners = listeners(map);
        if (listeners != null)
        {
            listeners.fireValueChanged(ref, newValue, oldValue);
        }
    }

    private static final HashMap<NoteLaneState, ListenerSet> keyListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> nameListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> textListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> canDuplicateListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> enabledListeners = new HashMap<>();

    int key;
    String name = "";
    String text = "";
    boolean canDuplicate;
    boolean enabled = true;
}
