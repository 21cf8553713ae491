package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;

/**
 * An automation target whose double value can be read and followed, and which answers for its
 * host and its descriptor under the names its users ask for.
 */
public interface Automatable extends AutomationTarget {
    DoubleParameterView createValueEvent();

    double getDoubleValue();

    void addValueListener(ValueListener listener);

    void removeValueListener(ValueListener listener);

    ParameterType9 getEnvironment();

    Container getContainer();

    SnapshotContext getSnapshotContext();

    ElementContext getElementContext();

    DocumentOwner getDocumentOwner();

    FeatureContext getFeatureContext();

    ParentElement getParentElement();

    Controller getController();

    HandleRef getHandleRef();

    ParameterMapping getBindingSource();
}
