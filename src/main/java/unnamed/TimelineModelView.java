package unnamed;

import com.drarovan.flt.widget.core.timeline.CompositeValue;
import com.drarovan.flt.widget.core.timeline.CompositeValueType;
import com.drarovan.flt.widget.core.timeline.ModelObjectType;
import com.drarovan.ramona.core.ModelObject;

/**
 * A timeline model seen at each level of the value hierarchy: it gives the descriptor of its kind
 * and a copy of itself.
 */
public interface TimelineModelView extends ParameterLevelsView
{
    /**
     * Descriptors and copies pair up per level, but getItemFacet and getComponentContext give only
     * a descriptor, with no matching copy.
     */
    ModelObjectType getModelObjectType();

    ModelObject copyModelObject();

    CompositeValueType getCompositeValueType();

    CompositeValue copyCompositeValue();

    ParameterType getParameterType();

    NodeFacet getItemFacet();

    BaseObjectType getBaseObjectType();

    Context2 getComponentContext();
}
