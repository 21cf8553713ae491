package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A widget model seen through its descriptor and its copies, under the names of the views that
 * show it.
 */
public interface WidgetModel
{
    /**
     * Each pair gives, under one view name, the descriptor and then a copy. The names do not match
     * the returned types, so go by the type.
     */
    ParameterType9 getAutomationView();

    Container getAutomationModel();

    ElementKindView getTrackView();

    ObjectBase getTrackModel();

    ListKind getClipView();

    AbstractEntity getClipModel();

    NoteKind getNoteView();

    NoteNode getNoteModel();

    LaneKind getLaneView();

    BaseCopy getLaneModel();

    MarkerKind getMarkerView();

    ChannelView getMarkerModel();

    RulerKind getRulerView();

    BaseObject6 getRulerModel();

    Context2 getGridView();

    Component getGridModel();

    TypeInfo2 getCursorView();

    CopyView getCursorModel();

    AbstractNode getSnapshotModel();

    ParameterSource3 getWidgetType();
}
