package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node of a channel's parameters, seen through the copies its subclass makes.
 */
public interface ParameterHost2
{
    /**
     * Each getter gives the same node in another form.
     */
    Container getContainer();

    Component getComponent();

    CopyView getCopyView();

    AbstractNode getNode();
}
