package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that tells its definition in the forms its users ask for and gives copies of itself.
 */
public interface Describable
{
    /**
     * Each method gives the parameter's definition in the form one kind of user asks for, as a
     * definition or as a view.
     */
    SpecView getSpecView();

    Container getSettingsView();

    RootDefinition getRootDefinition();

    Element getElement();

    NodeFacet getDefinitionView();

    AbstractItem getParameterView();

    RoutingDefinition getRoutingDefinition();

    RoutingView getRoutingView();

    DefinitionAdapter getDefinitionAdapter();

    Component getAdapterView();

    BindingDefinition getBindingDefinition();

    CopyView getBindingView();

    AbstractNode getStateView();

    StateDefinition getStateDefinition();
}
