package unnamed;

import java.util.HashMap;

/**
 * A connection line of the model, from a start point to an end point, described by
 * {@link ConnectionType}. Its base value (property 7604) is the value that every widget kind has.
 */
public class Connection extends AbstractConnection implements Link
{
    /**
     * Created by getDefaultInstance on first use.
     */
    private static Connection defaultInstance;
    /**
     * Shared by all connections and keyed by connection. A connection's entry keeps it reachable
     * until the entry is removed here or in dispose.
     */
    private static HashMap baseValueListeners;
    protected double baseValue = 0.0;
    private double scale = 0.0;
    private double value = 0.0;
    private double pending = 0.0;
    private ParentNode parent;

    public Connection()
    {
    }

    /**
     * The shared connection that stands for the kind, created on first use.
     */
    public static synchronized Connection getDefaultInstance()
    {
        // The method is synchronized, so calls racing on first use still create only one instance.
        if (defaultInstance == null)
        {
            defaultInstance = new Connection();
        }
        return defaultInstance;
    }

    public double getBaseValue()
    {
        assert isAccessAllowed();
        return baseValue;
    }

    public void setBaseValue(final double value)
    {
        assert isAccessAllowed();
        updateBaseValue(value);
    }

    protected void updateBaseValue(final double value)
    {
        assert isAccessAllowed();
        // An equal value fires nothing. NaN never equals itself, so setting NaN fires on every
        // call.
        if (value != baseValue)
        {
            // Listeners receive both the new and the former value.
            final double old = baseValue;
            baseValue = value;
            if (baseValueListeners != null)
            {
                final ListenerSet set = (ListenerSet) baseValueListeners.get(this);
                if (set != null)
                {
                    set.fireValueChanged(new com.drarovan.ramona.core.DoubleParameterView(this, "base_value"), value, old);
                }
            }
        }
    }

    public void addBaseValueListener(final ValueListener listener)
    {
        assert Assert2.check(listener != null);
        assert isAccessAllowed();
        if (baseValueListeners == null)
        {
            // The map is created lazily, when the first listener of any connection is added.
            baseValueListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) baseValueListeners.get(this);
        if (set == null)
        {
            set = new ListenerSet();
            baseValueListeners.put(this, set);
        }
        set.addListener(listener);
    }

    public void removeBaseValueListener(final ValueListener listener)
    {
        assert isAccessAllowed();
        if (baseValueListeners != null)
        {
            final ListenerSet set = (ListenerSet) baseValueListeners.get(this);
            if (set != null)
            {
                set.removeListener(listener);
                // Drops the empty set, so the map no longer holds this connection.
                if (set.getListenerCount() == 0)
                {
                    baseValueListeners.remove(this);
                }
            }
        }
    }

    public double getScale()
    {
        return scale;
    }

    public void setScale(final double scale)
    {
        this.scale = scale;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }

    public double getPending()
    {
        return pending;
    }

    public void setPending(final double pending)
    {
        this.pending = pending;
    }

    public ParentNode getParent()
    {
        return parent;
    }

    public void setParent(final ParentNode parent)
    {
        this.parent = parent;
    }

    /**
     * How far a note's value moves this connection before scaling: the note's value, limited to 0..1.
     */
    public double computeFactor(final Owner owner, final ChannelNode input, final int offset)
    {
        // The owner and offset do not change the result.
        return MathUtils.clamp(input.getValue());
    }

    @Override
    public void dispose()
    {
        // The entry is dropped even if listeners are still registered, so they hear nothing after
        // dispose.
        if (baseValueListeners != null)
        {
            baseValueListeners.remove(this);
        }
        super.dispose();
    }
}
