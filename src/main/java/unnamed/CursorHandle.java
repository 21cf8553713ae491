package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * The cursor of the arranger's clips: it rests on the clip visited last and, when it follows,
 * moves the transport there.
 */
public class CursorHandle extends Feature implements ClipVisitor, ItemHandle
{
    /**
     * The shared instance has no context or settings and doesn't follow; visiting clips only moves
     * its current clip. All its users see the same current clip.
     */
    private static final CursorHandle INSTANCE = new CursorHandle(null, null, false);

    private final DocumentContext context;
    private final AutomationSettings settings;
    private final boolean follow;
    private ClipItem current;

    protected CursorHandle(final DocumentContext context, final AutomationSettings settings, final boolean follow)
    {
        super("cursor");
        this.context = context;
        this.settings = settings;
        this.follow = follow;
    }

    /** The shared cursor, which belongs to no document context and moves no transport. */
    public static CursorHandle getInstance()
    {
        return INSTANCE;
    }

    public static CursorHandle create(final DocumentContext context, final AutomationSettings settings, final boolean follow)
    {
        return new CursorHandle(context, settings, follow);
    }

    public DocumentContext getContext()
    {
        return context;
    }

    /** The clip the cursor rests on, or null. */
    public ClipItem getCurrent()
    {
        return current;
    }

    @Override
    public void visit(final ClipItem clip)
    {
        current = clip;
        // The transport moves only when following and when settings exist, so the shared instance
        // never moves it.
        if (follow && settings != null)
            settings.getTransport().setPosition(clip.getStart());
    }

    @Override
    public void visitNested(final ClipItem clip)
    {
        // Nested clips are handled exactly like top-level ones.
        visit(clip);
    }
}
