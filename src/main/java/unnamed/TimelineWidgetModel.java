package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineComponent;
import com.drarovan.flt.widget.core.timeline.TimelineComponentClass;
import com.drarovan.flt.widget.core.timeline.TimelineElement;
import com.drarovan.flt.widget.core.timeline.TimelineElementClass;
import com.drarovan.flt.widget.core.timeline.TimelineItem;
import com.drarovan.flt.widget.core.timeline.TimelineItemClass;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * A timeline widget as the model knows it: at each level of the node hierarchy it gives the
 * descriptor of its kind and a copy of itself.
 */
public interface TimelineWidgetModel extends LayoutComponent, ModelElement, ModelNode
{
    /**
     * Every level comes as a pair: the descriptor of the kind, then a copy at that level. Keep
     * each pair together when adding a level.
     */
    ModelClass getModelClass ();

    ModelObject copyModelObject ();

    TimelineItemClass getTimelineItemClass ();

    TimelineItem copyTimelineItem ();

    TimelineElementClass getTimelineElementClass ();

    TimelineElement copyTimelineElement ();

    TimelineComponentClass getTimelineComponentClass ();

    TimelineComponent copyTimelineComponent ();

    AbstractItemClass getItemClass ();

    AbstractItem copyItem ();

    /**
     * LayoutComponent, ModelElement and ModelNode are also extended directly, so these copies
     * return types the widget itself has.
     */
    LayoutComponentClass getLayoutComponentClass ();

    LayoutComponent copyLayoutComponent ();

    ComponentClass getComponentClass ();

    Component copyComponent ();

    ModelElementClass getModelElementClass ();

    ModelElement copyModelElement ();

    ModelNodeClass getModelNodeClass ();

    ModelNode copyModelNode ();
}
