package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;
import com.drarovan.ramona.core.DoubleParameterRef;
import com.drarovan.ramona.core.StringFieldRef;

import java.util.HashMap;
import java.util.Objects;

/**
 * The state of a modulation mapping preset: where the modulation goes, by how much, whether it is
 * on and the transfer function that shapes it; described by {@link ModulationMappingPreset}, which
 * reads and writes its fields by id.
 */
public class ModulationState extends AbstractNode implements DataObject, HostedObject, ModulationNode
{
    public ModulationState()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every state reports the shared preset as its descriptor.
        return ModulationMappingPreset.INSTANCE;
    }

    public String getDestinationPath()
    {
        // Every access asserts the node is accessible, and the check runs only with assertions on.
        assert isAccessible();
        return destinationPath;
    }

    public final void setDestinationPath(final String value)
    {
        assert isAccessible();
        assignDestinationPath(value);
    }

    /**
     * Stores the destination path, recording the change and notifying the listeners when it differs.
     */
    protected void assignDestinationPath(final String value)
    {
        assert isAccessible();
        // Objects.equals makes null-safe comparison possible. Setting the same value, null to null
        // included, records nothing and fires nothing.
        if (!Objects.equals(value, destinationPath))
        {
            // The old value is kept so listeners receive both the new and the old value.
            final String oldValue = destinationPath;
            // The change is recorded first, the field is written next, and listeners fire last, so
            // they read the new value.
            recordChange(ModulationMappingPreset.INSTANCE.getDestinationPath(), this, value);
            destinationPath = value;
            NodeListenerMaps.fire(destinationPathListeners, this, new StringFieldRef(this, ModulationMappingPreset.INSTANCE.getDestinationPath()), value, oldValue);
        }
    }

    public String getName()
    {
        assert isAccessible();
        return name;
    }

    public final void setName(final String value)
    {
        assert isAccessible();
        assignName(value);
    }

    /**
     * Stores the name, recording the change and notifying the listeners when it differs.
     */
    protected void assignName(final String value)
    {
        assert isAccessible();
        if (!Objects.equals(value, name))
        {
            final String oldValue = name;
            // Recorded under NAME_KEY, a key looked up by name, rather than a preset accessor.
            recordChange(NAME_KEY, this, value);
            name = value;
            NodeListenerMaps.fire(nameListeners, this, new StringFieldRef(this, NAME_KEY), value, oldValue);
        }
    }

    public double getAmount()
    {
        assert isAccessible();
        return amount;
    }

    public final void setAmount(final double value)
    {
        assert isAccessible();
        assignAmount(value);
    }

    /**
     * Stores the amount, recording the change and notifying the listeners when it differs.
     */
    protected void assignAmount(final double value)
    {
        assert isAccessible();
        // Compared with !=, so NaN always counts as a change (NaN != NaN), while 0.0 and -0.0
        // count as equal and fire nothing.
        if (value != amount)
        {
            final double oldValue = amount;
            recordChange(ModulationMappingPreset.INSTANCE.getAmount(), this, value);
            amount = value;
            NodeListenerMaps.fire(amountListeners, this, new DoubleParameterRef(this, ModulationMappingPreset.INSTANCE.getAmount()), value, oldValue);
        }
    }

    public String getAuxiliarySourcePath()
    {
        assert isAccessible();
        return auxiliarySourcePath;
    }

    public boolean isModulationEnabled()
    {
        assert isAccessible();
        return modulationEnabled;
    }

    /** Switches the modulation on or off, recording the change when it differs. */
    public void setModulationEnabled(final boolean value)
    {
        assert isAccessible();
        // Unlike the other setters, this one records the change but fires no listener.
        if (value != modulationEnabled)
        {
            recordChange(ModulationMappingPreset.INSTANCE.getModulationEnabled(), this, value);
            modulationEnabled = value;
        }
    }

    public PathTarget getTransferFunction()
    {
        assert isAccessible();
        return transferFunction;
    }

    /**
     * A mapping held under a device is one of its modulations; it modulates the destination its path
     * names.
     */
    @Override
    public Object getModulatedNode()
    {
        // Gives the destination path string itself, not a resolved node.
        return getDestinationPath();
    }

    /**
     * The node that the value type of the destination is taken from, or null.
     */
    public AbstractNode getDestinationValueType()
    {
        assert isAccessible();
        // The stored reference is cast to a node. Null stays null, and any other non-node throws
        // ClassCastException.
        return (AbstractNode) destinationValueType;
    }

    public void addDestinationPathListener(final ValueListener listener)
    {
        // The listener maps are static and shared by every state, keyed by the state itself.
        NodeListenerMaps.add(destinationPathListeners, this, listener);
    }

    public void removeDestinationPathListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(destinationPathListeners, this, listener);
    }

    public void addNameListener(final ValueListener listener)
    {
        NodeListenerMaps.add(nameListeners, this, listener);
    }

    public void removeNameListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(nameListeners, this, listener);
    }

    public void addAmountListener(final ValueListener listener)
    {
        NodeListenerMaps.add(amountListeners, this, listener);
    }

    public void removeAmountListener(final ValueListener listener)
    {
        NodeListenerMaps.remove(amountListeners, this, listener);
    }

    /**
     * Looked up once when the class initializes.
     */
    private static final DescriptorKey NAME_KEY = ModulationMappingPreset.INSTANCE.key("name");

    private static final HashMap<ModulationState, ListenerSet> destinationPathListeners = new HashMap<>();
    private static final HashMap<ModulationState, ListenerSet> nameListeners = new HashMap<>();
    private static final HashMap<ModulationState, ListenerSet> amountListeners = new HashMap<>();

    /**
     * Package-private, so code in this package can write these directly, which records no change
     * and fires no listener.
     */
    String destinationPath;
    String name;
    double amount;
    /**
     * These three start at the preset defaults, while destinationPath, name and amount start as
     * null, null and 0.
     */
    String auxiliarySourcePath = ModulationMappingPreset.INSTANCE.getAuxiliarySourcePath().getDefaultValue();
    boolean modulationEnabled = ModulationMappingPreset.INSTANCE.getModulationEnabled().getDefaultValue();
    PathTarget transferFunction = ModulationMappingPreset.INSTANCE.getTransferFunction().getDefaultValue();
    /**
     * This class has no setter for it.
     */
    NodeRef destinationValueType;
}
