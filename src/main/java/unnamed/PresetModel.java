package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A preset seen through each of the views its callers ask for: its descriptor as a context hub,
 * parameter base descriptor, parameter descriptor and item context, and a copy of it as a parameter
 * bank, parameter base, parameter node and item handle.
 */
public interface PresetModel
{
    /**
     * The get methods give the descriptor in the named role; the copy methods give a copy.
     */
    ContextHub getContextHub();

    ParamEpsilonBank copyParamBank();

    ParameterBaseDescriptor getParameterBaseDescriptor();

    AbstractParameterBase copyParameterBase();

    ParameterDescriptor getParameterDescriptor();

    ParameterNode copyParameterNode();

    ItemContext getItemContext();

    ItemHandle copyItemHandle();

    Container copyContainer();
}
