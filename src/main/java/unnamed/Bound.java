package unnamed;

/**
 * A theme node seen through its kind (model, context, scope) and through its copies.
 */
public interface Bound
{
    /**
     * The kind is reached through getModel, getContext and getScope; copies through the other
     * methods.
     */
    ParameterType9 getModel();

    com.drarovan.ramona.core.Container snapshot();

    Context3 getContext();

    BaseNode2 duplicate();

    com.drarovan.ramona.core.AbstractNode asRecord();

    ParameterSource3 getScope();
}
