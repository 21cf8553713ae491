package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import java.util.Collection;

/**
 * Shifts the content of clips through the clip actions that made it.
 */
public class ContentOffsetCommand extends OffsetCommand implements MergeableOffsetCommand
{
    private final ClipActionsBase actions;

    public ContentOffsetCommand(final AutomationSettings settings, final Collection targets, final double amount, final ClipActionsBase actions)
    {
        super(settings, targets, amount);
        this.actions = actions;
    }

    @Override
    protected void apply(final double amount)
    {
        // Uses the amount apply receives, and passes this command along to the clip actions.
        actions.applyOffset(getTargets(), amount, this);
    }
}
