package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;

/**
 * One automation lane of a clip as an item of a time selection: the lane's id, the clip's
 * automation and the value the lane had when it was selected.
 */
public class ClipAutomationItem extends AbstractNode implements DocumentNode
{
    private final LaneId id;
    private final ClipAutomation automation;
    private final double value;

    private ClipAutomationItem(final LaneId id, final ClipAutomation automation, final double value)
    {
        this.id = id;
        this.automation = automation;
        this.value = value;
    }

    public static ClipAutomationItem create(final LaneId id, final ClipAutomation automation, final double value)
    {
        assert Checks.check(id != null && automation != null);
        return new ClipAutomationItem(id, automation, value);
    }

    /** The clip that owns the automation. */
    public Owner getOwner()
    {
        return automation.getOwner();
    }

    /** The source of the clip's automation. */
    public ClipSource getClip()
    {
        return automation.getSource();
    }

    /** Which lane of the clip the item is: its id. */
    public LaneId getKind()
    {
        return id;
    }

    /** The lane of the item, or null when the clip no longer has it. */
    public AutomationLane getLane()
    {
        return automation.getLane(id);
    }

    public double getValue()
    {
        return value;
    }

    @Override
    public boolean equals(final Object other)
    {
        // Two items are equal when they name the same lane id in the very same automation object;
        // the stored value plays no part, so items taken at different values still match.
        return other instanceof ClipAutomationItem && ((ClipAutomationItem) other).id.equals(id)
                && ((ClipAutomationItem) other).automation == automation;
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals: the automation is hashed by identity, just as it is compared by
        // reference.
        return id.hashCode() * 31 + System.identityHashCode(automation);
    }
}
