package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A value parameter seen through its owner, its kind and its copies.
 */
public interface Parameter4
{
    /**
     * The owner the parameter sits in; the other getters give its kind or its copies as one type
     * each.
     */
    HistoryContext getParent();

    ParameterType9 getDescriptor();

    Container getCoreParameter();

    ParameterSource2 getParameterKind();

    ParameterBase5 getCoreBase();

    Context2 getEnumKind();

    Component getCoreOwner();

    TypeInfo2 getTypeKind();

    CopyView getCoreType();

    AbstractNode getCoreNode();

    ParameterSource3 getHandleKind();
}
