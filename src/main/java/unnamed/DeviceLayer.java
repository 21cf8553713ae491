package unnamed;

import java.util.UUID;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * A device that is a layer of the document: the concrete class of {@link BaseDevice}, described by
 * {@link DeviceSettings}. Its name is the layer's title and its colour listeners those of the layer.
 */
public class DeviceLayer extends BaseDevice
{
    public DeviceLayer()
    {
    }

    /** A layer device is its own core device. */
    @Override
    public AbstractDeviceBase getCoreDevice()
    {
        return this;
    }

    @Override
    public DeviceSettings getBaseSettings()
    {
        return DeviceSettings.INSTANCE;
    }

    @Override
    public UUID getUuid()
    {
        return uuid;
    }

    @Override
    public void setUuid(final UUID value)
    {
        // The uuid starts null until set.
        uuid = value;
    }

    @Override
    public String getName()
    {
        // Name and title are one value: setting either changes the other.
        return getTitle();
    }

    @Override
    public void setName(final String value)
    {
        setTitle(value);
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public void setLabel(final String value)
    {
        label = value;
    }

    public String getDescription()
    {
        return description;
    }

    @Override
    public void setDescription(final String value)
    {
        description = value;
    }

    @Override
    public String getCategory()
    {
        return category;
    }

    @Override
    public void setCategory(final String value)
    {
        category = value;
    }

    @Override
    public ValueChangeEvent getTargetRef()
    {
        // A new event object on each call, keyed by the settings' "target" key.
        return new ValueChangeEvent(this, getBaseSettings().key("target"));
    }

    @Override
    public ModeEvent getColorRef()
    {
        // The colour id is read from the container, so the layer must be in one when asked; a new
        // event each call.
        return new ModeEvent(this, getContainer().getColorId());
    }

    @Override
    public Color2 getDeviceColor()
    {
        return deviceColor;
    }

    public void setDeviceColor(final Color2 value)
    {
        // The colour may not be null; it starts at Color2.DEFAULT.
        assert Preconditions.check(value != null);
        deviceColor = value;
    }

    @Override
    public Target getCurrentTarget()
    {
        return currentTarget;
    }

    public void setCurrentTarget(final Target value)
    {
        // No null check: the target starts null and may be cleared again.
        currentTarget = value;
    }

    @Override
    public Container asEditor()
    {
        // The editor, view, document, node and model forms are all this layer; the source, target,
        // presenter and node descriptor forms are the shared settings.
        return this;
    }

    @Override
    public DocumentObject asView()
    {
        return this;
    }

    @Override
    public DocumentObject asDocument()
    {
        return this;
    }

    @Override
    public AbstractNode asRamona()
    {
        return this;
    }

    @Override
    public HandleRef asModel()
    {
        return this;
    }

    @Override
    public Controller asSource()
    {
        return getBaseSettings();
    }

    @Override
    public ParameterSource asTarget()
    {
        return getBaseSettings();
    }

    @Override
    public ConfigFactory asPresenter()
    {
        return getBaseSettings();
    }

    @Override
    public NodeDescriptor asNodeDescriptor()
    {
        return getBaseSettings();
    }

    private UUID uuid;
    private String label = "";
    private String description = "";
    private String category = "";
    private Color2 deviceColor = Color2.DEFAULT;
    private Target currentTarget;
}
