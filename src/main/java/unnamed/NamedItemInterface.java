package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;

/**
 * What a named item is: a node that gives its name, text, label and enabled flag, and answers
 * for its kind and its peer under the names the other levels ask by.
 */
public interface NamedItemInterface
{
    /**
     * Name and text come both as a string and as a NameView; the label only as a view.
     */
    String getName();

    NameView getNameView();

    NameView getTextView();

    String getText();

    NameView getLabelView();

    BoolParameterRef getEnabledRef();

    /**
     * The remaining getters hand out this item under other roles.
     */
    Container getContainer();

    DomainRef2 getDomainRef();

    ArchiveRef getArchiveRef();

    ClipView getClipView();

    DeviceView getDeviceView();

    ConfigFactory getConfigFactory();

    ModulationSource getModulationSource();

    Controller getController();

    HandleRef getHandleRef();

    AbstractNode getNode();
}
