package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A record of the model: it gives its kind under several names, and copies of itself.
 */
public interface Recordable
{
    ParameterType9 getKind();

    ModeValue getMode();

    IndexTag getIndex();

    ParameterSource3 getMarker();

    /**
     * Each copy getter returns a different type; a caller picks the one whose type it needs.
     */
    Container getCopy();

    BaseObject getDuplicate();

    Handle getRecordCopy();

    AbstractNode getTarget();
}
