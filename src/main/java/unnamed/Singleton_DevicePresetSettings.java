package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ModelObject;

/**
 * The settings of a device preset (mode, curve, attribute, fallback attribute, enabled and active),
 * seen through their descriptor and their copies at each level of the model.
 */
public interface Singleton_DevicePresetSettings
{
    PlaybackMode getMode();

    CurveType getCurve();

    ModeEvent createAttributeEvent();

    Color2 getAttribute();

    /**
     * The fallback attribute has its own value and event, separate from the main attribute.
     */
    ModeEvent createFallbackAttributeEvent();

    Color2 getFallbackAttribute();

    boolean isEnabled();

    boolean isActive();

    /**
     * Descriptor getters and copy methods pair up level by level: node, setting, element, model
     * object, entity and container.
     */
    NodeDescriptor getNodeDescriptor();

    AbstractNode copyNode();

    SettingDescriptor getSettingDescriptor();

    AbstractSetting copySetting();

    DocumentElementDescriptor getElementDescriptor();

    DocumentElement copyElement();

    ModelDescriptor getModelDescriptor();

    ModelObject copyModelObject();

    EntityDescriptor getEntityDescriptor();

    Entity copyEntity();

    Container copyContainer();

    ContainerDescriptor getContainerDescriptor();
}
