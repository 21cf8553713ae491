package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;

/**
 * The node of the model that a listenable item speaks for: its view and its container.
 */
public class ItemDelegate extends AbstractNode implements DataObject
{
}
