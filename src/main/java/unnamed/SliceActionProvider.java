package unnamed;

import java.util.Collection;

/**
 * Finds the actions that apply to slices.
 */
public interface SliceActionProvider
{
    /** The actions for the slices; with all, the actions must apply to every one of them. */
    SliceActions forTargets(Collection slices, boolean all);
}
