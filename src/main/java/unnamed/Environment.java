package unnamed;

import com.drarovan.flt.app.Application;

/**
 * The surroundings the document's items live in: the default colour of new items and the place
 * where work is deferred to, the display's event loop.
 */
public class Environment
{
    /**
     * Created once when the class loads; get() always returns this same instance.
     */
    private static final Environment INSTANCE = new Environment();

    protected Environment()
    {
    }

    public static Environment get()
    {
        return INSTANCE;
    }

    public Color getDefault()
    {
        return defaultColor;
    }

    public void setDefault(final Color color)
    {
        assert Preconditions.check(color != null);
        defaultColor = color;
    }

    /**
     * Runs the task for the owner later, on the display's event loop; without a display (before
     * the program started) it runs at once.
     */
    public static void defer(final Object owner, final Runnable task)
    {
        assert Preconditions.check(owner != null && task != null);
        final Application application = Application.getInstance();
        // Both the application and its display must exist; otherwise the task runs at once, on the
        // caller's thread.
        if (application != null && application.getDisplay() != null)
        {
            application.getDisplay().asyncExec(task);
        }
        else
        {
            task.run();
        }
    }

    /**
     * New items take Color.DEFAULT until setDefault replaces it.
     */
    private Color defaultColor = Color.DEFAULT;
}
