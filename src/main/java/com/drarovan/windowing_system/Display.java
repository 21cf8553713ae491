package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;
import static unnamed.Diagnostics.log;

import com.drarovan.base.async.Dispatcher;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.DefaultContext;
import com.drarovan.graphics.render_commands.NamedFontSource;
import com.drarovan.graphics.render_commands.RenderCommandSink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import unnamed.DisplayEvent;
import unnamed.DragOptions;
import unnamed.Event;
import unnamed.EventQueue;
import unnamed.MouseCaptureEvent;
import unnamed.PointerEvent;
import unnamed.RunnableEvent;
import unnamed.ScreensChangedEvent;

/**
 * A {@code Display} is an abstraction for a GUI context.
 */
public abstract class Display implements Dispatcher {
    /**
     * Every Display owns exactly one queue, created with a back-reference to this display.
     */
    private final EventQueue eventQueue = new DisplayEventQueue(this);
    private TextInputSession textInputSession;
    private boolean screenEditing;
    private int screenUpdateCount;

    /**
     * The screens available on this display, primary screen first.
     */
    private final List<ScreenInfo> screens = new ArrayList<>(3);
    /**
     * Non-null only between beginScreenEditing and endScreenEditing; collects the new list before
     * it replaces screens.
     */
    private List<ScreenInfo> pendingScreens;

    /**
     * The error handler for this display.
     */
    public final ErrorHandler errorHandler;

    private boolean gpuAccelerated;

    private boolean softwareRendered;

    /**
     * At most one capture at a time; set and cleared only on the event dispatch thread.
     */
    private MouseCaptureEvent mouseCapture;

    @SuppressWarnings("WeakerAccess")
    protected Display(ErrorHandler errorHandler) {
        assert check(errorHandler != null);
        this.errorHandler = errorHandler;
    }

    public abstract DefaultContext getGraphicsSurface();

    @Override
    public boolean isEventDispatchThread() {
        return getEventLoop().isCurrentThread();
    }

    public abstract boolean isHighDpi();

    // -- window handling --

    public void onActivated(boolean active) {
        // do nothing
    }

    /**
     * A second capture without releasing the first trips the assertion and overwrites it.
     */
    public void setMouseCapture(MouseCaptureEvent capture) {
        assert check(isEventDispatchThread());
        assert check(mouseCapture == null);
        mouseCapture = capture;
    }

    /**
     * The caller must pass the same capture object that was set.
     */
    public void releaseMouseCapture(MouseCaptureEvent capture) {
        assert check(isEventDispatchThread());
        assert check(mouseCapture == capture);
        assert check(capture.getDisplay() == this);
        mouseCapture = null;
    }

    public abstract void requestRepaint();

    public ScreenInfo findScreen(int id) {
        for (ScreenInfo screen : getScreens()) {
            if (screen.getId() == id) {
                return screen;
            }
        }
        return null;
    }

    /**
     * Returns the screen that contains the point {@code (x, y)} or {@code null}, if the point is not on a screen.
     */
    public ScreenInfo findScreenAt(float x, float y) {
        for (ScreenInfo screen : getScreens()) {
            // Edges are inclusive, so a point on the border shared by two screens matches
            // whichever comes first in the list.
            if (x >= screen.getX() && x <= screen.getX() + screen.getWidth() &&
                    y >= screen.getY() && y <= screen.getY() + screen.getHeight()) {
                return screen;
            }
        }
        return null;
    }

    /**
     * Returns the screen whose bounds contain the point {@code (x, y)} or {@code null}, if there is none.
     */
    public ScreenInfo findInteractiveScreenAt(float x, float y) {
        for (ScreenInfo screen : getScreens()) {
            // The containment rule is up to getBounds(), so results can differ from findScreenAt
            // on edges.
            if (screen.getBounds().contains(x, y)) {
                return screen;
            }
        }
        return null;
    }

    /**
     * If the point {@code (x, y)} is inside a screen, that screen is returned. Otherwise, returns the screen that is nearest to the point.
     */
    public ScreenInfo findNearestScreen(double x, double y) {
        // Starts at the maximum so the first screen always wins; with an empty list the result
        // stays null.
        double minDist = Double.MAX_VALUE;
        ScreenInfo result = null;
        for (ScreenInfo screen : getScreens()) {
            // distance from the point to the screen's edges, 0 if inside
            double dx = 0.0;
            double dy = 0.0;
            if (x < screen.getX()) {
                dx = -x + screen.getX();
            } else if (x > screen.getX() + screen.getWidth()) {
                dx = x - (screen.getX() + screen.getWidth());
            }
            if (y < screen.getY()) {
                dy = -y + screen.getY();
            } else if (y > screen.getY() + screen.getHeight()) {
                dy = y - (screen.getY() + screen.getHeight());
            }
            // Euclidean distance to the nearest edge, e.g. a point 3 px left and 4 px above a
            // screen gives 5.
            final double dist = Math.sqrt((dx * dx) + (dy * dy));
            // Strict less-than keeps the earlier screen on ties, which favors the primary screen.
            if (dist < minDist) {
                minDist = dist;
                result = screen;
            }
        }
        assert check(result != null);
        return result;
    }

    public abstract boolean isActive();

    public abstract boolean isMinimized();

    /**
     * Begins processing of an event. Must be paired with a call to {@link #endEventProcessing()}.
     */
    public abstract void beginEventProcessing();

    /**
     * Ends processing of an event started with {@link #beginEventProcessing()}.
     */
    public abstract void endEventProcessing();

    // -- event handling --

    public abstract EventLoop getEventLoop();

    /**
     * Returns the largest right edge of all screens.
     */
    public int getMaxScreenRight() {
        // Starts at 0, so screens lying entirely at negative coordinates still yield 0.
        int right = 0;
        for (ScreenInfo screen : getScreens()) {
            right = Math.max(screen.getX() + screen.getWidth(), right);
        }
        return right;
    }

    /**
     * Returns the largest bottom edge of all screens.
     */
    public int getMaxScreenBottom() {
        int bottom = 0;
        for (ScreenInfo screen : getScreens()) {
            bottom = Math.max(screen.getY() + screen.getHeight(), bottom);
        }
        return bottom;
    }

    // -- window creation --

    public abstract PopupWindowHandle createPopupWindow(int x, int y, int width, int height);

    /**
     * Creates a titled window.
     *
     * @param parent the parent window, or {@code null}
     */
    public abstract TitledWindowHandle createTitledWindow(final TitledWindowHandle parent, int x, int y, int width, int height, boolean customDecorations);

    public TopLevelWindowHandle createInvisibleWindow() {
        return new InvisibleWindowHandle(this);
    }

    // -- cursor handling --

    public abstract void setBusy(boolean busy);

    // -- drag and drop --

    public abstract void startDrag(DragSource source, DragOptions dragOptions);

    /**
     * Sets the cursors used for dragging.
     */
    public abstract void setDragCursors(CursorShape nesw, CursorShape ns, CursorShape nwse, CursorShape nenw);

    /**
     * Sets the shapes of the cursors to use for the edges, corners and the content area of the window. The default implementation does nothing.
     */
    public void setAllCursors(final CursorShape topLeft, final CursorShape top, final CursorShape topRight, final CursorShape left,
                              final CursorShape center, final CursorShape right, final CursorShape bottomLeft, final CursorShape bottom,
                              final CursorShape bottomRight) {
        // do nothing
    }

    // -- graphics --

    /**
     * Returns the current pixel ratio of the display.
     */
    public abstract double getPixelRatio();

    /**
     * Returns the rendering target of the display.
     */
    public abstract RenderSurface getRenderSurface();

    public abstract PlatformInfo getPlatformInfo();

    /**
     * Returns the event queue.
     */
    public EventQueue getEventQueue() {
        return eventQueue;
    }

    /**
     * Returns the current text input session, if any, or {@code null}.
     */
    public TextInputSession getTextInputSession() {
        assert check(isEventDispatchThread());
        return textInputSession;
    }

    /**
     * Creates a new text input session with the specified text input target. This method can only be called on the event thread. <br>
     * <br>
     * If an existing text input session exists, it is automatically ended first.
     *
     * @param target the new text input target, must not be {@code null}
     * @see #endTextInput(TextInputSession)
     */
    public final TextInputSession beginTextInput(final TextInputTarget target) {
        assert check(isEventDispatchThread());
        // The assertion catches a missing endTextInput in debug builds; otherwise the old session
        // is ended below.
        assert check(textInputSession == null); // no endTextInput called for the previous session?
        assert check(target != null);
        if (textInputSession != null) {
            endTextInput(textInputSession);
            assert check(textInputSession == null);
        }
        textInputSession = createTextInputSession(target);
        assert check(textInputSession != null && textInputSession.getTextInputTarget() == target);
        startTextInputSession(textInputSession);
        return textInputSession;
    }

    /**
     * Ends the text input session started by {@code beginTextInput()}. This method can only be called on the event thread.
     */
    public final void endTextInput(final TextInputSession session) {
        assert check(isEventDispatchThread());
        assert check(session != null);
        assert check(textInputSession == session);
        // With assertions off, a stale or foreign session is ignored rather than ending the
        // current one.
        if (textInputSession == null || textInputSession != session) {
            // Cannot close nonexisting input session
            return;
        }
        // The composition ends and the field is cleared before the platform stop hook, so the hook
        // sees no active session.
        session.getTextInputTarget().endComposition();
        textInputSession = null;
        stopTextInputSession(session);
    }

    protected abstract void startTextInputSession(TextInputSession session);

    protected abstract void stopTextInputSession(TextInputSession session);

    protected abstract TextInputSession createTextInputSession(TextInputTarget target);

    protected abstract void handleEvent(Event event);

    public abstract boolean isRunning();

    // -- lifecycle --

    public abstract void close();

    /**
     * Runs the specified runnable on the event dispatch thread and blocks until it has been executed. This method must not be called from the event
     * thread.
     *
     * @param runnable the runnable to execute, must not be {@code null}
     */
    public void runAndWait(Runnable runnable) {
        assert check(runnable != null);
        assert check(!isEventDispatchThread());

        // Counted down by LatchedRunnable once the runnable has run on the event thread.
        CountDownLatch latch = new CountDownLatch(1);
        postEvent(new LatchedRunnable(this, runnable, latch));
        try {
            latch.await();
        } catch (final InterruptedException e) {
            // If interrupted, this returns before the runnable has finished, and the interrupt
            // flag stays cleared.
            log.error("Could not wait for event thread to complete", e);
        }
    }

    /**
     * Blocks like runAndWait; returns null if the wait was interrupted before the supplier ran.
     */
    public Object computeAndWait(final Supplier supplier) {
        assert check(!isEventDispatchThread());
        final Object[] result = new Object[1];

        runAndWait(() -> {
            result[0] = supplier.get();
        });

        return result[0];
    }

    /**
     * Returns a copy of the current screen list for this {@code Display}. The primary screen is always first.
     */
    public List<ScreenInfo> getScreens() {
        synchronized (screens) {
            // Waits while an edit is in progress, or until a non-high-DPI display gets its first
            // screen list.
            if (screenEditing || (screens.isEmpty() && !isHighDpi())) {
                // wait until editing is done
                assert check(!isHighDpi());
                try {
                    // A single wait with no loop: a spurious wakeup or an interrupt can return a
                    // list still being edited or empty.
                    screens.wait();
                } catch (InterruptedException e) {
                }
            }
            assert check(!screens.isEmpty());
            // Returns a copy so callers can iterate without holding the lock.
            return new ArrayList<>(screens);
        }

    }

    protected void beginScreenEditing() {
        synchronized (screens) {
            assert check(!screenEditing);
            screenEditing = true;
            assert check(pendingScreens == null);
            // Begin and end must pair; nested editing trips the assertion.
            pendingScreens = new ArrayList<>(4);
        }
    }

    protected final void addScreen(final ScreenInfo screen) {
        // The attachment is created outside the lock, so subclasses' createAttachment does not run
        // under the screens monitor.
        screen.setAttachment(createAttachment(screen));
        synchronized (screens) {
            assert check(screenEditing);
            if (screen.isPrimary()) {
                // primary screen first
                pendingScreens.add(0, screen);
            } else {
                pendingScreens.add(screen);
            }
        }
    }

    /**
     * Returns the attachment for {@code screen}. The default implementation returns {@code null}.
     */
    protected DisplayAttachment createAttachment(ScreenInfo screen) {
        return null;
    }

    protected final void addScreen(boolean isPrimary, int uiX, int uiY, int uiWidth, int uiHeight, double dpiX, double dpiY, double scale) {
        // Id -1 and identical UI and physical bounds are used when the platform supplies no
        // separate physical geometry.
        addScreen(new ScreenInfo(this, -1, isPrimary, uiX, uiY, uiWidth, uiHeight, uiX, uiY, uiWidth, uiHeight, dpiX, dpiY, scale, scale, 0.0));
    }

    protected final void addScreen(boolean isPrimary, int uiX, int uiY, int uiWidth, int uiHeight, double refreshRate) {
        assert check(refreshRate == 0.0 || (refreshRate >= 15.0 && refreshRate <= 120.0));
        // Only screens of at least 3840x2160 count as large; they get scale 2 and 192 dpi, all
        // others scale 1 and 96 dpi.
        final boolean largeScreen = uiWidth >= 3840 && uiHeight >= 2160;
        final double scale = largeScreen ? 2.0 : 1.0;
        final double dpi = 96.0 * scale;
        addScreen(new ScreenInfo(this, -1, isPrimary, uiX, uiY, uiWidth, uiHeight, uiX, uiY, uiWidth, uiHeight, dpi, dpi, scale, scale * 1.24, refreshRate));
    }

    protected final void addScreen(final int id, boolean isPrimary, int uiX, int uiY, int uiWidth, int uiHeight, int physicalX, int physicalY,
                                   int physicalWidth, int physicalHeight, double dpiX, double dpiY, double scale) {
        // The second scale is derived from dpiY, e.g. 216 dpi gives 2.0.
        addScreen(new ScreenInfo(this, id, isPrimary, uiX, uiY, uiWidth, uiHeight, physicalX, physicalY, physicalWidth, physicalHeight, dpiX, dpiY, scale,
                           dpiY / 108.0, 0.0));
    }

    protected void endScreenEditing() {
        List<ScreenInfo> oldScreens = null;
        boolean fireEvent = false;
        synchronized (screens) {
            assert check(screenEditing);
            assert check(!pendingScreens.isEmpty());
            // An empty or unchanged pending list leaves screens as is, but waiters are still woken
            // below.
            if (!pendingScreens.isEmpty() && hasScreenChanges()) {
                // The first population of screens fires no event, and neither does one made while
                // a previous change is still unacknowledged via endScreenUpdate.
                fireEvent = !screens.isEmpty() && screenUpdateCount == 0;
                if (fireEvent) {
                    oldScreens = new ArrayList<>(screens);
                    screenUpdateCount++;
                }
                // Cleared and refilled in place, so every ScreenInfo points at the same shared
                // list.
                screens.clear();
                screens.addAll(pendingScreens);
                for (ScreenInfo screen : screens) {
                    screen.setScreenList(screens);
                }
            }
            screens.notifyAll();
            screenEditing = false;
            pendingScreens = null;
        }
        if (fireEvent) {
            // Posted outside the lock so event handling cannot deadlock against getScreens.
            postEvent(new ScreensChangedEvent(this, oldScreens));
        }
    }

    private boolean hasScreenChanges() {
        if (pendingScreens.size() != screens.size()) {
            return true;
        }

        for (int i = 0; i < pendingScreens.size(); i++) {
            // The comparison depends on order, so the same screens reordered count as a change.
            if (!pendingScreens.get(i).isSameAs(screens.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void endScreenUpdate() {
        assert check(isEventDispatchThread());
        synchronized (screens) {
            // Each fired ScreensChangedEvent must be matched by exactly one call here before
            // another can fire.
            assert check(screenUpdateCount > 0);
            screenUpdateCount--;
        }
    }

    /**
     * Schedules {@code runnable} for execution by posting it to this display's event loop.
     *
     * @param runnable the task to execute, must not be {@code null}
     */
    @Override
    public void asyncExec(Runnable runnable) {
        assert check(runnable != null);
        postEvent(new RunnableEvent(runnable));
    }

    /**
     * Posts an event to this display's event loop.
     *
     * @param event the event object to post, must not be {@code null}
     */
    public void postEvent(DisplayEvent event) {
        assert check(event != null);
        // Pointer and capture events are skipped because they are too frequent to log.
        if (log.isDebugEnabled()
                && !(event instanceof MouseCaptureEvent)
                && !(event instanceof PointerEvent)) {
            log.debug((Object) ("Display postEvent " + event));
        }
        getEventLoop().dispatch(event);
    }

    /**
     * Returns whether this display uses the GPU for acceleration.
     */
    public boolean isGpuAccelerated() {
        return gpuAccelerated;
    }

    /**
     * Returns whether this display uses software rendering.
     */
    public boolean isSoftwareRendered() {
        return softwareRendered;
    }

    // -- convenience methods --

    /**
     * Creates a new DoublePoint with the given x and y coordinates.
     *
     * @param x the point's X coordinate
     * @param y the point's Y coordinate
     */
    public DoublePoint createPoint(final double x, final double y) {
        return new DoublePoint(x, y);
    }

    private NamedFontSource graphicsBackend;

    public abstract NamedFontSource[] getBackends();

    // -- utility methods --

    /**
     * Initializes the selected graphics backend.
     */
    public RenderCommandSink initGraphics() {
        NamedFontSource backend = selectGraphicsBackend();
        assert check(backend != null);
        log.info("Initializing graphics backend using " + backend.getName());
        return backend.getDescriptor();
    }

    protected NamedFontSource selectGraphicsBackend() {
        // Caches only the fallback choice; a name match is returned uncached and searched again on
        // every call.
        if (graphicsBackend == null) {
            // The system property takes precedence over the error handler's log prefix as the
            // preferred name.
            String preferredBackendName = System.getProperty("com.drarovan.graphics.backend");
            if (preferredBackendName == null) {
                preferredBackendName = errorHandler.getLogPrefix();
            }
            final NamedFontSource[] backends = getBackends();
            assert check(backends != null);
            assert check(backends.length > 0);
            if (preferredBackendName != null && !preferredBackendName.isEmpty()) {
                for (final NamedFontSource backend : backends) {
                    if (backend.getName().equals(preferredBackendName)) {
                        return backend;
                    }
                }
            }
            // With no match, the first backend is the default.
            graphicsBackend = backends[0];
        }
        return graphicsBackend;
    }
}
