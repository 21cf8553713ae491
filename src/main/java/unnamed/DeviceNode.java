package unnamed;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.flt.document.core.iface.ParentRef;

/**
 * A device of a document as the controller proxies see it: its document, the source its chains come
 * from, the parent it sits in and its parameters by id.
 */
public interface DeviceNode
{
    Document getDocument();

    SourceRef getSource();

    ParentRef getParentRef();

    /**
     * Parameters are found here by string id, while the device events refer to them by int index.
     */
    Parameter findParameter(String id);

    /** What the device is, or null when that is not known. */
    DeviceDefinition getDefinition();

    /** Whether the device has an option setting that its header shows. */
    boolean hasOptionSetting();

    /** How the device was last shown. */
    DeviceViewState getViewState();
}
