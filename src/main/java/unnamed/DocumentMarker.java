package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * An item of a document seen through each of the views its callers ask for: its kind as a value and
 * as a context, and a copy of it as a container, document base, item handle, element or node.
 */
public interface DocumentMarker
{
    /**
     * The item's kind as a value; getItemContext gives the same kind seen as a context instead.
     */
    ItemValue getItemValue();

    ItemContext getItemContext();

    Container getContainer();

    DocumentBase getDocumentBase();

    ItemHandle getItemHandle();

    BaseElement getBaseElement();

    AbstractNode getNode();
}
