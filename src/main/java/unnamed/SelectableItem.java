package unnamed;

/**
 * An item of an editor that can be selected: it sits at a time and can be copied for the clipboard.
 */
public interface SelectableItem extends com.drarovan.ramona.core.DocumentNode
{
    /** Where the item starts, in beats. */
    double getTime();

    /** Moves the item to start at the time. */
    void setTime(double time);

    /** A copy of the item that is in no container yet. */
    SelectableItem copyItem();
}
