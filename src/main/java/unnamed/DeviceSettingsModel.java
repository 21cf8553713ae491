package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentElement;

/**
 * The settings of a device as a model node, described by its schema.
 */
public interface DeviceSettingsModel
{
    /**
     * The settings can be had both as a node and as a document element, each with its own schema.
     */
    AbstractNode copyNode();

    NodeSchema getNodeSchema();

    DocumentElement copyElement();

    ObjectSchema getObjectSchema();
}
