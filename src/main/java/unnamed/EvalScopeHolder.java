package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValueReference;
import com.drarovan.ramona.expression.eval.EvalScope;

/**
 * A node whose expressions are evaluated in a scope it provides, as its descriptor and copies give
 * it at each level.
 */
public interface EvalScopeHolder
{
    ValueReference createReference();

    boolean providesEvalScope();

    /**
     * The scope that this node's expressions are evaluated in. providesEvalScope tells whether the
     * node has one.
     */
    EvalScope getEvalScope();

    Container createContainer();

    CopyOwner getCopyOwner();

    BaseCopy createCopy();

    ChannelOwner getChannelOwner();

    ChannelView createChannelView();

    ObjectOwner getObjectOwner();

    BaseObject6 createBaseObject();

    Component createComponent();

    CopyView createCopyView();

    AbstractNode createNode();
}
