package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The take lanes of an audio clip.
 */
public class TakeLaneSet
{
    private final AudioClip owner;

    public TakeLaneSet(final AudioClip owner)
    {
        // The owner is not checked; a null owner makes getLength throw.
        this.owner = owner;
    }

    /** The clip the take lanes belong to. */
    public AudioClip getOwner()
    {
        return owner;
    }

    /** The length of the take lanes: the duration of their clip, in beats. */
    public double getLength()
    {
        // Read from the clip on each call, so it follows changes to the clip's duration.
        return owner.getDuration();
    }

    /** The takes of the clip, in the order they were recorded. */
    public List<TakeLane> getTakes()
    {
        // A read-only view that shows takes added later.
        return Collections.unmodifiableList(takes);
    }

    /** Adds a take after the others. */
    public void addTake(final TakeLane take)
    {
        // Duplicates and nulls are rejected only while assertions are on.
        assert Preconditions.check(take != null && !takes.contains(take));
        takes.add(take);
    }

    /** The position of the take among the takes, or -1 when it is not one of them. */
    public int indexOf(final TakeLane take)
    {
        // Compares with equals.
        return takes.indexOf(take);
    }

    /** Passes the takes that are active. */
    public Predicate<AbstractNode> activeTakesFilter()
    {
        // Reads each lane's state when the filter runs, so it follows later setActive calls; nodes
        // that are not take lanes never pass.
        return node -> node instanceof TakeLane && ((TakeLane) node).isActive();
    }

    private final List<TakeLane> takes = new ArrayList<>();
}
