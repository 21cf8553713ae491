/*
 * Abstract base for clip-range edit modes. It turns a list of document nodes plus a start and end
 * time into a set of event containers: selectEvents collects them through the abstract
 * visitEvents, and stretch, fade, split-and-move and trim edits then run over that set. Each
 * document edit opens an edit transaction on the node's document, changes events only when begin
 * returns true, and commits once after all containers are done. A second group of protected
 * methods moves, extends, shrinks and collapses the bounds of a SelectionState. They use grid
 * steps from the session and limits from computeLimitLeft and computeLimitRight, which rest on the
 * abstract computeMinBound and computeMaxBound. Subclasses supply navigation (findNext,
 * findPrevious and their kin), container visiting, execute and the other abstract hooks.
 */
package unnamed;

import com.drarovan.flt.document.core.master.DocumentMaster;
import com.drarovan.flt.document.core.master.RangeEdits;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.EditTransaction;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Most capability queries here return fixed answers for subclasses to override. canFadeIn,
 * canFadeOut and canAutoFade all follow isEnabled, which is false in this class. So canFadeInOnly,
 * canStretchRange and the has*Target checks stay false until a subclass enables the mode.
 */
public abstract class AbstractClipEditAction extends AbstractEditMode implements RangeEditMode, Selector {

    @Override
    public boolean isAllowed() {
        return true;
    }

    /**
     * A point range (start equal to end) and a reversed range both give false; only a span of
     * positive length counts as expanding.
     */
    public boolean isExpanding(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return end > start;
    }

    public abstract AutomationPoint computeTarget(final List<? extends DocumentNode> cursor, final double start,
                                              final double end, final com.drarovan.ramona.core.AbstractNode track, double bias);

    public boolean canFadeEvents(final Collection<? extends DocumentNode> cursor, final double start, final double end) {
        return false;
    }

    public abstract void applyToState(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState selection);

    /**
     * The edit is dropped without any change when the nodes have no document or the transaction
     * refuses to begin. Otherwise every event inside [start, end] in each selected container is
     * remapped by offset and delta, and the session selection is remapped the same way so it keeps
     * covering the stretched material.
     */
    public void applyStretch(final Collection<? extends DocumentNode> cursor, final double start, final double end,
                             final double offset, final double delta, final StretchGrid grid, final EditorSession state) {

        // These preconditions are only checked when assertions are enabled; at run time an empty
        // cursor reaches getDocument unchecked.
        assert DebugCheck.expects(!cursor.isEmpty());
        assert DebugCheck.expects(canApplyTo(cursor, start, end, state));

        final DocumentMaster document = getDocument(cursor);
        if (document != null) {
            // Pending document work is committed before the stretch transaction opens, so the
            // transaction starts from a settled document.
            document.commitPending();
            final EditTransaction begin = new StretchTransaction(AbstractClipEditAction.this);
            final boolean result = begin.begin(document, describeStretch(cursor));
            if (result) {
                for (EventContainer clip : selectEvents(cursor, start, end)) {
                    // No live StretchEdit exists on this one-shot path, so null is passed for it.
                    stretchEvent(clip, start, end, offset, delta, grid, state, null);
                }
                // The session is optional; without one the events are stretched but no selection
                // is updated.
                if (state != null) {
                    final SelectionState selection = state.getSelection();
                    // The bounds go through the same TimeMath.stretch mapping as the event starts,
                    // so the selection stays aligned with the moved events.
                    selection.setStart(TimeMath.stretch(start, offset, delta));
                    selection.setEnd(TimeMath.stretch(end, offset, delta));
                }
                // Commit happens only on the branch where begin returned true; a refused begin
                // leaves nothing open to commit.
                begin.commit();
            }
        }
    }

    /**
     * Only event starts move, and each is quantized after stretching. Event lengths are whatever
     * moveTo keeps, so stretching here shifts events rather than scaling them.
     */
    public void stretchEvent(final EventContainer clip, final double start, final double end, final double offset, final double delta, StretchGrid grid, EditorSession scope, StretchEdit state) {
        for (final TimelineEvent event : clip.getEvents(start, end)) {
            final double evtStart = event.getStart();
            final double nevStart = TimeMath.stretch(evtStart, offset, delta);
            event.moveTo(TimeMath.quantize(nevStart));
        }
    }

    /**
     * Builds the transaction label: the localized short stretch name followed by the description
     * of the affected items.
     */
    protected String describeStretch(final Collection<? extends DocumentNode> cursor) {
        return Messages.get("action.stretch.short") + " " + describeItems(cursor);
    }

    /**
     * Same pattern as describeStretch, but it uses the localized consolidate action name.
     */
    public String describeAction(final List<? extends DocumentNode> cursor) {
        return Messages.get("action.Consolidate.name") + " " + describeItems(cursor);
    }

    public boolean canStretch(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return true;
    }

    public boolean canMove(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return true;
    }

    /**
     * Called repeatedly during an interactive stretch. If the document's active edit is already a
     * StretchEdit, only its offset and delta are updated, so a whole drag feeds one edit.
     * Otherwise a new edit from createStretchState is started.
     */
    public void applyStretchLive(Collection<? extends DocumentNode> cursor, double start, double end, double offset, double delta, StretchGrid grid, EditorSession state) {
        final DocumentMaster document = getDocument(cursor);
        if (document.getActiveEdit() instanceof StretchEdit action) {
            action.update(offset, delta);
        } else {
            document.startEdit(createStretchState(cursor, start, end, offset, delta, grid, state));
        }
    }

    protected StretchEdit createStretchState(Collection<? extends DocumentNode> cursor, double start, double end, double offset, double delta, TimeGrid grid, EditSettings state) {
        return null;
    }

    @Override
    public boolean isResizable() {
        return false;
    }

    public void onRange(final SelectionState state, final double time, final double value) {
    }

    public boolean canApplyRange(final Collection<? extends DocumentNode> cursor, final double start, final double end) {
        return false;
    }

    /**
     * In this class the method only asserts its preconditions and returns true. The guards in
     * moveStart, moveEnd, stretchStart and the trim methods therefore depend on subclasses
     * overriding it.
     */
    public boolean validateRange(final List<? extends DocumentNode> cursor, final double start, final double end) {
        assert DebugCheck.verifies(isAllowed());
        assert DebugCheck.verifies(cursor != null);
        assert DebugCheck.verifies(!cursor.isEmpty());

        return true;
    }

    public boolean validateSelection(final List<? extends DocumentNode> cursor) {
        assert DebugCheck.verifies(isAllowed());
        assert DebugCheck.verifies(cursor != null);
        assert DebugCheck.verifies(!cursor.isEmpty());

        return true;
    }

    public void prepare(final List<? extends DocumentNode> cursor, final double start, final double end) {
    }

    /**
     * Checks under DebugCheck.holds that a range application is possible before any session would
     * be prepared.
     */
    public Duplicable prepareSession(final Collection<? extends DocumentNode> cursor, final double start, final double end, final Device2 client, final RangeMode mode) {
        assert DebugCheck.holds(canApplyRange(cursor, start, end));

        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean supportsRepeat() {
        return true;
    }

    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isTrimming() {
        return false;
    }

    /**
     * Returns true as soon as any selected container supports fades; the selection state argument
     * plays no part.
     */
    public boolean hasEventAt(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
        for (final EventContainer clip : this.selectEvents(cursor, start, end)) {
            if (this.supportsFades(clip)) return true;
        }
        return false;
    }

    /**
     * The container set is built once and shared by the transaction and the edit loop below, so
     * both work on the same containers.
     */
    public void resetFades(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
        final Set<EventContainer> events = this.selectEvents(cursor, start, end);
        final EditTransaction begin = new ResetFadesTransaction(AbstractClipEditAction.this, events);
        // The boolean is begin's result: the edits and the commit run only when it is true.
        final boolean canceled = begin.begin(getDocument(cursor), "Reset Fades");

        if (canceled) {
            for (final EventContainer clip : events) {
                this.resetFadesOn(clip, start, end);
            }
            begin.commit();
        }
    }

    /**
     * Clears fades touched by the range. For a span, each audio event overlapping it loses its
     * fade-in when it starts inside the range and its fade-out when it ends inside it. For a
     * point, only the event under the cursor is checked against its own fade regions. A negative
     * fade-in marks the second half of a crossfade, as autoFadeOn writes it, so clearing one side
     * of a join also clears that partner.
     */
    protected void resetFadesOn(final EventContainer clip, final double start, final double end) {
        if (this.supportsFades(clip)) {
            if (end != start) {
                final List<AudioEvent> fades = Lists.filterByType(clip.getEvents(start, end), AudioEvent.class);
                if (!fades.isEmpty()) {
                    for (AudioEvent fade : fades) {
                        // Example: range [4, 8] and an event [2, 6]. The event starts before 4, so
                        // its fade-in stays. It ends at 6, which is at most 8, so its fade-out is
                        // zeroed.
                        if (fade.getStart() >= start) {
                            fade.setFadeInLength(0.0D);
                        }
                        if (fade.getEnd() <= end) {
                            fade.setFadeOutLength(0.0D);
                            // Only an event ending exactly on the range end shares a join with a
                            // next event whose crossfade half must go too; ending at 6 inside [4,
                            // 8] leaves the neighbour alone.
                            if (fade.getEnd() == end) {
                                AudioEvent nxtFade = fade.getNextEvent(false);
                                if (nxtFade != null) {
                                    if (nxtFade.getFadeInLength() < 0.0D) {
                                        nxtFade.setFadeInLength(0.0D);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Point case: only the event found at the cursor is examined, and a non-audio
                // event is left untouched.
                final Object evt = clip.getEventAt(start);
                if (evt instanceof AudioEvent) {
                    final AudioEvent fade = (AudioEvent) evt;
                    // The end of the fade-in region, with a negative crossfade fade-in counted as
                    // zero length. Example: an event starting at 10 with fade-in 2 gives 12; a
                    // cursor at 11 clears the fade-in, a cursor at 13 keeps it.
                    final double end1 = fade.getStart() + Math.max(fade.getFadeInLength(), 0.0D);
                    if (end1 >= start) {
                        // When the cursor sits exactly on the event start and the fade-in is a
                        // crossfade half, the previous event's fade-out is the other half and is
                        // cleared as well.
                        if (fade.getStart() == start && fade.getFadeInLength() < 0.0D) {
                            final AudioEvent prevFade = fade.getPreviousEvent(false);
                            if (prevFade != null) {
                                prevFade.setFadeOutLength(0.0D);
                            }
                        }
                        fade.setFadeInLength(0.0D);
                    }
                    // True when the cursor lies strictly after the fade-out start. Example: an
                    // event [10, 20] with fade-out 4 fades from 16; a cursor at 17 clears it, a
                    // cursor at 16 does not.
                    if (fade.getEnd() - fade.getFadeOutLength() < start) {
                        AudioEvent nxtFade = fade.getNextEvent(false);
                        if (nxtFade != null) {
                            if (nxtFade.getFadeInLength() < 0.0D) {
                                nxtFade.setFadeInLength(0.0D);
                            }
                        }
                        fade.setFadeOutLength(0.0D);
                    }
                }
            }
        }
    }

    /**
     * Same transaction pattern as resetFades, labelled Auto-Fade; the edits and the commit happen
     * only when begin returns true.
     */
    public void autoFade(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
        final Set<EventContainer> events = this.selectEvents(cursor, start, end);
        final EditTransaction begin = new AutoFadeTransaction(AbstractClipEditAction.this, events);
        final boolean canceled = begin.begin(getDocument(cursor), "Auto-Fade");

        if (canceled) {
            for (final EventContainer clip : events) {
                this.autoFadeOn(clip, start, end);
            }
            begin.commit();
        }
    }

    /**
     * Writes fades with curve 1.0 and the default shape for every audio event in the range, or for
     * the events at the cursor when start equals end. An event starting inside the range gets a
     * fade-in, or a crossfade with a directly abutting previous event. An event ending inside the
     * range gets a fade-out. Lengths come either from the configured auto-fade length or from the
     * distance to the range edge.
     */
    protected void autoFadeOn(final EventContainer clip, final double start, final double end) {
        if (this.supportsFades(clip)) {
            final double tolerance = AppContext.instance().getAutoFadeLength();
            final List<TimelineEvent> events = end != start ? clip.getEvents(start, end) : clip.getEventsAt(start);
            final List<AudioEvent> fades = Lists.filterByType(events, AudioEvent.class);
            // Tracks the previous audio event in list order, so the crossfade test compares
            // consecutive audio events only.
            AudioEvent prevFade = null;

            for (final AudioEvent fade : fades) {
                final double fadeStart = fade.getStart();
                final double fadeEnd = fade.getEnd();
                final double length = 1.0D;
                final FadeShape shape = FadeShapes.DEFAULT;

                if (fadeStart >= start) {
                    // the previous event ends where this one starts: crossfade the shared edge
                    if (prevFade != null && prevFade.getEnd() == fadeStart && (prevFade.getStart() < start || fadeEnd > end)) {
                        final double fadeDelta;
                        if (fadeEnd <= end) {
                            // The join lies inside the range, so the crossfade runs from the range
                            // start to the join. Example: range [4, 12], previous [2, 8], this [8,
                            // 10] gives delta 4.
                            fadeDelta = fadeStart - start;
                        } else {
                            // This event runs past the range end, so the join is moved to the
                            // range end. trimStart is called at end and the previous event's end
                            // is set to end, and the crossfade covers from the later of the range
                            // start and the previous start up to end. Example: range [4, 6],
                            // previous [2, 5], this [5, 9] gives delta 6 - 4 = 2.
                            fadeDelta = end - Math.max(start, prevFade.getStart());

                            fade.trimStart(end, true, clip.getTimeline(), fadeStart, 0);
                            prevFade.setEnd(end);
                        }
                        prevFade.setFadeOutLength(fadeDelta);
                        prevFade.setFadeOutCurve(length);
                        prevFade.setFadeOutShape(shape);

                        // The fade-in is stored negative, the value resetFadesOn and the fade-out
                        // branch below treat as the second half of a crossfade.
                        fade.setFadeInLength(-fadeDelta);
                        fade.setFadeInCurve(length);
                        fade.setFadeInShape(shape);
                    } else {
                        if (fadeEnd <= end) {
                            // An event wholly inside the range gets a fade-in set from the negated
                            // auto-fade length.
                            fade.setFadeInTime(-tolerance);
                            fade.setFadeInCurve(length);
                            fade.setFadeInShape(shape);
                        } else {
                            // An event that starts inside but ends past the range fades in up to
                            // the range end. Example: event [6, 14], range [4, 10] gives fade-in
                            // 4.
                            fade.setFadeInLength(end - fadeStart);
                            fade.setFadeInCurve(length);
                            fade.setFadeInShape(shape);
                        }
                    }
                }
                if (fadeEnd <= end) {
                    if (fadeStart >= start) {
                        fade.setFadeOutTime(tolerance);
                        fade.setFadeOutCurve(length);
                        fade.setFadeOutShape(shape);
                    } else {
                        // The event started before the range, so its fade-out spans from the range
                        // start to its end. Example: event [2, 7], range [4, 10] gives fade-out 3.
                        fade.setFadeOutLength(fadeEnd - start);
                        fade.setFadeOutCurve(length);
                        fade.setFadeOutShape(shape);

                        final AudioEvent nxtFade = fade.getNextEvent(false);
                        // A next event holding a crossfade half is resized to the negated new
                        // fade-out, keeping the two halves equal: with fade-out 3, a fade-in of -1
                        // becomes -3.
                        if (nxtFade != null && nxtFade.getFadeInLength() < 0.0D) {
                            nxtFade.setFadeInLength(-fade.getFadeOutLength());
                            nxtFade.setFadeInCurve(length);
                            nxtFade.setFadeInShape(shape);
                        }
                    }
                }
                // Updated for every audio event, whether or not it received a fade.
                prevFade = fade;
            }
        }
    }

    public void fadeIn(final List<? extends DocumentNode> cursor, final double start, final double end, final EditorSession state) {
        final Set<EventContainer> events = this.selectEvents(cursor, start, end);
        final EditTransaction begin = new FadeInTransaction(AbstractClipEditAction.this, events);
        final boolean canceled = begin.begin(getDocument(cursor), "Fade-In");

        if (canceled) {
            for (final EventContainer clip : events) {
                this.fadeInOn(clip, start, end, state);
            }
            begin.commit();
        }
    }

    /**
     * Every audio event starting at or before the range start gets a fade-in that ends exactly at
     * the range start. Example: an event starting at 3 with start 5 gets fade-in 2. The range end
     * only decides which events are listed.
     */
    protected void fadeInOn(final EventContainer clip, final double start, final double end, EditorSession state) {
        if (this.supportsFades(clip)) {
            final List<TimelineEvent> events = end != start ? clip.getEvents(start, end) : clip.getEventsAt(start);
            for (final AudioEvent fade : Lists.filterByType(events, AudioEvent.class)) {
                final double fadeStart = fade.getStart();
                final double length = 1.0D;
                final FadeShape shape = FadeShapes.DEFAULT;

                if (fadeStart <= start) {
                    fade.setFadeInLength(start - fadeStart);
                    fade.setFadeInCurve(length);
                    fade.setFadeInShape(shape);
                }
            }
        }
    }

    public void fadeOut(final List<? extends DocumentNode> cursor, final double start, final double end, EditorSession state) {
        final Set<EventContainer> events = this.selectEvents(cursor, start, end);
        final EditTransaction begin = new FadeOutTransaction(AbstractClipEditAction.this, events);
        final boolean canceled = begin.begin(getDocument(cursor), "Fade-Out");

        if (canceled) {
            for (final EventContainer clip : events) {
                this.fadeOutOn(clip, start, end, state);
            }
            begin.commit();
        }
    }

    /**
     * Every audio event ending at or after the range end gets a fade-out that begins exactly at
     * the range end. Example: an event ending at 9 with end 7 gets fade-out 2.
     */
    protected void fadeOutOn(final EventContainer clip, final double start, final double end, EditorSession state) {
        if (this.supportsFades(clip)) {
            final List<TimelineEvent> events = end != start ? clip.getEvents(start, end) : clip.getEventsAt(start);
            for (final AudioEvent fade : Lists.filterByType(events, AudioEvent.class)) {
                final double fadeEnd = fade.getEnd();
                final double length = 1.0D;
                final FadeShape shape = FadeShapes.DEFAULT;

                if (fadeEnd >= end) {
                    fade.setFadeOutLength(fadeEnd - end);
                    fade.setFadeOutCurve(length);
                    fade.setFadeOutShape(shape);
                }
            }
        }
    }

    public void setEventStart(final List<? extends DocumentNode> cursor, final double start, final double end, EditorSession state) {
        final Set<EventContainer> events = this.selectEvents(cursor, start, end);
        final EditTransaction begin = new SetEventStartTransaction(AbstractClipEditAction.this, events);
        final boolean canceled = begin.begin(getDocument(cursor), "Set-Event-Start");

        if (canceled) {
            for (final EventContainer clip : events) {
                this.setEventStartOn(clip, start, end, state, cursor);
            }
            begin.commit();
        }
    }

    /**
     * Works over every container selected from cursor, using the session clipboard, so state must
     * not be null. The event at the start is split at the range bounds, and the pieces inside the
     * range are passed to moveEvents with the clipboard. The pieces outside are then resized
     * against start or against the original event end. Example: event [2, 12], range [4, 8].
     * Origin is 2 and target 12; splits give [2, 4], [4, 8] and [8, 12]. [4, 8] is moved, the
     * piece at 2 is resized with bound 4, and the piece at 8 with bound 12.
     */
    protected void setEventStartOn(final EventContainer clip, final double start, final double end, EditorSession state, List<? extends DocumentNode> cursor) {
        final EventClipboard ctx = state.getClipboard();
        final Set<EventContainer> clips = this.selectEvents(cursor, start, end);

        for (final EventContainer clp : clips) {
            // The bounds of the first event at start are read before splitting, so origin and
            // target describe the whole unsplit event. With no event there, both stay at start.
            final List<TimelineEvent> eventsAtStart = clp.getEventsAt(start);
            double origin = start;
            double target = start;
            if (!eventsAtStart.isEmpty()) {
                final TimelineEvent event = eventsAtStart.get(0);
                origin = event.getStart();
                target = event.getEnd();
            }

            // Splitting first makes the range start an event boundary, so the later lookups see
            // separate pieces.
            clp.splitAt(start, start, null, null, null);

            if (end != start) {
                clp.splitAt(end, end, null, null, null);
                // Captured after both splits and before any resize. Only pieces starting in
                // [start, end) count, which excludes a piece that merely overlaps from before
                // start.
                List<TimelineEvent> movedEvents = clp.getEvents(start, end).stream()
                        .filter(evt -> evt.getStart() >= start && evt.getStart() < end)
                        .toList();

                // Pieces before the range are resized with start as the bound and pieces from the
                // range end on with target as the bound. These are all pieces of the original
                // event.
                for (TimelineEvent event : clp.getEvents(origin, target)) {
                    final double pos = event.getStart();
                    if (pos < start) {
                        clp.resizeEventAt(pos, start);
                    } else if (pos >= end) {
                        clp.resizeEventAt(pos, target);
                    }
                }

                clp.moveEvents(ctx, movedEvents, true);
                // Records the range on the clipboard context after its events were moved.
                ctx.setRange(start, end);
            }

            // Runs for point ranges too, so the piece before start is always resized with start as
            // its bound.
            for (final TimelineEvent event : clp.getEvents(origin, target)) {
                final double pos = event.getStart();
                if (pos < start) {
                    clp.resizeEventAt(pos, start);
                }
            }
        }

        // The session selection is reset to the requested range once all containers are processed.
        final SelectionState selection = state.getSelection();
        selection.setStart(start);
        selection.setEnd(end);
    }

    public void setEventEnd(final List<? extends DocumentNode> cursor, final double start, final double end, EditorSession state) {
        final Set<EventContainer> events = this.selectEvents(cursor, start, end);
        final EditTransaction begin = new SetEventEndTransaction(AbstractClipEditAction.this, events);
        final boolean canceled = begin.begin(getDocument(cursor), "Fade-Out");

        if (canceled) {
            for (final EventContainer clip : events) {
                this.trimEventsEndOn(clip, start, end, state, cursor);
            }
            begin.commit();
        }
    }

    /**
     * Same split, capture, resize and move sequence as setEventStartOn, and again over every
     * container selected from cursor. The final pass differs: it resizes pieces starting at or
     * after end with the original event end as the bound, not pieces before start.
     */
    protected void trimEventsEndOn(final EventContainer clip, final double start, final double end, EditorSession state, List<? extends DocumentNode> cursor) {
        final EventClipboard ctx = state.getClipboard();
        final Set<EventContainer> clips = this.selectEvents(cursor, start, end);

        for (final EventContainer clp : clips) {
            final List<TimelineEvent> eventsAtStart = clp.getEventsAt(start);
            double origin = start;
            double target = start;
            if (!eventsAtStart.isEmpty()) {
                final TimelineEvent event = eventsAtStart.get(0);
                origin = event.getStart();
                target = event.getEnd();
            }

            clp.splitAt(start, start, null, null, null);

            if (end != start) {
                clp.splitAt(end, end, null, null, null);
                List<TimelineEvent> movedEvents = clp.getEvents(start, end).stream()
                        .filter(evt -> evt.getStart() >= start && evt.getStart() < end)
                        .toList();

                for (TimelineEvent event : clp.getEvents(origin, target)) {
                    final double pos = event.getStart();
                    if (pos < start) {
                        clp.resizeEventAt(pos, start);
                    } else if (pos >= end) {
                        clp.resizeEventAt(pos, target);
                    }
                }

                clp.moveEvents(ctx, movedEvents, true);
                ctx.setRange(start, end);
            }

            // For a point range, end equals start, so this resizes the piece starting at the
            // cursor against the original event end.
            for (final TimelineEvent event : clp.getEvents(origin, target)) {
                final double pos = event.getStart();
                if (pos >= end) {
                    clp.resizeEventAt(pos, target);
                }
            }
        }

        final SelectionState selection = state.getSelection();
        selection.setStart(start);
        selection.setEnd(end);
    }

    /**
     * Audio containers always support fades. Track containers support them only when their channel
     * is not an instrument channel, and any other container type does not.
     */
    protected boolean supportsFades(final EventContainer clip) {
        if (clip instanceof AudioEventContainer) {
            return true;
        } else if (clip instanceof TrackEventContainer) {
            return ((TrackEventContainer) clip).getTrack().getChannel().getType() != ChannelType.INSTRUMENT;
        } else {
            return false;
        }
    }

    /**
     * Only a ClipLane carries a selection key. On any other lane this does nothing, and the times
     * are applied under the key of the lane's owner.
     */
    public void updateSelection(final double startTime, final double endTime, final SelectionState state) {
        final DocumentMaster document = state.getDocument();
        if (state.getLane() instanceof ClipLane lane) {
            document.selectRange(lane.getOwner().getSelectionKey(), startTime, endTime);
        }
    }

    /**
     * The cursor must be a SelectionState; the cast fails for any other ParamNode. The session
     * clipboard that the split and move edits fill is flushed at the end of the edit.
     */
    @Override
    public void finishEdit(final ParamNode cursor) {
        ((SelectionState) cursor).getSession().getClipboard().flush();
    }

    @Override
    public abstract void collectBetween(final ParamNode cursor, final TimePosition t1, final TimePosition t2, final Collection<? super TimePosition> res);

    /**
     * The collected positions go into a new set that is not returned, so the walk has effect only
     * through collectBetween itself.
     */
    protected void walkRange(final SelectionState state, final TimePosition begin, final TimePosition end) {
        assert DebugCheck.verifies(state != null);
        assert DebugCheck.verifies(begin != null);
        assert DebugCheck.verifies(end != null);
        this.collectBetween(state, begin, end, new HashSet<>());
    }

    @Override
    public abstract TimePosition findNext(final ParamNode cursor, final TimePosition pos, boolean f);

    @Override
    public abstract TimePosition findPrevious(final ParamNode cursor, final TimePosition pos, boolean f);

    @Override
    public abstract TimePosition getNext(final ParamNode cursor, TimePosition position);

    @Override
    public abstract TimePosition getPrevious(final ParamNode cursor, final TimePosition position);

    /**
     * Steps backward from pos with findPrevious until it reaches an ItemPosition, whose item is
     * returned. A null position ends the walk with null.
     */
    @Override
    public DocumentNode findNoteAt(final ParamTarget cursor, final TimePosition pos) {
        TimePosition p = this.findPrevious(cursor, pos, true);

        while (p != null) {
            if (p instanceof ItemPosition) {
                return ((ItemPosition) p).getItem();
            }
            p = this.findPrevious(cursor, p, true);
        }
        return null;
    }

    /**
     * Mirror of findNoteAt, but it steps forward with findNext. The boolean argument is not passed
     * on; each step uses true.
     */
    @Override
    public DocumentNode findNoteBefore(final ParamTarget cursor, final TimePosition pos, boolean f) {
        TimePosition p = this.findNext(cursor, pos, true);

        while (p != null) {
            if (p instanceof ItemPosition) {
                return ((ItemPosition) p).getItem();
            }
            p = this.findNext(cursor, p, true);
        }
        return null;
    }

    /**
     * Collapses a span to its start; a point selection is left as it is.
     */
    protected void snapStart(final SelectionState state) {
        final double start = state.getStart();
        if (start != state.getEnd()) {
            state.setRange(start, start);
        }
    }

    /**
     * Collapses a span to its end; a point selection is left as it is.
     */
    protected void snapEnd(final SelectionState state) {
        final double start = state.getStart();
        final double end = state.getEnd();

        if (start != end) {
            state.setRange(end, end);
        }
    }

    /**
     * A point selection moves by one grid step to the left. A span collapses to start.
     * setEnd(start) runs before setRange, which then sets both bounds to start.
     */
    protected void moveStart(final SelectionState state) {
        final EditorSession session = state.getSession();
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        if (start == end) {
            // The distance back to the previous grid line, or one grid step when start is already
            // on a line. Example with step 1: 3.4 gives 0.4, moving the point to 3.0, and 3.0
            // gives 1, moving it to 2.0. Without a session or grid the delta is NaN.
            final double delta = this.computeLeftBound(session, start);
            if (this.validateRange(cursor, start, end)) {
                state.setRange(start - delta, end - delta);
            }
        } else {
            state.setEnd(start);
            state.setRange(start, start);
        }
    }

    /**
     * Mirror of moveStart to the right. A point moves to the next grid line, or one step when on a
     * line: with step 1, 3.4 moves to 4.0.
     */
    protected void moveEnd(final SelectionState state) {
        final EditorSession session = state.getSession();
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        if (start == end) {
            final double delta = this.computeRightBound(session, start);
            if (this.validateRange(cursor, start, end)) {
                state.setRange(start + delta, end + delta);
            }
        } else {
            // The final setRange uses the bounds captured before setStart, so it sets the
            // selection back to its original span.
            state.setStart(end);
            state.setRange(start, end);
        }
    }

    /**
     * The limit is computeLimitLeft evaluated at the selection end. A point jumps to that limit
     * and a span collapses onto its end. The state is left unchanged when validateRange rejects
     * it.
     */
    protected void stretchStart(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        final double limit = this.computeStartBoundary(state);
        if (this.validateRange(cursor, start, end)) {
            if (start == end) {
                state.setRange(limit, limit);
            } else {
                state.setRange(end, end);
            }
        }
    }

    /**
     * The limit is computeLimitRight evaluated at the selection start. A point jumps to that
     * limit, while for a span the final setRange restores the bounds captured on entry.
     */
    protected void stretchEnd(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        final double limit = this.computeOffset(state);
        if (this.validateRange(cursor, start, end)) {
            if (start == end) {
                state.setRange(limit, limit);
            } else {
                state.setStart(end);
                state.setRange(start, end);
            }
        }
    }

    /**
     * Collapses the selection to a point at the minimum bound that computeMinBound finds for the
     * containers under the current range.
     */
    protected void trimStart(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        final double limit = this.computeMinBound(state, this.selectEvents(cursor, start, end), start, end);
        if (this.validateRange(cursor, start, end)) {
            state.setRange(limit, limit);
        }
    }

    /**
     * Collapses the selection to a point at the maximum bound that computeMaxBound finds for the
     * containers under the current range.
     */
    protected void trimEnd(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        final double limit = this.computeMaxBound(state, this.selectEvents(cursor, start, end), start, end);
        if (this.validateRange(cursor, start, end)) {
            state.setRange(limit, limit);
        }
    }

    /**
     * Nothing happens without a session. The grid delta is taken at the selection start. When the
     * end is the active edge of a span, the end moves left; otherwise the start moves left and
     * becomes active.
     */
    protected void extendStart(final SelectionState state) {
        final EditorSession session = state.getSession();

        if (session != null) {
            final List<? extends DocumentNode> cursor = state.getItems();
            final double start = state.getStart();
            final double end = state.getEnd();
            final AbstractClipEditAction act = state.getEditMode();

            final double delta = this.computeLeftBound(session, start);
            final boolean step = state.isEndActive();

            assert DebugCheck.verifies(this.validateSelection(cursor));

            if (this.validateSelection(cursor)) {
                // If the shrunk end passes the start, the range flips and the start becomes
                // active. Example: [4, 5] with delta 2 gives shrinkEnd 3, so the range becomes [3,
                // 4] with the start active.
                if (start != end && step) {
                    final double shrinkEnd = end - delta;
                    if (shrinkEnd < start) {
                        state.setRange(shrinkEnd, start);
                        state.setEndActive(false);
                    } else {
                        state.setRange(start, shrinkEnd);
                    }
                } else {
                    final double extendStart = start - delta;
                    // In the arranger clip time selection mode, the start may not pass the minimum
                    // bound of the selected containers. Example: min bound 2, start 3 and delta 2
                    // would give 1, so collapseStart sets the start to 2 instead.
                    if (act instanceof ArrangerClipTimeSelection) {
                        final Set<EventContainer> clips = this.selectEvents(cursor, start, end);
                        double max = this.computeMinBound(state, clips, start, end);
                        if (max > extendStart) {
                            this.collapseStart(state);
                            return;
                        }
                    }
                    state.setRange(extendStart, end);
                    if (step) {
                        state.setEndActive(false);
                    }
                }
            }
        }
    }

    /**
     * Mirror of extendStart, with the delta again taken at the selection start. When the start is
     * the active edge of a span, it moves right; otherwise the end extends right and becomes
     * active. Unlike extendStart, there is no arranger clamp.
     */
    protected void extendEnd(final SelectionState state) {
        final EditorSession session = state.getSession();
        if (session != null) {
            final double start = state.getStart();
            final double end = state.getEnd();
            final boolean step = state.isEndActive();
            final List<? extends DocumentNode> cursor = state.getItems();
            final double delta = this.computeRightBound(session, start);

            assert DebugCheck.verifies(this.validateSelection(cursor));

            if (this.validateSelection(cursor)) {
                if (start != end && !step) {
                    final double shrinkStart = start + delta;
                    // A start pushed past the end flips the range. Example: [4, 5] with delta 2
                    // gives [5, 6] with the end active.
                    if (shrinkStart > end) {
                        state.setRange(end, shrinkStart);
                        state.setEndActive(true);
                    } else {
                        state.setRange(shrinkStart, end);
                    }
                } else {
                    state.setRange(start, end + delta);
                    if (!step) {
                        state.setEndActive(true);
                    }
                }
            }
        }
    }

    /**
     * With the end active on a span, the end is pulled to computeLimitRight evaluated at the end,
     * and the start becomes active if the end landed exactly on the old start. Otherwise the start
     * moves to computeLimitRight evaluated at the start.
     */
    protected void shrinkStart(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();
        final boolean step = state.isEndActive();

        assert DebugCheck.verifies(this.validateSelection(cursor));
        if (this.validateSelection(cursor)) {
            if (start != end && step) {
                final double trimTime = this.computeTrimAmount(state);
                final double check = start;
                state.setRange(start, trimTime);
                if (check == state.getEnd()) {
                    state.setEndActive(false);
                }
            } else {
                state.setStart(this.computeOffset(state));
                if (step) {
                    state.setEndActive(false);
                }
            }
        }
    }

    /**
     * Mirror of shrinkStart. With the start active on a span, the start is set to computeLimitLeft
     * evaluated at the start, written as an offset added back to start, and the end becomes active
     * if the start reached the old end. Otherwise the end moves to computeLimitLeft evaluated at
     * the end.
     */
    protected void shrinkEnd(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();
        final boolean step = state.isEndActive();

        assert DebugCheck.verifies(this.validateSelection(cursor));
        if (this.validateSelection(cursor)) {
            if (start != end && !step) {
                final double shrinkTime = this.computeShrinkBoundary(state) - start;
                final double check = end;
                state.setRange(start + shrinkTime, end);
                if (check == state.getStart()) {
                    state.setEndActive(true);
                }
            } else {
                final double startTime = end;
                final double rangeTime = this.computeStartBoundary(state) - startTime;
                state.setEnd(startTime + rangeTime);
                if (!step) {
                    state.setEndActive(true);
                }
            }
        }
    }

    /**
     * The bound is computed before validateSelection is consulted; only the state change depends
     * on it. The start then sits on the containers' minimum bound and is the active edge.
     */
    protected void collapseStart(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        final Set<EventContainer> clips = this.selectEvents(cursor, start, end);
        final double newSize = this.computeMinBound(state, clips, start, end);

        if (this.validateSelection(cursor)) {
            state.setStart(newSize);
            state.setEndActive(false);
        }
    }

    /**
     * Mirror of collapseStart: the end moves to the containers' maximum bound and becomes the
     * active edge.
     */
    protected void collapseEnd(final SelectionState state) {
        final List<? extends DocumentNode> cursor = state.getItems();
        final double start = state.getStart();
        final double end = state.getEnd();

        final Set<EventContainer> clips = this.selectEvents(cursor, start, end);
        final double newSize = this.computeMaxBound(state, clips, start, end);

        if (this.validateSelection(cursor)) {
            state.setEnd(newSize);
            state.setEndActive(true);
        }
    }

    /**
     * The suggested right limit for computeLimitRight. Here it is the time passed in, which is
     * always finite, so the infinite fallback there is reachable only through an override.
     */
    protected Double getRightDefault(final SelectionState state, final List<? extends DocumentNode> cursor, final double end) {
        return end;
    }

    protected Double getLeftDefault(final SelectionState state, final List<? extends DocumentNode> cursor, double end) {
        return end;
    }

    protected abstract double computeMinBound(final SelectionState state, final Set<EventContainer> clips, final double start, final double end);

    protected abstract double computeMaxBound(final SelectionState state, final Set<EventContainer> clips, final double start, final double end);

    /**
     * Returns the distance forward to the next grid line, or the grid step when the time is
     * already on a line, and NaN without a session or grid. Example with step 1: 3.4 gives 0.6 and
     * 3.0 gives 1.
     */
    protected double computeRightBound(final EditorSession session, final double end) {
        if (session != null) {
            final GridModel grid = session.getGrid();
            if (grid != null) {
                if (!grid.isOnLine(end)) {
                    final double line = grid.lineAfter(end);
                    return line - end;
                } else {
                    return grid.stepAt(end);
                }
            }
        }
        return Double.NaN;
    }

    /**
     * Returns the distance back to the previous grid line, or the grid step when on a line, and
     * NaN without a session or grid. Example with step 1: 3.4 gives 0.4.
     */
    protected double computeLeftBound(final EditorSession session, final double end) {
        if (session != null) {
            final GridModel grid = session.getGrid();
            if (grid != null) {
                if (!grid.isOnLine(end)) {
                    final double line = grid.lineBefore(end);
                    return end - line;
                } else {
                    return grid.stepAt(end);
                }
            }
        }
        return Double.NaN;
    }

    /**
     * Evaluates the left limit at the selection end, over the containers under the whole
     * selection.
     */
    private double computeStartBoundary(final SelectionState state) {
        final double start = state.getStart();
        final double end = state.getEnd();
        return this.computeLimitLeft(end, start, end, state.getItems(), state);
    }

    /**
     * Evaluates the right limit at the selection start, over the containers under the whole
     * selection.
     */
    private double computeOffset(final SelectionState state) {
        final double start = state.getStart();
        return this.computeLimitRight(start, start, state.getEnd(), state.getItems(), state);
    }

    private double computeTrimAmount(final SelectionState state) {
        final double start = state.getStart();
        final double end = state.getEnd();
        return this.computeLimitRight(end, start, end, state.getItems(), state);
    }

    private double computeShrinkBoundary(final SelectionState state) {
        final double start = state.getStart();
        return this.computeLimitLeft(start, start, state.getEnd(), state.getItems(), state);
    }

    /**
     * The first argument is the time being limited; start and startEnd pick the containers. The
     * result is the smallest of the suggested default and each container's clampLeft value, with
     * negative-infinity clamps skipped. Example: suggested 10 and clamps 8 and 12 give 8. With the
     * defaults and clamps in this class, all of which return the time passed in, the result is
     * that time.
     */
    protected double computeLimitLeft(final double end, final double start, final double startEnd, final List<? extends DocumentNode> cursor, final SelectionState state) {
        final Set<EventContainer> clips = this.selectEvents(cursor, start, startEnd);
        final double bound = this.computeMaxBound(state, clips, start, startEnd);
        final double suggested = this.getLeftDefault(state, cursor, end);
        double min = Double.POSITIVE_INFINITY;

        for (final EventContainer clip : clips) {
            final double test = this.clampLeft(end, clip, state);
            if (test != Double.NEGATIVE_INFINITY && test < min) {
                min = test;
            }
        }

        // with no limit from the defaults or any clip, fall back to the bound of the selected events
        return suggested == Double.POSITIVE_INFINITY && min == Double.POSITIVE_INFINITY ? Math.max(end, bound)
                : Math.min(suggested, min);
    }

    /**
     * Mirror of computeLimitLeft: it takes the largest of the suggested default and each
     * clampRight value, with no clamp values skipped. Example: suggested 3 and clamps 5 and 2 give
     * 5. When the default and all clamps are negative infinity, or there are no containers, it
     * falls back to the smaller of the time and the minimum bound.
     */
    protected double computeLimitRight(final double end, final double start, final double startEnd, final List<? extends DocumentNode> cursor, final SelectionState state) {
        final Set<EventContainer> clips = this.selectEvents(cursor, start, startEnd);
        final double bound = this.computeMinBound(state, clips, start, startEnd);
        final double suggested = this.getRightDefault(state, cursor, end);
        double max = Double.NEGATIVE_INFINITY;

        for (final EventContainer clip : clips) {
            final double test = this.clampRight(end, clip, state);
            if (test > max) {
                max = test;
            }
        }

        return suggested == Double.NEGATIVE_INFINITY && max == Double.NEGATIVE_INFINITY ? Math.min(end, bound)
                : Math.max(suggested, max);
    }

    /**
     * Per-container hook for computeLimitRight; here it returns the time unchanged.
     */
    protected double clampRight(final double end, final Timeline clip, final SelectionState state) {
        return end;
    }

    /**
     * Per-container hook for computeLimitLeft; here it returns the time unchanged.
     */
    protected double clampLeft(double end, Timeline clip, SelectionState state) {
        return end;
    }

    /**
     * Uses the editor of the first selected item only, and returns null for an empty selection.
     */
    protected GridModel getQuantizeGrid(final SelectionState state) {
        List<? extends DocumentNode> items = state.getItems();

        if (!items.isEmpty()) {
            final DocumentNode item = items.get(0);
            return this.getEditorFor(item).getPanel().getView().getGridSettings();
        }
        return null;
    }

    public boolean canRunWith(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return false;
    }

    public void cleanup(final List<? extends DocumentNode> cursor, final double start, final double end) {
    }

    public boolean canFinalizeRange(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return false;
    }

    public void finalizeRange(final List<? extends DocumentNode> cursor, final double start, final double end) {
    }

    public void beforeApply(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
    }

    public void afterApply(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
    }

    public void onRelease(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
    }

    public void onAdjust(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
    }

    public void onComplete(final List<? extends DocumentNode> cursor, final double start, final double end, final SelectionState state) {
    }

    public boolean requiresSelection(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return false;
    }

    public boolean canResize(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return true;
    }

    /**
     * Final, so every direct range application goes through the undoable transaction with the
     * APPLY kind.
     */
    public final void runOnRange(final List<? extends DocumentNode> cursor, final double start, final double end) {
        this.runInTransaction(cursor, start, end, RangeActionKind.APPLY);
    }

    /**
     * Splits the selected containers at the range and hands the range events to the clipboard as
     * one undoable step named for a remove action. Without a document it returns before touching
     * anything.
     */
    public void runOnSelection(Collection<? extends DocumentNode> cursor, double start, double end, EditorSession scope) {
        final DocumentMaster document = getDocument(cursor);
        if (document == null) {
            return;
        }

        document.runUndoable(actionName(cursor, EventActionKind.REMOVE), () -> {
            this.applyToEvents(cursor, start, end, scope);
        });
    }

    /**
     * The assertion flags a missing document when assertions are on; the runtime guard makes the
     * call a no-op when they are off.
     */
    protected final void runInTransaction(final List<? extends DocumentNode> cursor, final double start, final double end, final ActionKind mode) {
        final DocumentMaster document = getDocument(cursor);
        assert DebugCheck.holds(document != null);
        if (document == null) {
            return;
        }

        document.runUndoable(actionName(cursor, mode), () -> this.applyToMaster(document, cursor, start, end));
    }

    /**
     * Each container is split at start, and for a span also at end, so the range edges become
     * event boundaries. The events listed in [start, end] are then passed to moveEvents with the
     * session clipboard, and the range is recorded. A point range only splits. The selection is
     * set to the range even when no container was found.
     */
    protected void applyToEvents(Collection<? extends DocumentNode> cursor, double start, double end, EditorSession scope) {
        final EventClipboard ctx = scope.getClipboard();
        final Set<EventContainer> clips = this.selectEvents(cursor, start, end);

        for (final EventContainer clip : clips) {
            clip.splitAt(start, start, null, null, null);

            if (end != start) {
                clip.splitAt(end, end, null, null, null);

                final List<TimelineEvent> result = clip.getEvents(start, end);
                clip.moveEvents(ctx, result, true);
                ctx.setRange(start, end);
            }
        }

        final SelectionState selection = scope.getSelection();
        selection.setStart(start);
        selection.setEnd(end);
    }

    /**
     * The range is applied to the whole set of selected containers in one RangeEdits call; the
     * document must be the one the cursor nodes belong to.
     */
    protected void applyToMaster(final DocumentMaster document, final List<? extends DocumentNode> cursor, final double start, final double end) {
        double finalEnd = end;
        double finalStart = start;

        assert DebugCheck.holds(document == getDocument(cursor));
        final Set<EventContainer> clips = this.selectEvents(cursor, finalStart, finalEnd);
        RangeEdits.apply(document, clips, finalStart, finalEnd);
    }

    @Override
    public RangeEditResult applyTo(final DocumentNode client, final ParamNode cursor, final boolean back) {
        assert DebugCheck.holds(client != null);
        assert DebugCheck.holds(cursor != null);

        // The cursor must be a SelectionState; its bounds and session supply the range.
        final SelectionState state = (SelectionState) cursor;

        return this.applyTimeRange(client, state.getStart(), state.getEnd(), back, state.getSession());
    }

    /** Runs the mode over the range on the client alone. */
    public RangeEditResult applyTimeRange(final DocumentNode client, final double start, final double end, final boolean fwd, final EditorSession scope) {
        // The client is wrapped as a one-element list so the list-based range path can be reused.
        this.runOnRange(List.of(client), start, end);
        // The result reports the same bounds that were passed in.
        return new RangeEditResult(start, end);
    }

    protected abstract void execute(final List<? extends DocumentNode> cursor, final double start, final double end, final Runnable run);

    /**
     * The deferred transaction is wrapped in a runnable and handed to the subclass's execute;
     * whether and when it runs is up to that method.
     */
    public void applyDefault(final List<? extends DocumentNode> cursor, final double start, final double end) {
        this.runWithDocumentUpdate(cursor, start, end, () -> {
            this.runInTransaction(cursor, start, end, RangeActionKind.APPLY_DEFERRED);
        });
    }

    public final void runWithDocumentUpdate(final List<? extends DocumentNode> cursor, final double start, final double end, final Runnable run) {
        // Pending application work is flushed before execute, so the wrapped edit starts from
        // current state.
        AppContext.flushPending();

        this.execute(cursor, start, end, run);
    }

    @Override
    public boolean isUndoable() {
        return true;
    }

    @Override
    public boolean isEnabledForClip() {
        return true;
    }

    public RangeCommand createCommand(final List<? extends DocumentNode> cursor, final double start, final double end, final CommandCursor cmd) {
        // This mode offers no command object; calling this always throws.
        throw new IllegalStateException();
    }

    public boolean isValidRange(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return end > start;
    }

    /**
     * Requires a range of positive length; canResize is true in this class, so the range length
     * alone decides unless a subclass overrides it.
     */
    public boolean canApply(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.isValidRange(cursor, start, end) && this.canResize(cursor, start, end);
    }

    /**
     * Compares quantized times, so bounds that quantize to the same value count as not reversed.
     */
    public boolean isNotReversed(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return TimeMath.quantize(end) >= TimeMath.quantize(start);
    }

    /**
     * Appends to res the events in [time1, time2] from every selected container; res is added to,
     * not cleared.
     */
    public void collectEvents(final Collection<? extends DocumentNode> items, final double time1, final double time2, Collection<TimelineEvent> res) {
        final Set<EventContainer> clips = this.selectEvents(items, time1, time2);

        for (final EventContainer clip : clips) {
            res.addAll(clip.getEvents(time1, time2));
        }
    }

    /**
     * The set is sized by the item count and removes duplicate containers, so an item set that
     * maps several nodes to one container yields it once. Every event is accepted by the filter.
     */
    public Set<EventContainer> selectEvents(final Collection<? extends DocumentNode> items, final double time1, final double time2) {
        final Set<EventContainer> clips = new HashSet<>(items.size());
        this.collectEventsInto(items, clips, time1, time2, EventFilters.all());
        return clips;
    }

    public void collectEventsInto(final Collection<? extends DocumentNode> items, final Set<EventContainer> clips, final double time1, final double time2, final EventFilter query) {
        // The visitor ignores the span it is given and records only the container.
        final ContainerVisitor consumer = (clip, start, end) -> clips.add(clip);

        // track navigators only visit events when a track item is among the items
        if (this instanceof TrackSelectionNavigator) {
            List<? extends DocumentNode> itemClips = items.stream().filter(item -> item instanceof TrackItem).toList();
            if (itemClips.isEmpty()) {
                return;
            }
        }

        this.visitEvents(consumer, items, time1, time2, query);
    }

    public Set<DocumentNode> collectTracks(final Collection<? extends DocumentNode> items) {
        final Set<DocumentNode> result = new HashSet<>();
        // The set removes duplicates, so items mapping to the same track yield one entry.
        this.collectMapped(items, result);
        return result;
    }

    /** The track of the item; an item is its own track unless a mode maps it to another. */
    public DocumentNode mapItem(DocumentNode item) {
        return item;
    }

    /**
     * Items that mapItem maps to null are skipped rather than added.
     */
    protected void collectMapped(final Collection<? extends DocumentNode> items, final Set<DocumentNode> result) {
        for (final DocumentNode item : items) {
            final DocumentNode track = this.mapItem(item);
            if (track != null) {
                result.add(track);
            }
        }
    }

    /**
     * Subclasses walk the containers for the given items and time span, passing each one to the
     * visitor. selectEvents and everything built on it depend on this.
     */
    public abstract void visitEvents(TimelineVisitor consumer, Collection<? extends DocumentNode> items, double time1, double time2, TimelineFilter query);

    /**
     * Always throws; the assertion before it checks canFadeEvents, which is false in this class.
     */
    public void unsupported(final Collection<? extends DocumentNode> cursor, final double time1, final double time2) {
        assert DebugCheck.holds(this.canFadeEvents(cursor, time1, time2));

        throw new IllegalStateException();
    }

    @Override
    public boolean acceptsSelection(final Collection<? extends DocumentNode> items) {
        return true;
    }

    /**
     * A slip target needs slip support, at least one node and a range of positive length;
     * supportsSlip is false here.
     */
    public boolean hasSlipTarget(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.supportsSlip() && !cursor.isEmpty() && end > start;
    }

    public boolean supportsSlip() {
        return false;
    }

    public boolean canFadeInOnly(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.canFadeIn() && !cursor.isEmpty() && end > start;
    }

    public boolean canStretchRange(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.canFadeIn() && !cursor.isEmpty() && end > start;
    }

    @Override
    public boolean canFadeIn() {
        return this.isEnabled();
    }

    /**
     * Unlike the other target checks, this one does not require a range of positive length.
     */
    public boolean hasFadeInTarget(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.canFadeIn() && !cursor.isEmpty();
    }

    @Override
    public boolean canFadeOut() {
        return this.isEnabled();
    }

    public boolean hasFadeOutTarget(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.canFadeOut() && !cursor.isEmpty() && end > start;
    }

    @Override
    public boolean canAutoFade() {
        return this.isEnabled();
    }

    public boolean hasAutoFadeTarget(final List<? extends DocumentNode> cursor, final double start, final double end) {
        return this.canAutoFade() && !cursor.isEmpty() && end > start;
    }

    /**
     * False in this class, so the assertion in applyStretch fails when assertions are on unless a
     * subclass overrides this.
     */
    public boolean canApplyTo(final Collection<? extends DocumentNode> items, final double time1, final double time2, EditSettings scope) {
        return false;
    }
}
