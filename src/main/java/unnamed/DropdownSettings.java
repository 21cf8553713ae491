package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * The settings of a dropdown widget: a device chooser that is also the widget's model and node,
 * described by {@link IndexedValueAtomDropdown}.
 */
public class DropdownSettings extends DeviceChooser implements WidgetModel
{
    public DropdownSettings()
    {
        // The panel is set before finishSetup runs.
        initPanel(ChooserView.createView());
        finishSetup();
    }

    @Override
    public IndexedValueAtomDropdown getParameterSource()
    {
        // Always the one shared descriptor, which also serves every view role below.
        return IndexedValueAtomDropdown.INSTANCE;
    }

    /** A deep copy of the settings. */
    public DropdownSettings snapshot()
    {
        // Every model getter below calls this, so each call hands out a new copy rather than these
        // settings, and changing a copy leaves them as they are.
        return (DropdownSettings) new ParameterCopier().copy(this);
    }

    @Override
    public ParameterType9 getAutomationView()
    {
        // Every view getter returns the same descriptor, typed as the role the caller asks for.
        return getParameterSource();
    }

    @Override
    public Container getAutomationModel()
    {
        // A fresh snapshot on each call, so two calls never return the same object.
        return snapshot();
    }

    @Override
    public ElementKindView getTrackView()
    {
        return getParameterSource();
    }

    @Override
    public ObjectBase getTrackModel()
    {
        return snapshot();
    }

    @Override
    public ListKind getClipView()
    {
        return getParameterSource();
    }

    @Override
    public AbstractEntity getClipModel()
    {
        return snapshot();
    }

    @Override
    public NoteKind getNoteView()
    {
        return getParameterSource();
    }

    @Override
    public NoteNode getNoteModel()
    {
        return snapshot();
    }

    @Override
    public LaneKind getLaneView()
    {
        return getParameterSource();
    }

    @Override
    public BaseCopy getLaneModel()
    {
        return snapshot();
    }

    @Override
    public MarkerKind getMarkerView()
    {
        return getParameterSource();
    }

    @Override
    public ChannelView getMarkerModel()
    {
        return snapshot();
    }

    @Override
    public RulerKind getRulerView()
    {
        return getParameterSource();
    }

    @Override
    public BaseObject6 getRulerModel()
    {
        return snapshot();
    }

    @Override
    public Context2 getGridView()
    {
        return getParameterSource();
    }

    @Override
    public Component getGridModel()
    {
        return snapshot();
    }

    @Override
    public TypeInfo2 getCursorView()
    {
        return getParameterSource();
    }

    @Override
    public CopyView getCursorModel()
    {
        return snapshot();
    }

    @Override
    public AbstractNode getSnapshotModel()
    {
        return snapshot();
    }

    @Override
    public ParameterSource3 getWidgetType()
    {
        return getParameterSource();
    }
}
