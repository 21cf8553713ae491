package unnamed;

/**
 * Joins a static action with the view-specific action bound to the same descriptor: the action of
 * the view that is active runs first, and the other one runs when the first one is disabled.
 */
public final class ActionMerger
{
    private ActionMerger()
    {
    }

    public static ActionItem merge(final ActionDescriptor descriptor, final ActionItem base, final ActionItem override,
                                   final ArrangerEditorHost host)
    {
        assert Preconditions.check(base != null || override != null);
        if (base == null)
            return override;
        if (override == null)
            return base;
        // The order and the merged enabled flag are both fixed at merge time, not when the merged
        // action runs.
        final ActionItem first = host.isTimelineActive() ? override : base;
        final ActionItem second = first == override ? base : override;
        return ActionItem.createWithActionAndValue(descriptor, () -> {
            // perform returns false for a disabled item, so the second runs only when the first
            // did not.
            if (!first.perform())
                second.perform();
        }, first.isEnabled() || second.isEnabled());
    }
}
