package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that tells the descriptor of its kind and gives copies of itself.
 */
public interface Parameterized
{
    /**
     * Each duplicate method returns a copy typed for one user; the type methods give the
     * descriptor.
     */
    Container duplicateContainer();

    CpCKind getKind();

    BaseObject6 duplicateBaseObject();

    Context2 getContextType();

    Component duplicateComponent();

    CopyView duplicateView();

    AbstractNode duplicateNode();

    ParameterSource3 getSourceType();
}
