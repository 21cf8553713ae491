package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Node;

/**
 * A model object: its kind and a copy of itself under the names its users ask for.
 */
public interface IModelObject
{
    AbstractNodeKind getKind();

    /**
     * Each getter returns this object typed for a different caller.
     */
    AbstractNode getCopy();

    ChannelViewKind getChannelViewKind();

    ChannelView getChannelView();

    BaseObjectKind getBaseObjectKind();

    BaseObject getBaseObject();

    Node getNode();
}
