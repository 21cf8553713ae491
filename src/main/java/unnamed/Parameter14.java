package unnamed;

import com.drarovan.ramona.core.DataNode;
import com.drarovan.ramona.core.ValueObject;

/**
 * A copy of a labelled parameter (name, label, description, short name, rank, slot, category, suffix,
 * format, tooltip and enabled state), seen at each level of the model; the runtime class of the
 * copies implements it.
 */
public interface Parameter14
    extends ValueObject, ObservableObject, PropertyObject, NamedObject, LabeledObject, ParameterObject,
    ListenableObject, DataNode
{
}
