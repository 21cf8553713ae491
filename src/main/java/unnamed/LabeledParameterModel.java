package unnamed;

import com.drarovan.ramona.core.DataNode;
import com.drarovan.ramona.core.ValueObject;

/**
 * A labelled parameter seen through its descriptor and its copies at each level of the model.
 */
public interface LabeledParameterModel extends ParameterModel
{
    /**
     * Each descriptorAsX has a snapshotAsX partner viewing the same parameter from its descriptor
     * and from its copy.
     */
    ValueObjectDescriptor descriptorAsValueObject();

    ValueObject snapshotAsValueObject();

    ObjectBaseDescriptor descriptorAsObjectBase();

    ObjectBase snapshotAsObjectBase();

    ObservableObjectDescriptor descriptorAsObservableObject();

    ObservableObject snapshotAsObservableObject();

    PropertyObjectDescriptor descriptorAsPropertyObject();

    PropertyObject snapshotAsPropertyObject();

    NamedObjectDescriptor descriptorAsNamedObject();

    NamedObject snapshotAsNamedObject();

    LabeledObjectDescriptor descriptorAsLabeledObject();

    LabeledObject snapshotAsLabeledObject();

    ParameterBaseDescriptor descriptorAsParameterBase();

    ParameterBase snapshotAsParameterBase();

    ParameterObjectDescriptor descriptorAsParameterObject();

    ParameterObject snapshotAsParameterObject();

    ListenableObjectDescriptor descriptorAsListenableObject();

    ListenableObject snapshotAsListenableObject();

    /**
     * The data node pair lists the snapshot first, then the descriptor.
     */
    DataNode snapshotAsDataNode();

    DataNodeDescriptor descriptorAsDataNode();
}
