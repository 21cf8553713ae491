package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * A parameter host as its users see it: listeners on its binding, the reference of its source
 * binding, queries by name, the steps the engine drives it through, its descriptor under the
 * descriptor roles and copies of itself under the node roles.
 */
public interface ParameterHost5
{
    /**
     * Remove with the same listener instance that was added.
     */
    void addBindingListener(ValueListener listener);

    void removeBindingListener(ValueListener listener);

    /**
     * The source binding as a change event, the form its listeners receive.
     */
    ValueChangeEvent getSourceBindingProperty();

    /** Looks the named entry up and hands it to the callback. */
    void queryByName(String name, Callback callback);

    /**
     * Takes several names in one call; each is looked up as in queryByName and handed to the
     * callback.
     */
    void queryByNames(String[] names, Callback callback);

    /**
     * The engine drives a host through these steps; none of them takes an argument or returns a
     * result.
     */
    void onSetup();

    void onReset();

    void onRelease();

    void onUpdate();

    void onFlush();

    /**
     * This gives the parent context; the getters after it give the descriptor or the host in other
     * forms.
     */
    DoubleParameterHandle getParentContext();

    Container asContainer();

    ParameterType9 getApi();

    ModulationSource copyAsBase();

    RegistryContext getRegistry();

    ViewableNode copyAsViewable();

    AbstractNode copyAsScope();

    PropertyIds getServices();

    Modulation getModulationSource();

    Binder getControllerView();

    Binding getBindingValue();
}
