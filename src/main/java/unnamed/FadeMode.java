package unnamed;

/**
 * Whether range edits also fade the clips they cut.
 */
public enum FadeMode
{
    /**
     * NONE leaves the clips that range edits cut without fades.
     */
    CLIP_FADES,
    NONE
}
