package unnamed;

/**
 * What an editor displays as selected: the selection model it follows, and the selections of its
 * lanes and of its clips.
 */
public class EditorDisplay
{
    public DisplaySelection getChangeSource()
    {
        return changeSource;
    }

    public ItemSelection getLanes()
    {
        return lanes;
    }

    public ItemSelection getClips()
    {
        return clips;
    }

    private final DisplaySelection changeSource = new DisplaySelection();
    /**
     * Each selection gets its own new Host; the second argument is its display name.
     */
    private final ItemSelection lanes = new EditorItemSelection(new Host(), "Lane");
    private final ItemSelection clips = new EditorItemSelection(new Host(), "Clip");
}
