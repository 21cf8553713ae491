package unnamed;

import com.drarovan.base.geom.Rect;

/**
 * Shows and closes the program's popup: one popup is open at a time, shown against an area of a
 * widget with its options; showing another one replaces it.
 */
public final class PopupActions
{
    private PopupActions()
    {
    }

    public static synchronized void show(final Rect anchor, final PopupOptions options)
    {
        assert Preconditions.check(anchor != null && options != null);
        // Both fields change under one class-wide lock, so no reader sees one popup's anchor with
        // another's options. Showing replaces an open popup without closing it first.
        openAnchor = anchor;
        openOptions = options;
    }

    public static synchronized void close()
    {
        openAnchor = null;
        openOptions = null;
    }

    public static synchronized boolean isOpen()
    {
        // show and close always set both fields together, so checking the options alone is enough.
        return openOptions != null;
    }

    /** The options of the open popup, or null when none is open. */
    public static synchronized PopupOptions getOpenOptions()
    {
        return openOptions;
    }

    /** The area the open popup is shown against, or null when none is open. */
    public static synchronized Rect getOpenAnchor()
    {
        return openAnchor;
    }

    private static Rect openAnchor;
    private static PopupOptions openOptions;
}
