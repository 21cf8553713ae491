/*
 * Builds the panel for one mixer channel. The spec's content is wrapped in a scroll panel, and a
 * section listing the track's child tracks is added through a Sequence driven by a binding from
 * the mixer context. The binding is registered in init and released in dispose. Call create, which
 * runs init and then finishInit and asserts that the panel ends up initialized.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ParentRef;

public class MixerChannelPanel extends MixerPanelBase implements MixerPanelHost {
    private ParentRef track;
    private MixerContext mixerContext;
    private Component content;
    private TrackBinding binding;

    /**
     * This is true when assertions are off for this class, and every check guarded by it is then
     * skipped.
     */
    static final boolean assertionsDisabled = !MixerChannelPanel.class.desiredAssertionStatus();

    public static MixerChannelPanel create(ParentRef parent, PanelSpec spec, MixerContext mixer) {
        MixerChannelPanel panel = new MixerChannelPanel();
        panel.init(parent, spec, mixer);
        panel.finishInit();
        if (!assertionsDisabled && !Checks.holds(panel.isInitialized())) {
            throw new AssertionError();
        }
        return panel;
    }

    protected MixerChannelPanel() {
    }

    protected final void init(final ParentRef parent, final PanelSpec spec, final MixerContext mixer) {
        if (!assertionsDisabled && !Checks.holds(parent != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Checks.holds(spec != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Checks.holds(mixer != null)) {
            throw new AssertionError();
        }
        this.track = parent;
        this.mixerContext = mixer;
        super.setupBase();
        this.setupLayout();
        // Holds the body parts in order: the framed main content first, then the binding.
        ParameterSnapshot snapshot = ParameterSnapshot.create(0);
        Component baseComponent = spec.buildContent(parent, mixer);
        this.content = MixerChannelPanel.wrapWithButton(baseComponent, parent, spec.alignment());
        snapshot.add(TrackFrame.wrap(this.content, parent));
        Sequence sink = Sequence.create();
        // When the bound value is true, this builds a one-column step with one entry per child
        // track, each built by the spec. If the spec supplies extra content, that content goes in
        // front of the step. When the bound value is false, it returns null.
        sink.setProvider(enabled -> {
            if ((Boolean) enabled) {
                ClipStep step = ClipStep.create();
                step.setColumns(1);
                step.setProvider(child -> {
                    return spec.buildContent((ChildRef) child, mixer);
                });
                step.setSource(parent.childTracks().items());
                BaseCopy copy = BaseCopy.wrap(step, 1, 0, 0, 0);
                Component extra = spec.extraContent();
                if (extra != null) {
                    return ParameterSnapshot.of(1, new Component[]{TrackFrame.wrap(extra, parent), copy});
                } else {
                    return copy;
                }
            } else {
                return null;
            }
        });
        // The binding is kept so that dispose can unbind it from the same track.
        this.binding = mixer.bindings().bind(parent, sink);
        this.link(sink.source(), new ScopedLink(this.scope(), this.binding.target()));
        snapshot.add(binding);
        this.setBody(snapshot);
    }

    public static Component wrapWithButton(Component component, ParentRef parent, Alignment alignment) {
        Outline outline = new Outline(new Spacing(8.0), 37.0);
        OutlineDecoration decoration = new OutlineDecoration(outline, component);
        component.setDecoration(decoration);
        component.setSizeRange(new SizeRange(37L, 341L));
        // OFF falls back to RIGHT for the panel itself, and the alignment indicator is then
        // hidden.
        Alignment pAlignment = alignment == Alignment.OFF ? Alignment.RIGHT : alignment;
        ScrollPanelCopy copy = ParameterCopy.create(pAlignment);
        copy.setClipping(true);
        copy.setAlignmentVisible(alignment != Alignment.OFF);
        copy.setSpacing(5f);
        copy.setContent(component);
        copy.setFill(true);
        // The panel is editable unless the parent is a LockableTrack that is locked. Parents that
        // are not lockable always get an editable panel.
        copy.setEditable(!(parent instanceof LockableTrack)
                || !((LockableTrack) parent).isLocked());
        // The listener casts this panel to ClipTimeMap, so the panel created above must be one.
        copy.addListener(new ClipStateListener(copy, parent));
        PopupHost popupHost = parent.popupHost();
        MixerChannelPanel.attachPopup(copy.controls(), popupHost.controller());
        return copy;
    }

    @Override
    public void dispose() {
        // The binding is released before the base dispose so that the mixer context stops holding
        // it.
        this.mixerContext.bindings().unbind(this.track, this.binding);
        super.dispose();
    }

    /**
     * Moves the scroll position by 8 units per step: steps = 3 adds 24 and steps = -2 subtracts
     * 16. Content that is not a ScrollPanelCopy is left alone.
     */
    public void scrollBy(int steps) {
        if (this.content instanceof ScrollPanelCopy) {
            ScrollPanelCopy copy = (ScrollPanelCopy) this.content;
            copy.setScrollPosition(copy.scrollPosition() + 8 * steps);
        }
    }
}
