package unnamed;

import com.drarovan.flt.app.Application;

/**
 * The thread of the user interface: the program's event dispatch thread.
 */
public final class UiThread {

    private UiThread() {
    }

    public static boolean isCurrentThread() {
        // This lets callers choose between running a task directly and queueing it with runLater.
        return Application.getInstance().isEventDispatchThread();
    }

    /** Runs the task later on the user interface thread. */
    public static void runLater(final Runnable task) {
        Application.getInstance().getDisplay().asyncExec(task);
    }
}
