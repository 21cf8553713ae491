package unnamed;

/**
 * A clip of the clip launcher, whose content holds its note.
 */
public class LauncherClip
{
    private final LauncherClipContent content;

    public LauncherClip(final LauncherClipContent content)
    {
        // A clip always has content; the check runs only when assertions are enabled.
        assert Checks.check(content != null);
        this.content = content;
    }

    public LauncherClipContent getContent()
    {
        return content;
    }
}
