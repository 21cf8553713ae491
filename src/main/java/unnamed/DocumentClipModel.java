package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * The clip model of a document: the value its editors edit between two bounds, with an edit that
 * is started, committed or reverted, and the automation points inserted into it, of which some
 * are selected.
 */
public class DocumentClipModel extends AbstractNode implements ClipModel
{
    public DocumentClipModel(final double defaultValue, final double min, final double max)
    {
        // The default must lie inside the bounds; this is checked only with assertions enabled.
        assert Preconditions.check(min <= defaultValue && defaultValue <= max);
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        this.savedValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    // ------------------------------------------------------------------ value

    @Override
    public double getValue()
    {
        return value;
    }

    @Override
    public double getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public void setValue(final double value)
    {
        // Stored as given, without clamping; performAction or refreshState bring it back inside
        // the bounds.
        this.value = value;
    }

    /** Sets the value held inside the bounds. */
    @Override
    public void setAdjustedValue(final double value)
    {
        // With bounds 0 to 1, 1.4 becomes 1 and -0.2 becomes 0.
        this.value = Math.max(min, Math.min(max, value));
    }

    @Override
    public ParamBound getMinBound()
    {
        return new ArrangerEditor.Position(min);
    }

    @Override
    public ParamBound getMaxBound()
    {
        return new ArrangerEditor.Position(max);
    }

    @Override
    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
    }

    @Override
    public void setRange(final double start, final double end)
    {
        assert Preconditions.check(start <= end);
        // The current value is not clamped here; it stays as it is until refreshState or
        // performAction.
        min = start;
        max = end;
    }

    public boolean getFlag()
    {
        return flag;
    }

    public void setPopup(final boolean popup)
    {
        this.popup = popup;
    }

    public boolean isEditing()
    {
        return editing;
    }

    @Override
    public List<com.drarovan.ramona.core.Container> getChildren()
    {
        // Only Container children are listed, and other child nodes are left out. Each call
        // returns a new list.
        final List<com.drarovan.ramona.core.Container> containers = new ArrayList<>();
        for (final com.drarovan.ramona.core.AbstractNode child : getChildNodes())
        {
            if (child instanceof com.drarovan.ramona.core.Container)
            {
                containers.add((com.drarovan.ramona.core.Container) child);
            }
        }
        return containers;
    }

    public List<ValuePoint> getPoints()
    {
        return points;
    }

    public List<ValuePoint> getSelection()
    {
        return selection;
    }

    public void select(final ValuePoint point)
    {
        // Only points of this clip can be selected, and each at most once.
        if (points.contains(point) && !selection.contains(point))
            selection.add(point);
    }

    public boolean isNoteViewShown()
    {
        return noteViewShown;
    }

    public boolean isNoteModelShown()
    {
        return noteModelShown;
    }

    // ------------------------------------------------------------------ what the model offers

    @Override
    public boolean canSetFlag()
    {
        return active;
    }

    @Override
    public boolean canStartEdit()
    {
        // One edit at a time: an edit can start only while the model is active and not already
        // editing.
        return active && !editing;
    }

    @Override
    public boolean canPerform()
    {
        return editing;
    }

    @Override
    public boolean canCommit()
    {
        // Compares exactly with !=, so any difference from the saved value, however small, allows
        // a commit or revert.
        return editing && value != savedValue;
    }

    @Override
    public boolean canApply()
    {
        return editing;
    }

    @Override
    public boolean canRevert()
    {
        return editing && value != savedValue;
    }

    @Override
    public boolean canClearSelection()
    {
        return !selection.isEmpty();
    }

    @Override
    public boolean canDuplicate()
    {
        return active && !selection.isEmpty();
    }

    @Override
    public boolean canCut()
    {
        return active && !selection.isEmpty();
    }

    @Override
    public boolean canResetBoth()
    {
        // Offered when the value is off the default or the flag is set; unlike canResetToDefault,
        // it does not require the model to be active.
        return value != defaultValue || flag;
    }

    @Override
    public boolean canApplySnap()
    {
        return editing;
    }

    @Override
    public boolean canResetToDefault()
    {
        return active && value != defaultValue;
    }

    @Override
    public boolean hasPopup()
    {
        return popup;
    }

    @Override
    public boolean isPopupEnabled()
    {
        return popup && active;
    }

    // ------------------------------------------------------------------ edits

    @Override
    public void setFlagDirect(final boolean flag)
    {
        this.flag = flag;
    }

    /** Sets the flag and brings the value back inside the bounds. */
    @Override
    public void setFlagAndRefresh(final boolean flag)
    {
        this.flag = flag;
        refreshState();
    }

    @Override
    public void startEdit()
    {
        editing = true;
        // Saves the value so revertAction can go back to it and canCommit can tell whether it
        // changed.
        savedValue = value;
    }

    @Override
    public void finishEdit()
    {
        editing = false;
    }

    /** Carries out the edit on the value: it is held inside the bounds. */
    @Override
    public void performAction()
    {
        setAdjustedValue(value);
    }

    /** Keeps the value as the one a revert goes back to. */
    @Override
    public void commitChange()
    {
        savedValue = value;
    }

    @Override
    public void applyAction()
    {
        // The value is clamped first, so the value saved by the commit is the clamped one; then
        // the edit ends.
        performAction();
        commitChange();
        finishEdit();
    }

    /** Applies the edit; with snap the value goes to the nearest step of the grid. */
    @Override
    public void applyEdit(final boolean first, final boolean second, final boolean snap)
    {
        // With step 0.25, 0.6 snaps to 0.5 and 0.63 snaps to 0.75. Snapping comes before the clamp
        // in performAction, so a clamped value may fall off the grid.
        if (snap)
            value = Math.round(value / STEP) * STEP;
        if (first)
            performAction();
        if (second)
            commitChange();
        // The edit ends whichever flags are given, even when nothing is committed.
        finishEdit();
    }

    @Override
    public void revertAction()
    {
        // Goes back to the value saved at startEdit or at the last commit, and ends the edit.
        value = savedValue;
        editing = false;
    }

    /** Inserts a copy of each selected point one step later and selects the copies. */
    @Override
    public void duplicate()
    {
        final List<ValuePoint> copies = new ArrayList<>();
        for (final ValuePoint point : selection)
            copies.add(new ValuePoint(point.target, point.time + STEP, point.value));
        points.addAll(copies);
        selection.clear();
        selection.addAll(copies);
    }

    /** Takes the selected points out of the clip onto the clipboard. */
    @Override
    public void cut()
    {
        // The clipboard holds only the latest cut; the cut points leave both the points and the
        // selection.
        clipboard.clear();
        clipboard.addAll(selection);
        points.removeAll(selection);
        selection.clear();
        ClipboardData.offer(clipboard);
    }

    public List<ValuePoint> getClipboard()
    {
        return clipboard;
    }

    @Override
    public void clearSelection()
    {
        selection.clear();
    }

    @Override
    public void resetToDefault()
    {
        value = defaultValue;
    }

    /** Sets the value; first also keeps it as the value a revert goes back to, second clears the flag. */
    @Override
    public void resetValue(final double value, final boolean first, final boolean second)
    {
        this.value = value;
        if (first)
            this.savedValue = value;
        if (second)
            this.flag = false;
    }

    /** Puts the value back to the default and clears the flag. */
    @Override
    public void resetBoth(final boolean first, final boolean second)
    {
        // Each part runs only when its flag is true; with both false, nothing changes.
        if (first)
            value = defaultValue;
        if (second)
            flag = false;
    }

    /** Brings the value back inside the bounds. */
    @Override
    public void refreshState()
    {
        setAdjustedValue(value);
    }

    /** Inserts a point with the current value at the position; its target is the container when that is a parameter. */
    @Override
    public AutomationPoint insertPoint(final Container container, final double position)
    {
        // A container that is not a parameter gives a point with no target. The new point becomes
        // the only selected one.
        final ValuePoint point = new ValuePoint(container instanceof ParamRef ? (ParamRef) container : null, position, value);
        points.add(point);
        selection.clear();
        selection.add(point);
        return point;
    }

    @Override
    public void showNoteView()
    {
        noteViewShown = true;
    }

    @Override
    public void showNoteModel()
    {
        noteModelShown = true;
    }

    // ------------------------------------------------------------------ drops

    @Override
    public boolean acceptsPayload(final PayloadInfo payload)
    {
        return active && payload != null;
    }

    @Override
    public boolean acceptsFile(final FileInfo file)
    {
        return active && file != null;
    }

    /** A link is taken when its point lies inside the bounds. */
    @Override
    public boolean acceptsLink(final LinkInfo link)
    {
        // With bounds 0 to 1, a link at 1.0 is taken and one at 1.01 is not; both bounds count as
        // inside.
        return active && link != null && link.value() >= min && link.value() <= max;
    }

    @Override
    public boolean acceptsItem(final ItemInfo item)
    {
        return active && item != null;
    }

    /** An item is dropped only while no edit runs. */
    @Override
    public boolean acceptsDrop(final ItemInfo item)
    {
        return acceptsItem(item) && !editing;
    }

    /** An automation point of the clip: a value at a time, bound to a parameter where there is one. */
    public final class ValuePoint implements AutomationPoint, LinkInfo
    {
        private final ParamRef target;
        private final double time;
        private final double value;
        private double endTime;

        ValuePoint(final ParamRef target, final double time, final double value)
        {
            this.target = target;
            this.time = time;
            this.value = value;
            // A new point starts with its end at its own time.
            this.endTime = time;
        }

        @Override
        public ParamRef getTarget()
        {
            return target;
        }

        /** Moves the point's end to the upper bound of the clip. */
        @Override
        public void setEndPosition()
        {
            // The end never goes before the point's own time: with max 1 and time 1.5, the end
            // stays at 1.5.
            endTime = Math.max(time, max);
        }

        public double getEndTime()
        {
            return endTime;
        }

        @Override
        public double time()
        {
            return time;
        }

        @Override
        public double value()
        {
            return value;
        }
    }

    // ------------------------------------------------------------------ stretch to tempo

    @Override
    public ClipLauncher getLauncher()
    {
        return launcher;
    }

    @Override
    public void bind(final boolean fixedTempo, final boolean keepWaveformPosition, final boolean tempoFromFileName,
        final boolean storedMarkers, final double sensitivity, final double tempo)
    {
        launcher.bind(fixedTempo, keepWaveformPosition, tempoFromFileName, storedMarkers, sensitivity, tempo);
    }

    @Override
    public void push(final boolean fixedTempo, final boolean keepWaveformPosition, final boolean tempoFromFileName,
        final boolean storedMarkers, final double sensitivity, final double tempo)
    {
        launcher.push(fixedTempo, keepWaveformPosition, tempoFromFileName, storedMarkers, sensitivity, tempo);
    }

    /** The grid step that snapped edits and duplicates go by. */
    private static final double STEP = 0.25;

    private final double defaultValue;
    private final List<ValuePoint> points = new ArrayList<>();
    private final List<ValuePoint> selection = new ArrayList<>();
    private final List<ValuePoint> clipboard = new ArrayList<>();
    private double value;
    /**
     * The value revertAction returns to; it is set at startEdit and by each commit.
     */
    private double savedValue;
    private double min;
    private double max;
    private boolean active = true;
    private boolean flag;
    private boolean popup;
    private boolean editing;
    private boolean noteViewShown;
    private boolean noteModelShown;
    private final ClipLauncher launcher = new ClipLauncher();
}
