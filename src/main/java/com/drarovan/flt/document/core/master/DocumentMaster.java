package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Transaction;

import java.util.HashMap;
import java.util.Map;

/**
 * The master of a document as edit actions use it: it closes pending edits, holds the edit that a
 * drag keeps open, runs undoable steps and keeps the selected time range of each selection.
 */
public abstract class DocumentMaster extends AbstractNode
{
    /**
     * Every stored range is ordered start before end, and callers only ever get copies of it.
     */
    private final Map<Object, double[]> selectedRanges = new HashMap<>();
    private Object activeEdit;

    protected DocumentMaster()
    {
    }

    /** Closes the open edit, so that the next step executes a command of its own. */
    public abstract void finishEdit();

    /** Closes the pending edit, so that what follows is not folded into it. */
    public void commitPending()
    {
        finishEdit();
    }

    /** The edit that a drag keeps open, or null. */
    public Object getActiveEdit()
    {
        return activeEdit;
    }

    /** Opens the edit that a drag updates until it ends; null ends it. */
    public void startEdit(final Object edit)
    {
        // Any edit still open is closed first, so the previous drag's changes are not folded into
        // the new edit.
        finishEdit();
        activeEdit = edit;
    }

    /** Runs the action as one named step of the document: one undo takes it back, one redo makes it again. */
    public void runUndoable(final String name, final Runnable action)
    {
        final Transaction step = new Transaction()
        {
        };
        // When begin refuses the step, the action is not run at all.
        if (step.begin(this, name))
        {
            beginStep(name);
            try
            {
                action.run();
            }
            finally
            {
                endStep();
                step.commit();
            }
        }
    }

    /** Opens a step of the undo history: what changes until the matching endStep is undone as one. */
    public abstract void beginStep(String name);

    /** Closes the step that beginStep opened; the outermost one goes onto the undo history. */
    public abstract void endStep();

    /** Selects the range from start to end in the selection of the key. */
    public void selectRange(final Object key, final double start, final double end)
    {
        // The ends are ordered, so selecting from 8 to 2 stores [2, 8].
        selectedRanges.put(key, new double[] {Math.min(start, end), Math.max(start, end)});
    }

    /** The range selected in the selection of the key, as start and end, or null. */
    public double[] getSelectedRange(final Object key)
    {
        final double[] range = selectedRanges.get(key);
        // A copy, so changing the returned array leaves the stored range as it is.
        return range == null ? null : range.clone();
    }
}
