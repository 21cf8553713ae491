/*
 * Base class for a native window owned by a CocoaDisplay. It keeps the window's bounds, visibility
 * and cursor on the event thread and pushes each change to the native window through tasks run on
 * the display's main thread. scheduleCreate defers native creation; createNative stores the handle
 * in nativeWindow, then queues setNativeView back through asyncExec. Visibility is tracked twice:
 * showRequested flips at once on the event thread, while shown flips only when the queued native
 * call runs, which then posts a shown or hidden display event. Subclasses supply the native
 * handle, the scale factor and the screen index.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.geom.Point;
import com.drarovan.base.geom.Rect;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.CursorShape;
import com.drarovan.windowing_system.CustomMouseCursor;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.ScreenInfo;
import com.drarovan.windowing_system.WindowHandle;

import unnamed.Asserts;
import unnamed.DisplayEvent;
import unnamed.WindowHiddenTask;
import unnamed.WindowShownTask;

abstract class CocoaWindowHandle implements WindowHandle {

    protected final CocoaDisplay display;
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    /**
     * Holds the last value passed to setVisible; showRequested and shown below trail it through
     * the show/hide pipeline.
     */
    private boolean visible;
    /**
     * cursor is the shape last requested on the event thread; appliedCursor is the shape the
     * main-thread task last set natively, and it is used to decide whether the pointer must be
     * made visible again.
     */
    private CursorShape cursor = Cursor.ARROW;
    private CursorShape appliedCursor = cursor;
    private boolean disposed;
    /**
     * Native window pointer; zero means the window is not created yet or has already been
     * destroyed.
     */
    protected long nativeWindow;
    /**
     * Set once from the asyncExec callback after creation and cleared by close.
     */
    protected long nativeView;
    /**
     * Becomes true once a pointer move has been queued by setPosition(double, double).
     */
    protected boolean cursorMoved;
    /**
     * True from showNative until scheduleHide, set on the event thread before the native window
     * actually changes.
     */
    private boolean showRequested;
    /**
     * True only after the native show call has run on the main thread; hideNative resets it.
     */
    private boolean shown;

    /**
     * Must be called on the event thread with a non-negative size; no native window exists until
     * the task queued by scheduleCreate runs.
     */
    CocoaWindowHandle(CocoaDisplay display, int x, int y, int width, int height) {
        assert Asserts.check(display != null);
        assert Asserts.check(display.isEventDispatchThread());
        assert Asserts.check(width >= 0);
        assert Asserts.check(height >= 0);
        this.display = display;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    protected void scheduleCreate() {
        // Queued on the main thread with a delay argument of 200 rather than run inline, so the
        // window has no native handle until the task runs.
        invokeLaterDelayed(this::createNative, 200);
    }

    protected void createNative() {
        assert Asserts.check(isOnDisplayThread());
        assert Asserts.check(nativeWindow == 0);
        display.claimEventThread();
        nativeWindow = createNativeHandle();
        assert Asserts.expect(nativeWindow != 0);
        if (nativeWindow != 0) {
            // Copied into a local so the lambda passes the handle as it is now, not whatever the
            // field holds when the task runs.
            final long nativeWindow = this.nativeWindow;
            // Hands the handle back to the event thread, where setNativeView stores it; if
            // creation returned zero, nothing is queued and nativeView stays zero.
            display.asyncExec(() -> setNativeView(nativeWindow));
        }
        assert Asserts.expect(nativeWindow != 0);
    }

    protected abstract long createNativeHandle();

    /**
     * Accepts a view only once, only on the event thread, and only if it is non-zero.
     */
    protected void setNativeView(long view) {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(nativeView == 0);
        assert Asserts.check(view != 0);
        nativeView = view;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void close() {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(!disposed);
        // If the window is visible, this queues the hide task ahead of destroyNative, so the main
        // thread hides the window before freeing it; nativeView and disposed are updated at once
        // on the event thread.
        setVisible(false);
        nativeView = 0;
        invokeLater(this::destroyNative);
        disposed = true;
    }

    /**
     * Runs on the main thread; afterwards nativeWindow is zero, so later show or hide tasks see no
     * window and return early.
     */
    protected void destroyNative() {
        assert Asserts.check(nativeWindow != 0);
        assert Asserts.expect(isOnDisplayThread());
        dispose(nativeWindow);
        nativeWindow = 0;
    }

    protected native void dispose(long nativeHandle);

    public final boolean isOnEventThread() {
        return display.isEventDispatchThread();
    }

    public final boolean isOnDisplayThread() {
        return display.isHighDpi();
    }

    public boolean isDisplayActive() {
        return display.isOnEventThread();
    }

    /**
     * Both helpers must be called from the event thread and hand the runnable to the display's
     * main-thread queue, the second one with a delay.
     */
    protected final void invokeLater(Runnable r) {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(r != null);
        display.invokeOnMainThread(r);
    }

    protected final void invokeLaterDelayed(Runnable r, int delay) {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(r != null);
        display.invokeOnMainThreadWithTimeout(r, delay);
    }

    /**
     * Posts without any thread assertion, which lets applyShow and hideNative notify the display
     * from the main thread.
     */
    protected final void invokeDisplayTask(DisplayEvent task) {
        display.postEvent(task);
    }

    public CocoaDisplay getCocoaDisplay() {
        return display;
    }

    long getNativeHandle() {
        return nativeWindow;
    }

    long getNativeWindowAddress() {
        return nativeWindow;
    }

    /**
     * Zero means no parent window for the native show and hide calls.
     */
    protected long getNativeParent() {
        return 0L;
    }

    @Override
    public boolean isVisible() {
        assert Asserts.check(isOnEventThread());
        return visible;
    }

    @Override
    public void setVisible(boolean visibility) {
        assert Asserts.check(isOnEventThread());
        // Only a change does work: true queues a show, false queues a hide, and visible is updated
        // right after the task is queued.
        if (visibility != visible) {
            if (visibility) {
                showNative();
            } else {
                scheduleHide();
            }
            visible = visibility;
        }
    }

    @Override
    public final boolean isEffectivelyVisible() {
        // Reports the requested state, which can be ahead of the native window (see shown).
        return showRequested;
    }

    protected void showNative() {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(!isEffectivelyVisible());
        // Read on the event thread before queuing, so applyShow gets the value as it was at
        // request time.
        final boolean requestActivate = wantsActivation();
        showRequested = true;
        invokeLater(() -> applyShow(requestActivate));
    }

    protected boolean wantsActivation() {
        return false;
    }

    protected void applyShow(boolean requestActivate) {
        assert Asserts.check(isOnDisplayThread());
        assert Asserts.check(!shown);
        assert Asserts.check(nativeWindow != 0);
        // If the native window was never created or has already been destroyed, the show is
        // dropped without setting shown or posting an event.
        if (nativeWindow == 0) {
            return;
        }
        show(nativeWindow, getNativeParent());
        shown = true;
        invokeDisplayTask(new WindowShownTask(this));
    }

    protected void scheduleHide() {
        // Cleared at once so isEffectivelyVisible reports hidden before the native hide runs.
        showRequested = false;
        invokeLater(this::hideNative);
    }

    protected void hideNative() {
        assert Asserts.check(isOnDisplayThread());
        assert Asserts.check(shown);
        assert Asserts.check(nativeWindow != 0);
        // As in applyShow, a missing native window skips the hide, leaves shown unchanged and
        // posts no event.
        if (nativeWindow == 0) {
            return;
        }
        hide(nativeWindow, getNativeParent());
        shown = false;
        invokeDisplayTask(new WindowHiddenTask(this));
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isModal() {
        assert Asserts.expect(isOnEventThread());
        return nativeView != 0;
    }

    @Override
    public Point mapPoint(final Point point) {
        // Rounds each coordinate up to a multiple of the scale factor: with f = 2, x = 5 gives
        // ceil(2.5) = 3, times 2 = 6. A non-positive factor returns the point unchanged.
        final float f = getScaleFactor();
        assert Asserts.expect(f > 0);
        if (f > 0) {
            return new Point((long) (f * Math.ceil(point.getX() / f)),
                    (long) (f * Math.ceil(point.getY() / f)));
        }
        return point;
    }

    @Override
    public Rect createRect(long x, long y, long width, long height) {
        // Snaps the position, relative to the owner screen's origin, and the size up to multiples
        // of the scale factor: with f = 2, screenX = 100, x = 103 and width = 5, x becomes 100 + 2
        // * ceil(1.5) = 104 and width becomes 2 * ceil(2.5) = 6. With no owner screen or f <= 0,
        // the rect keeps its values.
        final ScreenInfo ownerScreen = getOwnerScreen();
        if (ownerScreen != null) {
            final double f = getScaleFactor();
            if (f > 0) {
                final int screenX = ownerScreen.getX();
                final int screenY = ownerScreen.getY();
                return new Rect(
                        (long) (screenX + f * Math.ceil((x - screenX) / f)),
                        (long) (screenY + f * Math.ceil((y - screenY) / f)),
                        (long) (f * Math.ceil(width / f)),
                        (long) (f * Math.ceil(height / f)));
            }
        }
        return new Rect(x, y, width, height);
    }

    protected void setPosition(int newX, int newY, boolean refreshNativePosition) {
        // No-op when the position is unchanged; the cached fields change between
        // beginEventProcessing and endEventProcessing, and the native move is queued only when
        // refreshNativePosition is true.
        if (newX != x || newY != y) {
            display.beginEventProcessing();
            x = newX;
            y = newY;
            if (refreshNativePosition) {
                // The lambda reads nativeWindow when it runs on the main thread, not when it is
                // queued.
                invokeLater(() -> move(nativeWindow, newX, newY));
            }
            display.endEventProcessing();
        }
    }

    protected void resizeTo(int w, int h, boolean updateNative) {
        assert Asserts.check(isOnEventThread());
        if (w != width || h != height) {
            display.beginEventProcessing();
            width = w;
            height = h;
            if (updateNative) {
                invokeLater(() -> resize(nativeWindow, w, h));
            }
            display.endEventProcessing();
        }
    }

    protected void updatePlacement(int newX, int newY, int newW, int newH, boolean refreshPos, boolean refreshSize) {
        assert Asserts.check(isOnEventThread());
        // One queued task sets the full bounds when both flags are set and otherwise only moves or
        // only resizes; nothing is queued when both flags are false, though the cached values
        // still change.
        if (newX != x || newY != y || newW != width || newH != height) {
            display.beginEventProcessing();
            x = newX;
            y = newY;
            width = newW;
            height = newH;
            if (refreshPos || refreshSize) {
                invokeLater(() -> {
                    if (refreshPos) {
                        if (refreshSize) {
                            setBounds(nativeWindow, newX, newY, newW, newH);
                        } else {
                            move(nativeWindow, newX, newY);
                        }
                    } else if (refreshSize) {
                        resize(nativeWindow, newW, newH);
                    }
                });
            }
            display.endEventProcessing();
        }
    }

    private native void setIsMouseCursorVisible(long handle, boolean on);

    @Override
    public void setPosition(double xPos, double yPos) {
        assert Asserts.check(isOnEventThread());
        // Moves the mouse pointer, not the window, through a main-thread task.
        invokeLater(() -> moveMouseCursorTo(nativeWindow, xPos, yPos));
        cursorMoved = true;
    }

    private native void moveMouseCursorTo(long handle, double xPos, double yPos);

    @Override
    public void setCursorAt(CursorShape newCursor, int x, int y) {
        // Only a shape different from cursor queues work; cursor is updated at once, appliedCursor
        // only when the task runs.
        if (newCursor != cursor) {
            invokeLater(() -> {
                // INVISIBLE hides the pointer instead of setting a style; moving away from
                // INVISIBLE must first show the pointer again, which is why appliedCursor is
                // tracked.
                if (newCursor == Cursor.INVISIBLE) {
                    setIsMouseCursorVisible(nativeWindow, false);
                } else {
                    if (appliedCursor == Cursor.INVISIBLE) {
                        setIsMouseCursorVisible(nativeWindow, true);
                    }
                    final int cursorId;
                    // Custom cursors get an id from the display; built-in cursors use their own
                    // index.
                    if (newCursor instanceof CustomMouseCursor) {
                        cursorId = display.cursorIdFor(newCursor);
                    } else {
                        cursorId = ((Cursor) newCursor).getIndex();
                    }
                    setMouseCursorStyle(nativeWindow, cursorId);
                }
                appliedCursor = newCursor;
            });
            cursor = newCursor;
        }
    }

    @Override
    public long getWindowId() {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(nativeView != 0);
        if (nativeView == 0) {
            invokeLaterDelayed(() -> {}, 250);
        }
        return nativeView;
    }

    /**
     * Returns display dependent scaling factor.
     */
    public abstract float getScaleFactor();

    private static native void setMouseCursorStyle(long handle, int cursorId);

    private static native void show(long handle, long parentHandle);

    private static native void hide(long handle, long parentHandle);

    private static native void move(long handle, int newX, int newY);

    private static native void resize(long handle, int newW, int newH);

    private static native void setBounds(long handle, int newX, int newY, int newW, int newH);

    protected boolean isShown() {
        return shown;
    }

    @Override
    public ScreenInfo getOwnerScreen() {
        // createRect treats a null result as no screen and leaves the rect unsnapped.
        return display.findScreen(getScreenIndex());
    }

    protected abstract int getScreenIndex();

    @Override
    public Display getDisplay() {
        return getCocoaDisplay();
    }
}
