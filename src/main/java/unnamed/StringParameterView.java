package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A string parameter as its users see it: its text and index, its node, and the history it belongs
 * to.
 */
public interface StringParameterView
{
    String getText();

    /**
     * The position of this parameter, as its users see it.
     */
    int getIndex();

    AbstractNode getNode();

    Container duplicateContainer();

    HistoryContext getHistoryContext();
}
