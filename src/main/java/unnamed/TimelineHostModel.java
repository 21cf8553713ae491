package unnamed;

import com.drarovan.flt.widget.core.timeline.CompositeView;
import com.drarovan.flt.widget.core.timeline.CompositeViewClass;
import com.drarovan.flt.widget.core.timeline.ContentView;
import com.drarovan.flt.widget.core.timeline.ContentViewClass;
import com.drarovan.flt.widget.core.timeline.ScrollableView;
import com.drarovan.flt.widget.core.timeline.ScrollableViewClass;
import com.drarovan.flt.widget.core.timeline.TimelineComponent;
import com.drarovan.flt.widget.core.timeline.TimelineComponentClass;
import com.drarovan.flt.widget.core.timeline.TimelineView;
import com.drarovan.flt.widget.core.timeline.TimelineViewClass;
import com.drarovan.flt.widget.core.timeline.ViewContainer;
import com.drarovan.flt.widget.core.timeline.ViewContainerClass;
import com.drarovan.flt.widget.core.timeline.ZoomableView;
import com.drarovan.flt.widget.core.timeline.ZoomableViewClass;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * The timeline host as the model knows it: at each level of the node hierarchy it gives the
 * descriptor of its kind and a copy of itself.
 */
public interface TimelineHostModel extends LayoutComponent, ModelElement, ModelNode
{
    /**
     * The methods come in pairs, one pair per level of the hierarchy: the descriptor of that
     * level's kind, then a copy of the host typed as that level.
     */
    ModelClass getModelClass ();

    ModelObject copyModelObject ();

    TimelineViewClass getTimelineViewClass ();

    TimelineView copyTimelineView ();

    ScrollableViewClass getScrollableViewClass ();

    ScrollableView copyScrollableView ();

    ZoomableViewClass getZoomableViewClass ();

    ZoomableView copyZoomableView ();

    ContentViewClass getContentViewClass ();

    ContentView copyContentView ();

    CompositeViewClass getCompositeViewClass ();

    CompositeView copyCompositeView ();

    ViewContainerClass getViewContainerClass ();

    ViewContainer copyViewContainer ();

    TimelineComponentClass getTimelineComponentClass ();

    TimelineComponent copyTimelineComponent ();

    AbstractItemClass getItemClass ();

    AbstractItem copyItem ();

    LayoutComponentClass getLayoutComponentClass ();

    LayoutComponent copyLayoutComponent ();

    ComponentClass getComponentClass ();

    Component copyComponent ();

    ModelElementClass getModelElementClass ();

    ModelElement copyModelElement ();

    ModelNodeClass getModelNodeClass ();

    ModelNode copyModelNode ();
}
