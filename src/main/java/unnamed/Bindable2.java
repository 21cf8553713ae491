package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that answers for its kind and its copies under the names its holders ask by.
 */
public interface Bindable2
{
    /** The descriptor of the node's kind, as the schema of its base. */
    ParameterType9 getBaseSchema();

    /** The descriptor of the node's kind. */
    ParameterSource3 getDescriptor();

    /** The descriptor of the node's kind, as the definition of its fields. */
    Context3 getDefinition();

    /** The descriptor of the node's kind, as its meta type. */
    ParameterSource3 getMeta();

    /** A deep copy of the node. */
    BaseObject2 snapshot();

    /** A deep copy of the node, with its metadata. */
    BaseObject2 copyMetadata();

    /** A deep copy of the node, with its state. */
    AbstractNode copyState();
}
