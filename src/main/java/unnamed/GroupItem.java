package unnamed;

/**
 * A group as an item of its track, whose clips are visited as nested items.
 */
public interface GroupItem extends ClipGroup
{
}
