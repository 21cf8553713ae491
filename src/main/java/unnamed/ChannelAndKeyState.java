package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.IntParameterRef;

import java.util.HashMap;

/**
 * The data of an event that carries a MIDI channel and key; described by {@link ChannelAndKeyEvent}.
 */
public class ChannelAndKeyState extends AbstractNode implements DataObject
{
    public ChannelAndKeyState()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every instance shares the one descriptor.
        return ChannelAndKeyEvent.INSTANCE;
    }

    /**
     * The position of the data among its parent's children, or -1 when it has no parent.
     */
    public int getIndex()
    {
        final AbstractNode parent = getParentNode();
        return parent == null ? -1 : parent.getChildNodes().indexOf(this);
    }

    public int getChannel()
    {
        // Reads and writes require isAccessible, checked only with assertions on.
        assert isAccessible();
        return channel;
    }

    /**
     * Sets the channel, kept as a signed byte, recording the change and notifying the listeners when it
     * differs.
     */
    public void setChannel(final int value)
    {
        assert isAccessible();
        // The cast keeps the low 8 bits: 200 becomes -56, and 256 becomes 0.
        final byte newValue = (byte) value;
        // The truncated value is compared, so setting 256 when the channel is 0 changes nothing
        // and fires nothing.
        if (newValue != channel)
        {
            final int oldValue = channel;
            // The change is recorded before the field is written, and listeners are told last, so
            // they see the new value.
            recordChange(ChannelAndKeyEvent.INSTANCE.getChannelParameter(), this, (int) newValue);
            channel = newValue;
            // Listeners get the new value, then the old, both sign-extended to int.
            NodeListenerMaps.fire(channelListeners, this, new IntParameterRef(this, ChannelAndKeyEvent.INSTANCE.getChannelParameter()), newValue, oldValue);
        }
    }

    public int getKey()
    {
        assert isAccessible();
        return key;
    }

    /**
     * Sets the key, kept as a signed byte, recording the change and notifying the listeners when it
     * differs.
     */
    public void setKey(final int value)
    {
        assert isAccessible();
        final byte newValue = (byte) value;
        if (newValue != key)
        {
            final int oldValue = key;
            // Same order as for the channel: record, write, then notify.
            recordChange(ChannelAndKeyEvent.INSTANCE.getKeyParameter(), this, (int) newValue);
            key = newValue;
            NodeListenerMaps.fire(keyListeners, this, new IntParameterRef(this, ChannelAndKeyEvent.INSTANCE.getKeyParameter()), newValue, oldValue);
        }
    }

    public void addChannelListener(final ValueListener listener)
    {
        NodeListenerMaps.add(channelListeners, this, listener);
    }

    public void removeChannelListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(channelListeners, this, listener);
    }

    public void addKeyListener(final ValueListener listener)
    {
        NodeListenerMaps.add(keyListeners, this, listener);
    }

    public void removeKeyListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(keyListeners, this, listener);
    }

    /**
     * Listeners are kept in static maps keyed by node, not in fields; a node stays reachable from
     * a map while its entry is there.
     */
    private static final HashMap<ChannelAndKeyState, ListenerSet> channelListeners = new HashMap<>();
    private static final HashMap<ChannelAndKeyState, ListenerSet> keyListeners = new HashMap<>();

    /**
     * Package-private; a direct write skips recordChange and the listeners.
     */
    byte channel;
    byte key;
}
