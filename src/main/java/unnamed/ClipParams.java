package unnamed;

/**
 * Edit settings that say how clip edits fade.
 */
public interface ClipParams
{
    /**
     * The fade mode that clip edits apply.
     */
    FadeMode getFadeMode();
}
