package com.drarovan.flt.document.core.master.device;

import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;

/**
 * Descriptor of a kind of device: its parameters (the base device fields and its own), its
 * category, and the models it creates when it is instantiable.
 */
public class DeviceType extends DeviceNodeType
{
    /** The fields that every device declares; the plain device adds no parameters to them. */
    public static final List BASE_FIELDS = Collections.emptyList();

    /**
     * The shared plain device kind. It creates no devices, so DeviceRegistry.register rejects it.
     */
    public static final DeviceType INSTANCE = new DeviceType("device", 0);

    protected DeviceType(final String name, final int id)
    {
        super(name, id);
    }

    /** Runs when the type is registered: declares the fields, then completes the type. */
    @Override
    protected void setUp()
    {
        // Fields must be declared before postInitialize, which checks that the parameters are set.
        initialize();
        postInitialize();
    }

    public void initialize()
    {
        // The plain device passes the empty base list. A kind with parameters of its own declares
        // them through initializeFields.
        initializeFields(BASE_FIELDS);
    }

    protected void initializeFields(final List fields)
    {
        inheritParameters(fields);
    }

    /** Completes the type once its fields are declared; each step of a subclass calls this first. */
    public void postInitialize()
    {
        // This check runs only with assertions enabled.
        assert getParameters() != null;
    }

    /** The class of the models that this type creates. */
    public Class getInstanceClass()
    {
        // The plain type reports the general node class. Kinds that create devices give their own
        // model class.
        return AbstractNode.class;
    }

    /** Only instantiable types create models; the plain device type does not. */
    public boolean isInstantiable()
    {
        // DeviceRegistry.register accepts only kinds that return true here.
        return false;
    }

    public String getCategory()
    {
        return "device";
    }

    public DeviceModel getDefaultModel()
    {
        // The default node must be a DeviceModel. Any other node makes this cast throw
        // ClassCastException.
        return (DeviceModel) getDefaultNode();
    }

    protected DeviceModel createModel()
    {
        // The guard runs before createNode, so a kind that is not instantiable never builds a
        // node.
        if (!isInstantiable())
            throw new IllegalStateException(getName() + " is not instantiable");
        // The node that createNode returns must be a DeviceModel, or this cast throws.
        return (DeviceModel) createNode();
    }

    // Keys of the base device fields that devices record their changes and notify listeners under

    public DescriptorKey channelsParam()
    {
        // The base field keys use the bare field name. For example, enabledParam is "enabled".
        return key("channels");
    }

    public DescriptorKey enabledParam()
    {
        return key("enabled");
    }

    public DescriptorKey uuidParam()
    {
        return key("uuid");
    }

    public DescriptorKey nameParam()
    {
        return key("name");
    }

    public DescriptorKey labelParam()
    {
        return key("label");
    }

    public DescriptorKey descriptionParam()
    {
        return key("description");
    }

    public DescriptorKey aliasParam()
    {
        return key("alias");
    }

    public DescriptorKey categoryParam()
    {
        return key("category");
    }

    public DescriptorKey tagParam()
    {
        return key("tag");
    }

    public DescriptorKey mutedParam()
    {
        return key("muted");
    }

    public DescriptorKey soloedParam()
    {
        return key("soloed");
    }

    public DescriptorKey visibleParam()
    {
        return key("visible");
    }

    public DescriptorKey audioInputParam()
    {
        return key("audio_input");
    }

    public DescriptorKey audioInputBusParam()
    {
        return key("audio_input_bus");
    }

    public DescriptorKey audioOutputParam()
    {
        return key("audio_output");
    }

    public DescriptorKey audioOutputBusParam()
    {
        return key("audio_output_bus");
    }

    public DescriptorKey colorParam()
    {
        return key("color");
    }

    /**
     * Each of the five sockets, a to e, has its own key.
     */
    public DescriptorKey socketAParam()
    {
        return key("socket_a");
    }

    public DescriptorKey socketBParam()
    {
        return key("socket_b");
    }

    public DescriptorKey socketCParam()
    {
        return key("socket_c");
    }

    public DescriptorKey socketDParam()
    {
        return key("socket_d");
    }

    public DescriptorKey socketEParam()
    {
        return key("socket_e");
    }

    public DescriptorKey lockedParam()
    {
        return key("locked");
    }

    public DescriptorKey hiddenParam()
    {
        return key("hidden");
    }

    public DescriptorKey actionParam()
    {
        return key("action");
    }
}
