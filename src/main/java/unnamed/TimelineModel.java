package unnamed;

import com.drarovan.flt.widget.core.timeline.LayoutElement;
import com.drarovan.flt.widget.core.timeline.LayoutType;
import com.drarovan.flt.widget.core.timeline.TimelineElement;
import com.drarovan.flt.widget.core.timeline.TimelineLayoutElement;
import com.drarovan.flt.widget.core.timeline.TimelineType;

/**
 * A model that the timeline lays out: at each level of the node hierarchy it gives the descriptor
 * of its kind and a copy of itself.
 */
public interface TimelineModel
{
    /**
     * Methods come in pairs, one pair per level: the descriptor of the kind, then a copy of this
     * model at that level.
     */
    ElementType getElementType();

    TimelineElement copyElement();

    LayoutType getLayoutType();

    LayoutElement copyLayoutElement();

    TimelineType getTimelineType();

    TimelineLayoutElement copyTimelineElement();

    NodeFacet getFacet();

    ComponentKind getKind();

    BaseObject6 copyObject();

    Context2 getContextType();

    TypeInfo2 getTypeInfo();

    CopyView copyView();
}
