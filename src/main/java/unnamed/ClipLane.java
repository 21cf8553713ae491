package unnamed;

/**
 * A lane of clips, owned by the clip selection that selects in it.
 */
public class ClipLane
{
    private final LauncherBase owner;

    public ClipLane(final LauncherBase owner)
    {
        // Every lane needs an owner; the check runs only with assertions enabled.
        assert Checks.checkArgument(owner != null);
        this.owner = owner;
    }

    public LauncherBase getOwner()
    {
        return owner;
    }
}
