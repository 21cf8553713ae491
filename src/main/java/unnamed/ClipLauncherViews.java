package unnamed;

/**
 * Creates clip launcher views on a canvas.
 */
public final class ClipLauncherViews
{
    /**
     * Static helpers only; never instantiated.
     */
    private ClipLauncherViews()
    {
    }

    /** Creates the factory's view and adds it to the canvas; null when the factory makes none. */
    public static Component createView(final Component canvas, final TrackLauncherFactory factory)
    {
        final TrackClipLauncherView view = factory.create();
        if (view != null)
        {
            // The view is added before it is returned, so the caller gets it already on the
            // canvas.
            canvas.add(view);
        }
        return view;
    }
}
