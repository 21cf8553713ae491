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
        final byte newValue = (byte) value;
        if (newValue != channel)
        {
            final int oldValue = channel;
            recordChange(ChannelAndKeyEvent.INSTANCE.getChannelParameter(), this, (int) newValue);
            channel = newValue;
            fire(channelListeners, new IntParameterRef(this, ChannelAndKeyEvent.INSTANCE.getChannelParameter()), newValue, oldValue);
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
            recordChange(ChannelAndKeyEvent.INSTANCE.getKeyParameter(), this, (int) newValue);
            key = newValue;
            fire(keyListeners, new IntParameterRef(this, ChannelAndKeyEvent.INSTANCE.getKeyParameter()), newValue, oldValue);
        }
    }

    public void addChannelListener(final ValueListener listener)
    {
        add(channelListeners, listener);
    }

    public void removeChannelListener(final ValueListener listener)
    {
        remove(channelListeners, listener);
    }

    public void addKeyListener(final ValueListener listener)
    {
        add(keyListeners, listener);
    }

    public void removeKeyListener(final ValueListener listener)
    {
        remove(keyListeners, listener);
    }

    private void add(final HashMap<ChannelAndKeyState, ListenerSet> map, final ValueListener listener)
    {
        assert listener != null;
        assert isAccessible() && !isDisposed();
        synchronized (map)
        {
            map.computeIfAbsent(this, state -> new ListenerSet()).addListener(listener);
        }
    }

    private void remove(final HashMap<ChannelAndKeyState, ListenerSet> map, final ValueListener listener)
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

    private void fire(final HashMap<ChannelAndKeyState, ListenerSet> map, final Object ref, final int newValue, final int oldValue)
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

    private static final HashMap<ChannelAndKeyState, ListenerSet> channelListeners = new HashMap<>();
    private static final HashMap<ChannelAndKeyState, ListenerSet> keyListeners = new HashMap<>();

    byte channel;
    byte key;
}
