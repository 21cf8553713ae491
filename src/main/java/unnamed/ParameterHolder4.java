package unnamed;

/**
 * A node with selected and visible flags, seen through the views of its kind and of its copy.
 */
public interface ParameterHolder4
{
    /**
     * Selected and visible are handed out as boolean refs rather than plain values.
     */
    com.drarovan.ramona.core.BoolParameterRef getSelectedRef();

    com.drarovan.ramona.core.BoolParameterRef getVisibleRef();

    /**
     * This view gives the descriptor; the views after it give the node in the named forms.
     */
    ParameterType9 getParameterTypeView();

    com.drarovan.ramona.core.Container getElementView();

    Context5 getNodeView();

    DisposableObject getDisposableView();

    DomainRef2 getSelectionView();

    ArchiveRef getTrackView();

    ClipView getClipView();

    DeviceView getDeviceView();

    ConfigFactory getModulatorView();

    BaseObject8 getSendView();

    Controller getMixerView();

    HandleRef getRouteView();

    com.drarovan.ramona.core.AbstractNode getClipSlotView();

    ParameterSource3 getGroupView();
}
