package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * A note filter as its views see it: the references of its properties, its values, its descriptor
 * and its copies under the names each view asks for.
 */
public interface NoteFilterState
{
    BoolParameterRef createActiveBinding();

    /**
     * A listener added here is taken off through removeActiveListener with the same object.
     */
    void addActiveListener(ValueListener listener);

    void removeActiveListener(ValueListener listener);

    Event valueEvent();

    int getIntValue();

    /**
     * Pairs with getIntValue; valueEvent is the event for this value.
     */
    void setValue(int newValue);

    ValueChangeEvent targetEvent();

    ValueChangeEvent childEvent();

    Event octaveEvent();

    /**
     * There is no octave getter here; octaveEvent is how a view follows the octave.
     */
    void setOctave(int newValue);

    BoolParameterRef createFilteredBinding();

    BoolParameterRef createLockedBinding();

    BoolParameterRef createBypassBinding();

    ChildrenView itemsView();

    ValueChangeEvent ownerEvent();

    boolean isEnabled();

    void setEnabled(boolean newValue);

    Event priorityEvent();

    int getPriority();

    void setPriority(int newValue);

    /**
     * Pairs with removePriorityListener, which takes the same listener object.
     */
    void addPriorityListener(ValueListener listener);

    void removePriorityListener(ValueListener listener);

    ModeEvent createChannelFilterBinding();

    void applyTarget(com.drarovan.flt.document.core.iface.TargetBase newTarget);

    ParameterType9 getParameterHandle();

    /**
     * The as... methods give the same filter under each type a view asks for, so callers need no
     * casts.
     */
    Container asContainer();

    ContextHolder contextHolder();

    DefaultBundle asBundle();

    ContextRef contextRef();

    ObjectBase2 asObject();

    AbstractNode asNode();

    ParameterSource3 parameterSource();

    ControllerView asController();

    ChildRef asChildRef();

    BindingRef asBindingRef();
}
