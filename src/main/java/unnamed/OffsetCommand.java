package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.MasterCommand;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Shifts the content of clips by an amount of beats; the amount can change while the command is
 * the last one, and undo puts the content back. Clip segments keep their original timing when the
 * command is made, so every amount is measured from there.
 */
public abstract class OffsetCommand extends MasterCommand
{
    private final List targets;
    private double amount;

    protected OffsetCommand(final AutomationSettings settings, final Collection targets, final double amount)
    {
        super(settings);
        // Copied now, so later changes to the caller's collection leave unchanged what the command
        // shifts.
        this.targets = Collections.unmodifiableList(new ArrayList(targets));
        this.amount = amount;
        for (final Object target : targets)
        {
            // Only clip segments keep their original timing; other targets are held as given.
            if (target instanceof ClipSegment)
                ((ClipSegment) target).keepOriginal();
        }
    }

    public List getTargets()
    {
        return targets;
    }

    public double getAmount()
    {
        return amount;
    }

    /** Changes the amount and shifts the content to it. */
    public void setAmount(final double amount)
    {
        this.amount = amount;
        // Applied at once from the original timing, so setting 2 and then 3 leaves the content
        // shifted by 3, not 5.
        apply(amount);
    }

    @Override
    public void execute()
    {
        apply(amount);
    }

    @Override
    public void undo()
    {
        // A zero amount puts the content back where it was when the command was made.
        apply(0.0);
    }

    @Override
    public boolean isUndoable()
    {
        return true;
    }

    /** Shifts the content of the targets by the amount, measured from where it was at first. */
    protected abstract void apply(double amount);
}
