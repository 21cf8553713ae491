package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;

/**
 * A parameter view with two source references, an enabled flag, a colour mode, two sizes and a flag,
 * seen through its descriptor and its copies at each level of the node line.
 */
public interface SourceParameterView extends ParameterView
{
    Color2 getMode();

    Event sizeValueEvent();

    Event sizeOffsetEvent();

    BoolParameterRef flaggedEvent();

    /**
     * The getters below give the view through its descriptor and its copies. They differ mainly in
     * their return type, so choose one by the type the caller needs.
     */
    ParameterType9 getTypeCopy();

    Container getContainer();

    ChangeContext getChangeContext();

    AbstractDocumentObject2 getDocumentObject();

    IntParameterHandle getHandle();

    AbstractDocumentObject getDocumentCopy();

    IndexTag getIndexTag();

    Handle getCopyHandle();

    AbstractNode getNode();

    SourceRef getSecondaryRef();

    SourceRef getPrimaryRef();
}
