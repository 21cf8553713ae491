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
        // -1 also when the parent does not list this lane; indexOf compares with equals.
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
            // The change is recorded before the field moves, with the new value only; the old one
            // is kept locally for the listeners.
            recordChange(getDescriptor().key("key"), this, value);
            key = value;
            // Fired after the assignment, so listeners that read getKey see the new key.
            NodeListenerMaps.fire(keyListeners, this, new IntParameterRef(this, getDescriptor().key("key")), value, oldValue);
        }
    }

    public void writeKey(final int value)
    {
        // Same as applyKey: the change is recorded and the listeners are notified.
        applyKey(value);
    }

    public void setKeyListener(final ValueListener listener)
    {
        NodeListenerMaps.add(keyListeners, this, listener);
    }

    /**
     * Despite its name, this removes the listener from the key listeners.
     */
    public void applyKeyListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(keyListeners, this, listener);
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
        // With assertions off, a null name fails at value.equals with NullPointerException.
        assert value != null;
        if (!value.equals(name))
        {
            final String oldValue = name;
            recordChange(getDescriptor().key("name"), this, value);
            name = value;
            NodeListenerMaps.fire(nameListeners, this, new NameView(this, getDescriptor().key("name")), value, oldValue);
        }
    }

    public void writeName(final String value)
    {
        // Same as applyName: the change is recorded and the listeners are notified.
        applyName(value);
    }

    public void writeNameListener(final ValueListener listener)
    {
        NodeListenerMaps.add(nameListeners, this, listener);
    }

    /**
     * Removes the listener from the name listeners.
     */
    public void commitNameListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(nameListeners, this, listener);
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
        // With assertions off, a null text fails at value.equals with NullPointerException.
        assert value != null;
        if (!value.equals(text))
        {
            final String oldValue = text;
            recordChange(getDescriptor().key("text"), this, value);
            text = value;
            NodeListenerMaps.fire(textListeners, this, new NameView(this, getDescriptor().key("text")), value, oldValue);
        }
    }

    public void writeTextListener(final ValueListener listener)
    {
        NodeListenerMaps.add(textListeners, this, listener);
    }

    /**
     * Removes the listener from the text listeners.
     */
    public void commitTextListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(textListeners, this, listener);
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
            // Passing !value as the old value holds only because the check above ensures the field
            // really changed.
            NodeListenerMaps.fire(canDuplicateListeners, this, new BoolParameterRef(this, getDescriptor().key("can_duplicate")), value, !value);
        }
    }

    public void updateCanDuplicateListener(final ValueListener listener)
    {
        NodeListenerMaps.add(canDuplicateListeners, this, listener);
    }

    /**
     * Removes the listener from the can-duplicate listeners.
     */
    public void storeCanDuplicateListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(canDuplicateListeners, this, listener);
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
            // Passing !value as the old value holds only because the check above ensures the field
            // really changed.
            NodeListenerMaps.fire(enabledListeners, this, new BoolParameterRef(this, getDescriptor().key("enabled")), value, !value);
        }
    }

    public void updateEnabledListener(final ValueListener listener)
    {
        NodeListenerMaps.add(enabledListeners, this, listener);
    }

    /**
     * Removes the listener from the enabled listeners.
     */
    public void storeEnabledListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(enabledListeners, this, listener);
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
            // Checked before any copying, so a refused duplicate leaves the tree unchanged.
            throw new IllegalStateException("note lane " + name + " cannot be duplicated");
        }
        final NoteLaneState copy = (NoteLaneState) copyNode();
        if (getParentNode() != null)
        {
            // A lane without a parent yields a copy without one, which the caller has to place.
            copy.setParent(getParentField(), getParentNode());
        }
        return copy;
    }

    // listener plumbing: one set per lane and property

    private static final HashMap<NoteLaneState, ListenerSet> keyListeners = new HashMap<>();
    /**
     * Static, so one map per property serves every lane, keyed by the lane; HashMap itself is not
     * synchronized.
     */
    private static final HashMap<NoteLaneState, ListenerSet> nameListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> textListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> canDuplicateListeners = new HashMap<>();
    private static final HashMap<NoteLaneState, ListenerSet> enabledListeners = new HashMap<>();

    /**
     * Package-private: code in this package can set these without recording the change or
     * notifying listeners.
     */
    int key;
    /**
     * Starts empty, not null, because the setters call value.equals on it and pass it to listeners
     * as the old value.
     */
    String name = "";
    String text = "";
    boolean canDuplicate;
    boolean enabled = true;
}
