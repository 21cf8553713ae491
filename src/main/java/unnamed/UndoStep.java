package unnamed;

import com.drarovan.flt.document.core.iface.UndoTransaction;
import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * A step of a document master's undo history: the commands run between begin and end belong to
 * it, and cancelling the step undoes them.
 */
public class UndoStep implements UndoTransaction
{
    public UndoStep(final AutomationSettings master)
    {
        assert Preconditions.check(master != null);
        this.master = master;
    }

    @Override
    public void begin(final String name, final boolean silent)
    {
        // Steps must not nest; calling begin again before end fails the check when assertions are
        // on.
        assert Preconditions.check(name != null && this.name == null);
        this.name = name;
        this.silent = silent;
        // The undo depth at begin bounds the cancel, so only commands added after begin are
        // undone. For example, depth 3 at begin and 5 at cancel means two undos.
        this.mark = master.getUndoDepth();
    }

    @Override
    public void end(final boolean cancel)
    {
        assert Preconditions.check(this.name != null);
        if (cancel)
        {
            // The loop also stops when undo returns false, so a failed undo cannot loop forever.
            while (master.getUndoDepth() > mark && master.undo())
            {
                // Each pass undoes one command of the step.
            }
        }
        // This runs whether or not the step was cancelled.
        master.finishEdit();
        // Clearing the name lets the same step begin again.
        this.name = null;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSilent()
    {
        return silent;
    }

    private final AutomationSettings master;
    private String name;
    private boolean silent;
    private int mark;
}
