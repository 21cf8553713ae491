package unnamed;

import java.util.UUID;

/**
 * A device of a document as its model: identity, texts, target and color, each with its setter,
 * and the views under which the device is handed to the other levels of the program.
 */
public interface DeviceModel
{
    UUID getUuid();

    void setUuid(UUID value);

    String getName();

    void setName(String value);

    String getLabel();

    void setLabel(String value);

    /**
     * The description has a setter but no getter in this interface.
     */
    void setDescription(String value);

    String getCategory();

    void setCategory(String value);

    /**
     * Returns an event type, not the target itself; getCurrentTarget gives the target.
     */
    com.drarovan.ramona.core.ValueChangeEvent getTargetRef();

    com.drarovan.ramona.core.ModeEvent getColorRef();

    Color2 getDeviceColor();

    /**
     * Listeners added here hear of changes to the device color until they are removed with
     * removeColorListener.
     */
    void addColorListener(ValueListener listener);

    void removeColorListener(ValueListener listener);

    com.drarovan.ramona.core.Container asEditor();

    DocumentObject asView();

    DocumentObject asDocument();

    com.drarovan.ramona.core.AbstractNode asRamona();

    Target getCurrentTarget();

    Controller asSource();

    ParameterSource asTarget();

    HandleRef asModel();

    ConfigFactory asPresenter();

    NodeDescriptor asNodeDescriptor();
}
