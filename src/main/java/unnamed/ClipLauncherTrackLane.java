/*
 * Abstract track lane that, when activated inside the clip launcher, ties itself to the document's
 * clip selection and focus model and paints clip-launcher extras over its normal drawing. activate
 * registers a clip-selection action, a focus listener, an overlay and two selection listeners, and
 * dispose removes them again. Selection and focus changes become updates on per-track
 * TrackClipLauncherView components, looked up in the component tree by track identity. Painting
 * draws the base lane, then controller feedback frames, then the track views, and pixel positions
 * are mapped to slot or track indices for track insertion.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Edge;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.TrackRange;
import com.drarovan.flt.app.AppHolder;
import com.drarovan.flt.control_surface.proxy.ClipLauncherControllerFeedbackFrame;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.iface.TrackNode;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPoint;
import com.drarovan.flt.prefs.ControllerPreference;
import com.drarovan.graphics.Graphics;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public abstract class ClipLauncherTrackLane extends ObservableBoolean implements TrackLaneSource, Focusable {
    /**
     * Context keys this lane can report; collectContexts adds the two scene keys depending on the
     * focused track's index.
     */
    public static final ContextKey contextInClipLauncher;
    public static final ContextKey contextInArrangerClipLauncher;
    public static final ContextKey contextInMixerClipLauncher;

    public static final ContextKey cursorInFirstScene;
    public static final ContextKey cursorInLastScene;

    private ClipLauncherOverlay overlay;

    private ClipSelection selection;

    private SelectionChangedHandler selectionChangedHandler;
    private ChildChangeListener selectionObserver;

    protected ClipLauncherTrackLane() {
        super();
    }

    /**
     * Attaches to the container first; only in the clip launcher does it then register the
     * clip-selection action, a focus listener that refreshes the reported track's view, the
     * overlay and both selection listeners.
     */
    protected final void activate(TrackContainer trackContainer, ActivationContext activationContext) {
        super.attach(trackContainer, activationContext);
        ensureAttached();
        if (isInClipLauncher()) {
            addAction(ActionItem.createWithAction(ActionType.CLIP_SELECTION, this::handleClipSelection));

            getLauncherModel().addFocusListener(this, track -> refreshTrackView((ValueLike) track));
            // The overlay must not exist yet, so activate may not run twice without a dispose in
            // between.
            assert Assertions.that(overlay == null);
            overlay = new ClipLauncherOverlay(this, trackContainer.getSong());

            selectionObserver = new ClipLauncherSelectionListener(this);
            // Selection changes move the focus flag from the old track's view to the new one
            // through updateFocus.
            selectionChangedHandler = change -> updateFocus((ValueLike) ((SelectionChange) change).getNewTrack(), (ValueLike) ((SelectionChange) change).getOldTrack());

            selection = trackContainer.getSong().getEditor().getSelection();
            selection.getListeners().addListener(selectionObserver);
            selection.addChangeHandler(selectionChangedHandler);
        }
    }

    @Override
    public void dispose() {
        // Undoes activate before the superclass dispose; the null checks skip lanes that were
        // never in the clip launcher, and nulling the fields keeps this teardown from repeating.
        if (overlay != null) {
            overlay.detach();
            overlay = null;
        }

        if (selection != null) {
            assert Assertions.that(selection != null);
            selection.getListeners().removeListener(selectionObserver);
            selection.removeChangeHandler(selectionChangedHandler);
            selection = null;
        }

        super.dispose();
    }

    /**
     * Clears focus on the previous track's view before setting it on the new one; either track may
     * be null and a track without a view is ignored, so when old and new are the same track the
     * view ends up focused.
     */
    private void updateFocus(ValueLike track, ValueLike oldTrack) {
        if (oldTrack != null) {
            TrackClipLauncherView oldView = findTrackView(oldTrack);
            if (oldView != null) {
                oldView.setFocused(false);
            }
        }

        if (track != null) {
            TrackClipLauncherView newView = findTrackView(track);
            if (newView != null) {
                newView.setFocused(true);
            }
        }
    }

    private void focusOn(ValueLike track) {
        TrackClipLauncherView trackView = findTrackView(track);
        if (trackView != null) {
            trackView.setCursorActive(true);
        }
    }

    private void focusOff(ValueLike track) {
        TrackClipLauncherView trackView = findTrackView(track);
        if (trackView != null) {
            trackView.setCursorActive(false);
        }
    }

    private void setOverlayEnabled(boolean overlayEnabled) {
        ComponentLookup.forEach(this, StopRecButtonView.class, (Consumer<StopRecButtonView>) stopRecBtn -> stopRecBtn.setEnabled(overlayEnabled));
    }

    @Override
    public boolean isClipLauncherActive() {
        return isInClipLauncher();
    }

    /**
     * Starts from the component for the track's parent node and looks under it for the
     * TrackClipLauncherView holding this exact track; returns null if the track has no parent or
     * the parent has no component. The argument is cast to ClipLauncherTrack, so other track types
     * throw.
     */
    public TrackClipLauncherView findTrackView(ValueLike track) {
        TrackNode trackOrTrackGroup = ((ClipLauncherTrack) track).getParent();
        if (trackOrTrackGroup == null) {
            return null;
        }

        Component trackHolder = findComponentFor(trackOrTrackGroup);
        if (trackHolder == null) {
            return  null;
        }

        TrackClipLauncherView trackView = (TrackClipLauncherView) ComponentLookup.search(trackHolder, component -> {
            return component instanceof TrackClipLauncherView view && view.getTrack() == track;
        }, (NodeFilter) component -> !(component instanceof TrackClipLauncherView));
        return  trackView;
    }

    @Override
    public void collectContexts(List list) {
        ValueLike focusedTrack = (ValueLike) getLauncherModel().getFocusedTrack();
        if (focusedTrack != null) {
            int focusedTrackIndex = ((ClipLauncherTrack) focusedTrack).getIndex();
            // The index is checked against the root container: with five entries, index 0 adds
            // cursorInFirstScene, index 4 adds cursorInLastScene and index 2 adds nothing; with a
            // single entry index 0 hits the first test, so only cursorInFirstScene is added.
            if (focusedTrackIndex == 0) {
                list.add(cursorInFirstScene);
            } else if (focusedTrackIndex == getRootContainer().size() - 1) {
                list.add(cursorInLastScene);
            }
        }
        super.collectContexts(list);
    }

    public final ClipSelectionEditor getLauncherModel() {
        return AppHolder.instance().forDocument(getTrackContainer()).getSelectionEditor();
    }

    public void refreshTrackView(ValueLike track) {
        TrackClipLauncherView trackClipLauncherView = getTrackViewFor(track);
        if (trackClipLauncherView != null) {
            trackClipLauncherView.refresh();
        }
    }

    public TrackClipLauncherView getTrackViewFor(ValueLike track) {
        return (TrackClipLauncherView) ComponentLookup.find(this, new ClipLauncherTrackFilter(this, track));
    }

    /**
     * Acts on the currently selected item: a node whose parent is this lane's tracks stops its
     * slot playback if active, a StopRecButtonTrack that has a button resets recording on its
     * view, and any other value is taken as a clip slot whose view is selected. A null selection
     * does nothing.
     */
    private void handleClipSelection() {
        ValueLike value = (ValueLike) this.getLauncherModel().getSelectedItem().getValue();
        if (value != null) {
            if (value instanceof com.drarovan.ramona.core.AbstractNode node && node.getParent() == tracks) {
                ClipSlot clipSlot = (ClipSlot) value;
                ClipSlotPlayback clipSlotPlayback = (ClipSlotPlayback) this.getClipSlotsContext().getClipSlots().findView(clipSlot);
                if (clipSlotPlayback != null && clipSlotPlayback.isActive()) {
                    clipSlotPlayback.deactivate();
                }
            } else if (value instanceof StopRecButtonTrack stopRecTrack) {
                if (stopRecTrack.getButton() != null) {
                    StopRecButtonView stopRecButtonView = (StopRecButtonView) ComponentLookup.find(this, new StopRecButtonFilter(this, stopRecTrack));
                    if (stopRecButtonView != null) {
                        stopRecButtonView.getController().resetRecording();
                    }
                }
            } else {
                ClipSlot clipSlot = (ClipSlot) value;
                ClipSlotView clipSlotView = (ClipSlotView) ComponentLookup.find(this, new ClipSlotFilter(this, clipSlot));
                if (clipSlotView != null) {
                    clipSlotView.select();
                }

            }
        }
    }

    @Override
    protected void setupExpressions(ExpressionContext context) {
        super.setupExpressions(context);
        context.put("matrix_focus_state", getFocusState());
    }

    @Override
    protected boolean isOverlayAllowed() {
        return true;
    }

    @Override
    protected void populateMenu(MenuBuilder menuBuilder, double d, double d2, DragMode dragMode) {
        // The Stop/Rec entry is added only for a selected StopRecButtonTrack without a button; the
        // section is closed either way before the superclass items.
        ClipSelectionEditor clipSelectionEditor = this.getLauncherModel();
        ValueLike selectedItem = (ValueLike) clipSelectionEditor.getSelectedItem().getValue();
        if (selectedItem instanceof StopRecButtonTrack) {
            StopRecButtonTrack stopRecTrack = (StopRecButtonTrack) selectedItem;
            if (stopRecTrack.getButton() == null) {
                // Label and new state both come from the first selected item's visibility at menu
                // build time, so in a mixed selection every StopRecButtonTrack gets the same
                // value: if that item is visible, all become hidden.
                boolean visible = stopRecTrack.isVisible();
                menuBuilder.addItem(visible ? "Remove Stop/Rec Button" : "Restore Stop/Rec Button", () -> {
                    for (ValueLike selectedTrack : (List<ValueLike>) clipSelectionEditor.getSelectedTracks().getValue()) {
                        if (selectedTrack instanceof StopRecButtonTrack stopRecButtonTrack) {
                            stopRecButtonTrack.setVisible(!visible);
                        }
                    }
                });
                menuBuilder.addCommand(this, MenuCommandKind.DEFAULT);
            }
        }
        menuBuilder.endSection();
        super.populateMenu(menuBuilder, d, d2, dragMode);
    }

    @Override
    protected DragOperation createDragOperation(DragType dragType, double d, double d2, DragMode dragMode, int i) {
        // Only a default-mode selection drag inside the clip launcher gets the launcher's own
        // drag, seeded with the current drag state; every other drag goes to the superclass.
        if (dragType == DragType.SELECTION && dragMode.equals(DragMode.DEFAULT) && this.isInClipLauncher()) {
            ClipLauncherSelectionDrag selectionDrag = new ClipLauncherSelectionDrag(this.getLauncherModel());
            selectionDrag.setDragState(getDragState());
            return selectionDrag;
        } else {
            return super.createDragOperation(dragType, d, d2, dragMode, i);
        }
    }

    @Override
    protected LayoutTarget getTarget() {
        return getOwner().getLayout().getTarget();
    }

    @Override
    protected TrackInsertionPoint createInsertionPoint(double d, double d2, TrackType trackType, int i, boolean b, boolean b2, InsertPosition position, AutomationPoint point) {
        // A horizontal lane takes the index from y through the track layout, any other orientation
        // from x through the fixed slot pitch; the launcher's current selection is handed to the
        // insertion point.
        int index = this.getOrientation().isHorizontal() ? this.trackIndexAtY(d2) : this.slotIndexAtX(d);
        ClipSelection clipSelection = this.getLauncherModel().getSelection();
        return new ClipLauncherTrackInsertionPoint(tracks, trackType, i, b, b2, index, clipSelection);
    }

    /**
     * Slot pitch is slot size plus the group gap, both in pixels: if these come to 20 and 2, the
     * pitch is 22 and x = 50 maps to floor(50 / 22) = 2; floor turns any negative x into a
     * negative index.
     */
    public int slotIndexAtX(double d) {
        double slotPitch = this.toPixels(this.getSlotSize()) + this.toPixels((long)TrackGroupNode.GAP);
        return (int)Math.floor(d / slotPitch);
    }

    /**
     * Adds each track's size to a running edge and returns the first track whose span holds y;
     * both ends are inclusive, so a y exactly on a boundary belongs to the earlier track. With
     * tracks of 30 and 40 pixels the edge ends at 70, so y = 100 with a 22-pixel pitch gives 2 +
     * floor(30 / 22) = 3. A negative y matches no track and also ends in that tail formula.
     */
    public int trackIndexAtY(double d) {
        double position = 0.0D;

        int trackIndex;
        for(trackIndex = 0; trackIndex < tracks.size(); ++trackIndex) {
            int trackSize = this.tracks.getTrackAt(trackIndex).getLayout().getSize().getPixels();
            double trackEnd = position + this.toPixels((long)trackSize);
            if (position <= d && d <= trackEnd) {
                return trackIndex;
            }
            position = trackEnd;
        }

        // Past the last track, continue with evenly spaced slots
        return trackIndex + (int)Math.floor((d - position) / (this.toPixels(this.getSlotSize()) + this.toPixels((long)TrackGroupNode.GAP)));
    }

    @Override
    protected void onValueChanged(boolean z) {
        // updateValue stores the new state before calling this with the old one, so the value
        // field handed to each track view is already the new state.
        super.onValueChanged(z);
        if (this.isInClipLauncher()) {
            this.forEachTrackView((TrackClipLauncherView clipLauncherTrackView) -> {
                clipLauncherTrackView.setClipLauncherEnabled(value);
            }, true);
        }
    }

    public abstract int getSlotSize();

    protected ClipLauncherPainter createPainter() {
        return ClipLauncherPainter.create(this);
    }

    @Override
    protected boolean isSelectable() {
        return this.isInClipLauncher() || super.isSelectable();
    }

    /**
     * Feedback frames go after the base lane and before the track views, so the views are drawn
     * over the frames.
     */
    @Override
    protected void paint(Graphics graphics) {
        super.paint(graphics);
        this.paintFeedbackFrames(graphics);
        this.paintTrackViews(graphics);
    }

    private void forEachTrackView(Consumer<TrackClipLauncherView> consumer, boolean z) {
        ComponentLookup.forEach(this, TrackClipLauncherView.class, consumer, z);
    }

    private void paintTrackViews(Graphics graphics) {
        this.forEachTrackView((TrackClipLauncherView clipLauncherTrackView) -> {
            clipLauncherTrackView.paint(graphics, this);
        }, false);
    }

    /**
     * Draws every feedback frame of every enabled controller that has a feedback source; the track
     * list is fetched at most once, on the first frame found, and shared across controllers.
     */
    private void paintFeedbackFrames(Graphics graphics) {
        if (this.isInClipLauncher()) {
            List trackOrTrackGroups = null;
            for (ControllerPreference controllerPreference : (List<ControllerPreference>) AppHolder.instance().getPreferences().getControllers().getItems()) {
                if (!controllerPreference.isEnabled()) {
                    continue;
                }

                FeedbackSource controllerFeedback = controllerPreference.getFeedback();
                if (controllerFeedback != null) {
                    for (ClipLauncherControllerFeedbackFrame clipLauncherControllerFeedbackFrame : (List<ClipLauncherControllerFeedbackFrame>) controllerFeedback.getFrames()) {
                        if (trackOrTrackGroups == null) {
                            trackOrTrackGroups = this.getTrackContainer().getTrackList(false);
                        }

                        this.paintFeedbackFrame(graphics, clipLauncherControllerFeedbackFrame, trackOrTrackGroups);
                    }
                }
            }
        }
    }

    /**
     * Draws one frame as a box per contiguous run of its tracks: along the lane orientation it
     * spans from the leading edge of the start slot to the trailing edge of the end slot, and
     * across it each run spans from its first track holder to its last. A negative start, an end
     * before the start, or a missing slot or holder skips the frame or that run.
     */
    private void paintFeedbackFrame(Graphics graphics, FeedbackFrame feedbackFrame, List trackList) {
        assert Assertions.that(this.isInClipLauncher());
        int startIndex = feedbackFrame.getStartIndex();
        if (startIndex < 0) {
            return;
        }

        int endIndex = feedbackFrame.getEndIndex();

        assert Assertions.that(endIndex >= startIndex);

        if (endIndex < startIndex) {
            return;
        }

        ClipSlotsModel clipSlotsModel = this.getClipSlotsContext().getClipSlots();
        ClipSlotPosition startSlot = clipSlotsModel.slotAt(startIndex);
        if (startSlot == null) {
            return;
        }

        ClipSlotPosition endSlot = clipSlotsModel.slotAt(endIndex);

        assert Assertions.that(endSlot != null);

        if (endSlot == null) {
            return;
        }

        Orientation orientation = this.getOrientation();
        Orientation orientation2 = orientation.transposed();
        long slotStart = ComponentLookup.slotCoordinate(startSlot, 0L, this, orientation);
        long slotEnd = ComponentLookup.slotCoordinate(endSlot, endSlot.sizeIn(orientation), this, orientation);

        assert Assertions.that(slotEnd > slotStart);

        int trackGroupSize = feedbackFrame.getTrackOrTrackGroupCount();
        for (TrackRange trackRange : (List<TrackRange>) groupContiguousTracks(feedbackFrame, trackList, this.getRootContainer())) {
            int trackRangeStart = trackRange.getStart();
            int trackRangeEnd = trackRange.getEnd();
            TrackNode startTrack = feedbackFrame.getTrackOrTrackGroupAt(trackRangeStart);

            assert Assertions.that(startTrack != null);

            TrackNode endTrack = feedbackFrame.getTrackOrTrackGroupAt(trackRangeEnd);

            assert Assertions.that(endTrack != null);

            Component startHolder = getTrackHolder(startTrack);
            assert Assertions.that(startHolder != null);

            if (startHolder == null) {
                continue;
            }

            Component endHolder = getTrackHolder(endTrack);
            assert Assertions.that(endHolder != null);

            if (endHolder == null) {
                continue;
            }

            long startRowY = ComponentLookup.componentCoordinate(startHolder, 0L, this, orientation2);
            long endRowY = ComponentLookup.componentCoordinate(endHolder, endHolder.sizeIn(orientation2), this, orientation2);

            assert Assertions.that(endRowY > startRowY);

            // Top and bottom refer to positions in the frame's own track list, not the lane: a run
            // starting at frame index 0 is the first, one ending at count - 1 the last.
            boolean isTopFrame = trackRangeStart == 0;
            boolean isBottomFrame = trackRangeEnd == trackGroupSize - 1;
            boolean isMaster = startTrack.getContainer() == this.getRootContainer() && startTrack == this.getRootContainer().getMasterTrack();
            // Starts from all four edges and drops the seams between runs: with runs [0,1] and
            // [2,4] of a five-track frame, the first loses its bottom edge (right when not
            // horizontal) and the second its top (left); a middle run loses both and a single run
            // keeps all four. An open-ended frame also drops its far edge along the slot axis.
            Set edges = EnumSet.allOf(Edge.class);
            if (isTopFrame && !isBottomFrame) {
                edges.remove(orientation.isHorizontal() ? Edge.BOTTOM : Edge.RIGHT);
            } else if (isBottomFrame && !isTopFrame) {
                edges.remove(orientation.isHorizontal() ? Edge.TOP : Edge.LEFT);
            } else if (!isTopFrame && !isBottomFrame) {
                if (orientation.isHorizontal()) {
                    edges.remove(Edge.TOP);
                    edges.remove(Edge.BOTTOM);
                } else {
                    edges.remove(Edge.LEFT);
                    edges.remove(Edge.RIGHT);
                }
            }

            if (feedbackFrame.isOpenEnded()) {
                if (orientation.isHorizontal()) {
                    edges.remove(Edge.RIGHT);
                } else {
                    edges.remove(Edge.BOTTOM);
                }
            }

            DoubleRectangle doubleRectangle = orientation.isHorizontal() ? new DoubleRectangle(slotStart, startRowY, slotEnd - slotStart, endRowY - startRowY) : new DoubleRectangle(startRowY, slotStart, endRowY - startRowY, slotEnd - slotStart);
            DragState dragState = this.getDragState();
            // While dragging, every run except the root master track is painted with the clip
            // shifted by the drag offset; saveState and restore share one condition so they stay
            // paired.
            if (dragState != null && !isMaster) {
                graphics.saveState();
                DoubleRectangle clipBounds = graphics.getClipBounds();
                clipBounds.translate(ComponentLookup.offset(dragState, this));
                graphics.setClip(clipBounds);
            }

            FrameBorderPainter.paint(this, graphics, doubleRectangle, feedbackFrame.getClipLauncherFeedbackFrameColor(), edges);
            if (dragState != null && !isMaster) {
                graphics.restore();
            }
        }
    }

    /**
     * Container nodes map to the ContainerView holding their root ref; any other node is cast to
     * TrackItem and mapped to the TrackChainDeviceView whose ref is that item.
     */
    private Component getTrackHolder(TrackNode trackNode) {
        if (trackNode instanceof TrackContainer trackContainer) {
            return ComponentLookup.find(this, (NodeFilter) component -> {
                return component instanceof ContainerView containerView && containerView.getRef() == trackContainer.getRootRef();
            });
        }
        TrackItem trackItem = (TrackItem) trackNode;
        return ComponentLookup.search(this, component -> {
            return component instanceof TrackChainDeviceView deviceView && deviceView.getRef() == trackItem;
        }, (NodeFilter) component -> !(component instanceof TrackChainDeviceView));
    }

    // Splits the frame's tracks into runs that are adjacent in the track list
    private static List groupContiguousTracks(FeedbackFrame feedbackFrame, List trackList, TrackContainer container) {
        // Run bounds are positions inside the feedback frame, while trackList only decides
        // adjacency; MIN_VALUE marks that no run is open. Frame nodes at list indices 3, 4 and 6
        // give runs [0,1] and [2,2].
        List trackRangeList = new ArrayList(2);
        int lastContainerIndex = Integer.MIN_VALUE;
        int innerStart = Integer.MIN_VALUE;
        int innerLast = Integer.MIN_VALUE;
        boolean lastContainerGroupTrack = false;
        int trackGroupSize = feedbackFrame.getTrackOrTrackGroupCount();
        for (int i = 0; i < trackGroupSize; ++i) {
            TrackNode trackNode = feedbackFrame.getTrackOrTrackGroupAt(i);
            // Null nodes and nodes missing from trackList are skipped without touching the
            // previous-index state, so they neither start nor end a run.
            if (trackNode != null) {
                boolean groupMasterTrack = trackNode.getContainer() == container && trackNode == container.getMasterTrack();
                boolean isEffectTrack = trackNode.getContainer() == container && trackNode.getType() == TrackType.EFFECT_TRACK;
                int containerIndex = trackList.indexOf(trackNode);
                if (containerIndex >= 0) {
                    // A new run starts at the first node, after a gap in list indices, at the
                    // container's master track, or when the effect-track flag differs from the
                    // previous listed node.
                    if (i <= 0 || containerIndex != lastContainerIndex + 1 || innerStart == Integer.MIN_VALUE || groupMasterTrack || isEffectTrack != lastContainerGroupTrack) {
                        if (innerStart != Integer.MIN_VALUE) {

                            assert Assertions.that(innerLast >= innerStart);
                            TrackRange trackRange = new TrackRange(innerStart, innerLast);
                            trackRangeList.add(trackRange);
                        }
                        innerStart = i;
                        innerLast = i;
                    } else {
                        innerLast = i;
                    }
                    lastContainerIndex = containerIndex;
                    lastContainerGroupTrack = isEffectTrack;
                }
            }
        }

        // Closes the last open run; a frame with no listed nodes yields an empty list.
        if (innerStart != Integer.MIN_VALUE) {
            assert Assertions.that(innerLast >= innerStart);
            trackRangeList.add(new TrackRange(innerStart, innerLast));
        }

        return trackRangeList;
    }

    static {
        // The arranger and mixer keys are each built with contextInClipLauncher and a scope as
        // extra arguments.
        contextInClipLauncher = new ContextKey("in_clip_launcher");
        contextInArrangerClipLauncher = new ContextKey("in_arranger_clip_launcher", contextInClipLauncher, ContextScope.ARRANGER);
        contextInMixerClipLauncher = new ContextKey("in_mixer_clip_launcher", contextInClipLauncher, ContextScope.MIXER);
        cursorInFirstScene = new ContextKey("cursor_in_first_scene");
        cursorInLastScene = new ContextKey("cursor_in_last_scene");
    }

    @Override
    protected Renderer createRenderer() {
        return this.createPainter();
    }

    @Override
    public Object getModel() {
        return this.getLauncherModel();
    }
}
