package com.drarovan.flt.app;

import com.drarovan.base.geom.Rect;
import com.drarovan.dummy_windowing_system.DummyWindowingSystem;
import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.windowing_system.Display;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import unnamed.Component;
import unnamed.DisplayEvent;

/**
 * Starts the program once per test JVM the way {@code main} does (start, then the display's loop, on one thread) and acts on
 * it from the test thread: events are posted as a backend posts them, checks run on the event thread. Test classes that use it
 * are named {@code *StartTest}, each run in a JVM of its own.
 */
public final class RunningProgram {
    /**
     * This is set only once, inside the synchronized start.
     */
    private static Thread mainThread;

    static {
        // Selects the headless display as BWTEST_USE_HEADLESS does.
        System.setProperty("windowingSystems", DummyWindowingSystem.class.getName());
    }

    private RunningProgram() {
    }

    /** Starts the program on its own thread, if not yet started, and returns it once its display's loop runs. */
    public static synchronized Application start() throws InterruptedException {
        final Application application = Application.getInstance();
        if (mainThread == null) {
            // A daemon thread lets the test JVM exit even if the loop never ends.
            mainThread = new Thread(() -> Application.main(new String[0]), "main");
            mainThread.setDaemon(true);
            mainThread.start();
            // Starting fails after 30 seconds, or at once if the main thread dies.
            final long end = System.currentTimeMillis() + 30_000;
            while (!(application.getDisplay() != null && application.getDisplay().isRunning())) {
                if (System.currentTimeMillis() > end || !mainThread.isAlive())
                    throw new IllegalStateException("the program did not start");
                Thread.sleep(10);
            }
            onLoop(() -> null); // the start's own posted work is done
        }
        return application;
    }

    /** The thread that runs start and the event loop. */
    public static Thread mainThread() {
        return mainThread;
    }

    /** Runs the task on the event thread and returns its result; what it throws is thrown here. */
    public static <T> T onLoop(final Callable<T> task) {
        final Display display = Application.getInstance().getDisplay();
        // Slot 0 holds the result and slot 1 whatever was thrown; a lambda cannot assign to
        // locals.
        final Object[] result = new Object[2];
        display.runAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (final Throwable t) {
                result[1] = t;
            }
        });
        // Unchecked throwables are rethrown as they are; checked ones are wrapped, so callers need
        // not declare them.
        if (result[1] instanceof RuntimeException)
            throw (RuntimeException) result[1];
        if (result[1] instanceof Error)
            throw (Error) result[1];
        if (result[1] != null)
            throw new IllegalStateException((Throwable) result[1]);
        @SuppressWarnings("unchecked") final T value = (T) result[0];
        return value;
    }

    /** The number of resources that the renderer (its stand-in in stubs/) keeps for the program's display. */
    public static int rendererResources() {
        return onLoop(() -> resourceCount(((RenderCommandContext) Application.getInstance().getDisplay().getGraphicsSurface()).getSink()));
    }

    /**
     * Implemented natively; it counts what the given sink holds.
     */
    private static native int resourceCount(Object executor);

    /** Where the component is placed in the root: the sum of the locations down to it, or null. */
    public static double[] place(final Component root, final Component target) {
        // The search is depth-first and the first match wins. It returns null when the target is
        // not under root.
        if (root == target)
            return new double[] {0, 0};
        for (final Component child : root.getChildComponents()) {
            final double[] inChild = place(child, target);
            if (inChild != null)
                return new double[] {inChild[0] + child.getLocationX(), inChild[1] + child.getLocationY()};
        }
        return null;
    }

    /** Posts the event to the display as a backend does, and waits until the loop has handled it and what it posted. */
    public static void post(final DisplayEvent event) {
        // postEvent only queues the event; the empty task after it is queued behind it, so the
        // wait covers the event and what it posted.
        Application.getInstance().getDisplay().postEvent(event);
        onLoop(() -> null);
    }

    /** Inserts a track as a user does: a context press on the mixer, then a press on its menu's first item, Insert Track. */
    public static void insertTrack() {
        final Application application = Application.getInstance();
        final Rect mixer = onLoop(() -> application.getMainWindowLayout().getArea(application.getMixer()));
        // A context press 10 pixels into the mixer opens its menu.
        click(unnamed.MouseButton.CONTEXT, mixer.getX() + 10, mixer.getY() + 10);
        final Rect menu = onLoop(() -> application.getMainWindowLayout().getPopupArea());
        // The menu's first item lies 10 pixels into the popup.
        click(unnamed.MouseButton.SELECTION, menu.getX() + 10, menu.getY() + 10);
    }

    private static void click(final unnamed.MouseButton button, final double x, final double y) {
        final Application application = Application.getInstance();
        post(new unnamed.MouseButtonPressedEvent(application.getMainWindow(), System.nanoTime(), null, true, unnamed.Modifiers.NONE,
            button, x, y, x, y, x, y, button.ordinal()));
        post(new unnamed.MouseButtonReleasedEvent(application.getMainWindow(), System.nanoTime(), null, false, unnamed.Modifiers.NONE,
            button, x, y, x, y, x, y, button.ordinal()));
    }

    /** Runs the steps and returns what the program logged meanwhile: each record's message and what it holds thrown. */
    public static List<String> logged(final Runnable steps) {
        // Records may be published from any thread.
        final List<String> logged = new CopyOnWriteArrayList<>();
        final Handler handler = new Handler() {
            @Override
            public void publish(final LogRecord record) {
                // When a record holds nothing thrown, the text ends in "null".
                logged.add(record.getMessage() + " " + record.getThrown());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler on the root logger receives the records that loggers pass up to their
        // parents.
        Logger.getLogger("").addHandler(handler);
        try {
            steps.run();
        } finally {
            // The handler is removed even when a step throws.
            Logger.getLogger("").removeHandler(handler);
        }
        return logged;
    }
}
