/*
 * Creates a Metal-backed native view and layer for a Cocoa top-level window, owns its rendering
 * surface and an optional display link, and turns raw native callbacks (mouse, wheel, gestures,
 * pressure, drag and drop, keys, touch and pen) into window events. Most input handlers assert the
 * display thread, return early once the window is disposed, and pass the built event to
 * dispatchEvent, which forwards it to the display, or to invokeDisplayTask. Rendering calls such
 * as getSurface and collectEvents instead assert the event thread. The handlers share a
 * per-pointer position map used for movement deltas and a set of drag fields linking enter, over,
 * exit and drop. The screen index and scale factor are each guarded by their own lock so they can
 * be read from other threads.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.GraphicsSurface;
import com.drarovan.graphics.MetalSurface;
import com.drarovan.graphics.ParameterCopy2;
import com.drarovan.windowing_system.Cursor;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.DisplayAttachment;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.EventForwarder;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowCanvas;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Asserts;
import unnamed.ClickType;
import unnamed.ClipboardData;
import unnamed.Color;
import unnamed.DragData;
import unnamed.DragEnterEvent;
import unnamed.DragExitEvent;
import unnamed.GestureBeginEvent;
import unnamed.GestureEndEvent;
import unnamed.KeyCode;
import unnamed.KeyCodes;
import unnamed.KeyPressedEvent;
import unnamed.KeyReleasedEvent;
import unnamed.MagnifyEvent;
import unnamed.Modifiers;
import unnamed.MouseButton;
import unnamed.MouseButtonPressedEvent;
import unnamed.MouseButtonReleasedEvent;
import unnamed.MouseEnterEvent;
import unnamed.MouseExitEvent;
import unnamed.MouseMovedEvent;
import unnamed.MouseCaptureEvent;
import unnamed.MouseWheelEvent;
import unnamed.PointerFlag;
import unnamed.PointerPressedEvent;
import unnamed.PointerReleasedEvent;
import unnamed.PointerType;
import unnamed.PointerUpdateEvent;
import unnamed.PressureChangeEvent;
import unnamed.RefreshTask;
import unnamed.RenderContext;
import unnamed.ScalingFactorChangedEvent;
import unnamed.SmartMagnifyEvent;
import unnamed.WheelUnit;
import unnamed.WindowEvent;

/**
 * Abstract base for top-level Cocoa windows that also acts as a drag source; subclasses supply the
 * layer address lookup and the window-moved handling, and may override the empty lifecycle hooks.
 */
abstract class CocoaTopLevelWindowHandle extends CocoaWindowHandle implements TopLevelWindowHandle, DragSource {

    /**
     * Last known position of each active touch (keyed by touch id) or pen (keyed by its pointer
     * type). Press adds an entry, update replaces it, release removes it, and a released mouse
     * capture clears them all. With no entry, update and release report a delta of zero.
     */
    final Map<Integer, com.drarovan.base.geom.FloatPoint> touchPositions = new HashMap<>();
    /**
     * Set once handleDragOverEvent has dispatched a DragEnterEvent for the current drag. Cleared
     * by drag enter, drag exit, a drop and a missing clipboard, so the next drag-over sends a
     * fresh enter.
     */
    private boolean dragInProgress;
    /**
     * Timestamp in System.nanoTime units taken on each drag-over; the exit and drop events reuse
     * it instead of reading the clock again.
     */
    private long dragTime;
    /**
     * Answer from the most recent drag-over; null until the first drag-over, and read by
     * handlePrepareForDropEvent to accept or refuse the drop.
     */
    private DropAction dropOperation;
    /**
     * Holds the color last passed to setBackgroundColor.
     */
    private Color updateListener;
    /**
     * Content size last reported; starts at the constructor size and lets handleWindowResizedEvent
     * skip resizes that change nothing.
     */
    private com.drarovan.base.geom.IntSize contentSize;
    /**
     * Index of the screen the window is on, -1 until screen parameters arrive; read and written
     * only under paramLock.
     */
    private int displayIndex = -1;
    private final Object paramLock = new Object();
    /**
     * Scale factor used by scaleX and scaleY; 0 until screen parameters arrive, so screen
     * coordinates scale to 0 before then. Written under scaleLock.
     */
    private float scaleFactor = 0;
    private final Object scaleLock = new Object();

    /**
     * Address returned by createMetalView; 0 before createNativeHandle runs or when the native
     * view could not be made.
     */
    private long nativeViewAddress;
    private long nativeLayerAddress;
    /**
     * Forwarder bound to this window; its filterUpdate and filterRelease can consume touch and pen
     * events before they are dispatched.
     */
    private final EventForwarder touchFilter = new CocoaWindowEventForwarder(this);
    /**
     * Created lazily by getSurface and disposed and dropped by close.
     */
    private MetalSurface surface;
    /**
     * Present only when the display uses Metal scheduling and the link started; its presence
     * changes getAttachment, refreshDisplay and handlePaintEvent.
     */
    private MetalDisplayLink displayLink;

    CocoaTopLevelWindowHandle(final CocoaDisplay display, final CocoaTitledWindowHandle parent, final int x,
            final int y, final int width,
            final int height) {
        super(display, x, y, width, height);

        // Seeding the size here means a first resize to the same dimensions does not fire
        // onContentSizeChanged.
        contentSize = new com.drarovan.base.geom.IntSize(width, height);
    }

    /**
     * Teardown happens in two phases: the display link is stopped and the surface disposed right
     * away, while disposing the link and the base close run later in releaseResources. Nulling the
     * surface makes a later getSurface create a new one.
     */
    @Override
    public void close() {
        assert Asserts.check(isOnEventThread());
        if (displayLink != null) {
            displayLink.stop();
        }
        if (surface != null) {
            surface.dispose();
            surface = null;
        }
        // Deferred to the main thread through the display rather than done inline.
        display.invokeOnMainThread(this::releaseResources);
    }

    /**
     * Second phase of close; nulling the link makes getAttachment fall back to the display's event
     * scheduler.
     */
    private void releaseResources() {

        assert Asserts.check(isOnEventThread());
        if (displayLink != null) {
            displayLink.dispose();
            displayLink = null;
        }
        super.close();
    }

    /**
     * The display link serves as the attachment when there is one; otherwise the display's event
     * scheduler does.
     */
    @Override
    public DisplayAttachment getAttachment() {
        if (displayLink != null) {
            return displayLink;
        }
        return display.eventScheduler;
    }

    /**
     * Builds the native view, then its layer, then the handle, with each step run only when the
     * previous address is nonzero, so any failure yields a returned handle of 0. A display link is
     * created only for a nonzero handle under Metal scheduling; if loading it fails the error is
     * logged and the window keeps working without a link, so refreshDisplay falls back to
     * RefreshTask.
     */
    @Override
    protected final long createNativeHandle() {
        assert Asserts.expect(isOnDisplayThread());
        nativeViewAddress = createMetalView(width, height);
        assert Asserts.expect(nativeViewAddress != 0);
        long nativeHandle = 0;
        if (nativeViewAddress != 0) {
            nativeLayerAddress = getNativeLayerAddress(nativeViewAddress);
            assert Asserts.expect(nativeLayerAddress != 0);
            if (nativeLayerAddress != 0) {
                nativeHandle = getLayerAddress(nativeViewAddress);
                assert Asserts.expect(nativeHandle != 0);
                if (nativeHandle != 0 && display.isMetalScheduling()) {
                    try {
                        displayLink = new MetalDisplayLink(this);
                        displayLink.start();
                    } catch (MetalLoadException metalLoadException) {
                        Asserts.LOGGER.log("Could not create window display link");
                    }
                }
            }
        }

        return nativeHandle;
    }

    /**
     * Maps the native view address to the handle that createNativeHandle returns; a result of 0
     * marks failure.
     */
    protected abstract long getLayerAddress(long nativeHandle);

    /**
     * Once a view is attached, a visible window is refreshed at once, covering a show that
     * happened before the view existed.
     */
    @Override
    protected void setNativeView(final long nativeView) {
        super.setNativeView(nativeView);
        if (isVisible()) {
            refreshDisplay();
        }
    }

    @Override
    public void setBackgroundColor(final Color updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * A show before the content view exists does nothing here; setNativeView performs the refresh
     * later if the window is still visible.
     */
    @Override
    protected final void showNative() {
        assert Asserts.check(isOnEventThread());
        if (nativeView != 0) { // content view might not yet be created!
            refreshDisplay();
        }
    }

    /**
     * With a display link, the base show runs only while the window is not yet effectively
     * visible. Without a link, a RefreshTask is queued through invokeLater instead.
     */
    private void refreshDisplay() {
        if (displayLink != null) {
            if (!isEffectivelyVisible()) {
                super.showNative();
            }
        } else {
            invokeLater(new RefreshTask(this));
        }
    }

    /**
     * Expects the event thread and a window not yet effectively visible; a window that is not
     * marked visible is left alone, otherwise the base show runs.
     */
    void refreshIfNotPainting() {
        assert Asserts.check(isOnEventThread());
        assert Asserts.check(!isEffectivelyVisible());
        if (!isVisible()) {
            return;
        }
        if (!isEffectivelyVisible()) {
            super.showNative();
        }
    }

    @Override
    protected void scheduleHide() {
        super.scheduleHide();
    }

    /**
     * GPU path only, asserted not software rendered; returns the canvas of the surface, which
     * getSurface prepares on every call.
     */
    @Override
    public Canvas createRenderTarget(final ParameterCopy2 drawParams) {
        assert Asserts.expect(!isOnDisplayThread());
        assert Asserts.expect(isOnEventThread());
        assert Asserts.check(!display.isSoftwareRendered());
        return getSurface().getCanvas();
    }

    /**
     * Creates the Metal surface on first use, which needs the native view to exist, sized through
     * WindowSurfaceSize and bound to the native layer. prepare runs on every call, not only after
     * creation.
     */
    public GraphicsSurface getSurface() {
        assert Asserts.check(!isOnDisplayThread());
        assert Asserts.check(isOnEventThread());
        if (surface == null) {
            assert Asserts.check(nativeView != 0);
            surface = new MetalSurface(getCocoaDisplay().hasScreenChanges().createImageSurface(new WindowSurfaceSize(this)), getNativeLayer());
        }
        surface.prepare();
        return surface;
    }

    /**
     * Renders the command list into the surface and does nothing before a surface exists. Under
     * Metal scheduling the renderer must be a MetalRenderContext, or the cast throws, and its
     * command buffer and render target are used; otherwise the surface renders on its own.
     */
    void collectEvents(final List commandList, final RenderContext renderer) {
        assert Asserts.check(!isOnDisplayThread());
        assert Asserts.check(isOnEventThread());
        if (surface != null) {
            if (display.isMetalScheduling()) {
                final MetalRenderContext ctx = (MetalRenderContext) renderer;
                final long cmdBufferState = ctx.getCommandBuffer();
                assert Asserts.expect(cmdBufferState != 0);
                surface.renderWithCommandBuffer(commandList, cmdBufferState, ctx.getRenderTarget());
            } else {
                surface.render(commandList);
            }
        }
    }

    /**
     * Forwards a paint request to the display link with the time moved last; without a link the
     * request is ignored.
     */
    public void handlePaintEvent(final long time, final double width, final double height) {
        if (displayLink != null) {
            displayLink.requestPaint(this, width, height, time);
        }
    }


    /**
     * The mouse capture ended: pointers followed during it are no longer tracked.
     */
    void onMouseCaptureReleased(final MouseCaptureEvent capture) {
        assert Asserts.check(capture.getWindow() == this);
        touchPositions.clear();
    }

    /**
     * Activation, deactivation and update callbacks do nothing here; subclasses may override them.
     */
    protected void handleWindowActivatedEvent() {
    }

    protected void handleWindowDeactivatedEvent() {
    }

    protected void handleUpdateEvent() {
    }

    /**
     * Sets the scale factor and screen index, each under its own lock, without dispatching any
     * event, unlike handleScalingFactorChangedEvent.
     */
    protected void handleInitScreenParameters(final int displayIndex, final float scaleFactor) {
        synchronized (scaleLock) {
            this.scaleFactor = scaleFactor;
        }
        synchronized (paramLock) {
            this.displayIndex = displayIndex;
        }
    }

    /**
     * Records the new screen index and scale factor, then dispatches a ScalingFactorChangedEvent
     * with the new bounds. A disposed window is ignored.
     */
    protected void handleScalingFactorChangedEvent(final int newScreenIndex, final int x, final int y, final int width,
            final int height,
            final float scalingFactor) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        synchronized (paramLock) {
            displayIndex = newScreenIndex;
        }

        synchronized (scaleLock) {
            // An equal value leaves the field untouched, but the event below is dispatched either
            // way.
            if (this.scaleFactor != scalingFactor) {
                this.scaleFactor = scalingFactor;
            }
        }
        dispatchEvent(new ScalingFactorChangedEvent(this, newScreenIndex, x, y, width, height));
    }

    /**
     * Reacts only to a real change: with a stored 800x600, a report of 800x600 does nothing, while
     * 800x601 replaces the stored size and calls onContentSizeChanged.
     */
    protected void handleWindowResizedEvent(final int newWidth, final int newHeight) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        if (newWidth != contentSize.width() || newHeight != contentSize.height()) {
            contentSize = new com.drarovan.base.geom.IntSize(newWidth, newHeight);
            onContentSizeChanged(newWidth, newHeight);
        }
    }

    /**
     * Hook called with the new size after contentSize has already been updated.
     */
    protected void onContentSizeChanged(final int width, final int height) {
        // subclass may override
    }

    protected abstract void handleWindowMovedEvent(final int newX, final int newY);

    protected void handleWindowOcclusionChangedEvent(final boolean occluded) {
    }

    /**
     * Routes a button press. The SELECTION button becomes a pen press on software-rendered
     * displays and a touch press on GPU-accelerated ones. Any other known button is sent as a
     * MouseButtonPressedEvent through invokeDisplayTask, and an unknown button, for which
     * fromButtonIndex returns null, is dropped.
     */
    protected void handleMouseButtonPressedEvent(final long time, final int clickCount, final int modifiers,
            final int button, final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen,
            final float yScreen, final float scrollingDeltaY,
            final int buttonNumber) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        // Clamped at zero: buttonNumber 0 or 1 gives 0, and 3 gives 2.
        final int movement = Math.max(0, buttonNumber - 1);
        final MouseButton mouseButton = MouseButton.fromButtonIndex(button);

        if (display.isSoftwareRendered() && mouseButton == MouseButton.SELECTION) {
            // The pen path gets eventType 0 and pointer type 0, so this press is tracked under key
            // 0 in touchPositions.
            handlePenPressedEvent(modifiers, leftButton, 0, 0, x, y, xPos, yPos, false, 0);
        } else if (display.isGpuAccelerated() && mouseButton == MouseButton.SELECTION) {
            // Touch id 0 with a 40-pixel box around the point: xPos 100 gives minX 80 and maxX
            // 120, which toRectangle turns into a width of 40.
            handleTouchPressedEvent(modifiers, leftButton, 0, x, y, xPos, yPos, xPos - 20, xPos + 20, yPos - 20,
                    yPos + 20, false, 0);
        } else if (mouseButton != null) {
            // The pressed button's bit is added to the modifiers so the event already counts that
            // button as held.
            invokeDisplayTask(new MouseButtonPressedEvent(this, display.computeEventTime(time),
                    ClickType.fromCount(clickCount),
                    leftButton,
                    Modifiers.fromMask(modifiers | Modifiers.maskForButton(button)),
                    mouseButton,
                    x,
                    y,
                    xPos,
                    yPos,
                    scaleX(xScreen),
                    scaleY(yScreen),
                    movement));

        }
    }

    /**
     * Mirrors the press routing, but a plain button release goes through dispatchEvent with the
     * released button's bit removed from the modifiers, and buttonNumber is passed unchanged.
     */
    protected void handleMouseButtonReleasedEvent(final long time, final int clickCount, final int modifiers,
            final int button, final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen,
            final float yScreen, final float scrollingDeltaY,
            final int buttonNumber) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        // Null for an unknown button index, in which case no branch below dispatches anything.
        final MouseButton mouseButton = MouseButton.fromButtonIndex(button);

        if (display.isSoftwareRendered() && mouseButton == MouseButton.SELECTION) {
            handlePenReleasedEvent(modifiers, leftButton, 0, 0, x, y, xPos, yPos, false, 0);
        } else if (display.isGpuAccelerated() && mouseButton == MouseButton.SELECTION) {
            handleTouchReleasedEvent(modifiers, leftButton, 0, x, y, xPos, yPos, xPos - 20, xPos + 20, yPos - 20,
                    yPos + 20, false, 0);
        } else if (mouseButton != null) {
            final ClickType clickType = ClickType.fromCount(clickCount);
            dispatchEvent(new MouseButtonReleasedEvent(this, display.computeEventTime(time),
                    clickType,
                    leftButton,
                    Modifiers.fromMask(modifiers & ~Modifiers.maskForButton(button)),
                    mouseButton,
                    x,
                    y,
                    xPos,
                    yPos,
                    scaleX(xScreen),
                    scaleY(yScreen),
                    buttonNumber));
        }
    }

    /**
     * Enter and exit events are dropped while the display reports a drag in progress, which leaves
     * drag tracking to the drag handlers.
     */
    protected void handleMouseEnterEvent(final long time, final int clickCount, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            float scrollingDeltaY) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        if (!display.isDragInProgress()) {
            dispatchEvent(new MouseEnterEvent(this, display.computeEventTime(time),
                    ClickType.fromCount(clickCount),
                    leftButton,
                    Modifiers.fromMask(modifiers),
                    x,
                    y,
                    xPos,
                    yPos,
                    scaleX(xScreen),
                    scaleY(yScreen)));
        }
    }

    protected void handleMouseExitEvent(final long time, final int clickCount, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            float scrollingDeltaY) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        if (!display.isDragInProgress()) {
            dispatchEvent(new MouseExitEvent(this, display.computeEventTime(time),
                    ClickType.fromCount(clickCount),
                    leftButton,
                    Modifiers.fromMask(modifiers),
                    x,
                    y,
                    xPos,
                    yPos,
                    scaleX(xScreen),
                    scaleY(yScreen)));
        }
    }

    /**
     * Bit 0x01 of modifiers picks whether a pen update (software-rendered) or a touch update
     * (GPU-accelerated) is sent; in those modes no other move event is produced. A plain
     * MouseMovedEvent goes out only in neither mode and while no drag is in progress.
     */
    protected void handleMouseMovedEvent(final long time, final int clickCount, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            float scrollingDeltaY) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        final ClickType clickType = ClickType.fromCount(clickCount);
        boolean buttonChanged = (modifiers & 0x01) != 0;
        if (display.isSoftwareRendered()) {
            if (buttonChanged) {
                handlePenUpdateEvent(modifiers, leftButton, 0, 0, x, y, xPos, yPos, false, 0);
            }
        } else if (display.isGpuAccelerated()) {
            if (buttonChanged) {
                handleTouchUpdateEvent(modifiers, leftButton, 0, x, y, xPos, yPos, xPos - 20, xPos + 20, yPos - 20,
                        yPos + 20, false, 0);
            }
        } else if (!display.isDragInProgress()) {
            dispatchEvent(new MouseMovedEvent(this, display.computeEventTime(time),
                    clickType,
                    leftButton,
                    Modifiers.fromMask(modifiers),
                    x,
                    y,
                    xPos,
                    yPos,
                    scaleX(xScreen),
                    scaleY(yScreen)));
        }
        // Cleared after every call that gets past the disposed check, whichever branch ran; while
        // it is set, scaleX and scaleY return 0.
        cursorMoved = false;
    }

    /**
     * Wheel input follows two paths. When isDeviceDependent and b are both true, each nonzero axis
     * becomes its own precise event. Otherwise one combined event is sent, and coarse deltas are
     * scaled by 15. Both deltas zero dispatches nothing; every delta is sign-inverted.
     */
    protected void handleMouseWheelEvent(final long time, final int line, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            float scrollingDeltaY, final float deltaX1, final float deltaY,
            final boolean b, final boolean isDeviceDependent) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }

        // Every event from this handler is reported in pixels, including the scaled coarse deltas.
        final WheelUnit wheelType = WheelUnit.PIXELS;

        if (isDeviceDependent && b) {
            if (deltaX1 != 0) {
                float pixelDeltaX = -deltaX1;
                double deltaPixels = pixelDeltaX;
                // Truncation toward zero: deltaX1 2.7 gives pixelDeltaX -2.7 and a wheelAmount of
                // -2.
                final int wheelAmount = (int) deltaPixels;
                final ClickType dragged = ClickType.fromCount(line);
                final Modifiers mod = Modifiers.fromMask(modifiers);
                final MouseWheelEvent me = new MouseWheelEvent(this, display.computeEventTime(time), dragged,
                        leftButton, mod, x, y, xPos, yPos, pixelDeltaX, 0, wheelAmount, wheelType,
                        Orientation.HORIZONTAL);
                me.setPrecise(true);
                invokeDisplayTask(me);
            }
            if (deltaY != 0) {
                float pixelDeltaY = -deltaY;
                double deltaPixels = pixelDeltaY;
                final int wheelAmount = (int) deltaPixels;
                final ClickType dragged = ClickType.fromCount(line);
                final Modifiers mod = Modifiers.fromMask(modifiers);
                final MouseWheelEvent me = new MouseWheelEvent(this, display.computeEventTime(time), dragged,
                        leftButton, mod, x, y, xPos, yPos, 0, pixelDeltaY, wheelAmount, wheelType,
                        Orientation.VERTICAL);
                me.setPrecise(true);
                invokeDisplayTask(me);
            }
        } else if (deltaX1 != 0 || deltaY != 0) {
            // Detect orientation:
            Orientation orientation = Orientation.HORIZONTAL;
            // Ties go horizontal: deltaX1 3 with deltaY -3 stays HORIZONTAL.
            if (Math.abs(deltaY) > Math.abs(deltaX1)) {
                orientation = Orientation.VERTICAL;
            }
            float pixelDeltaX = -deltaX1;
            float pixelDeltaY = -deltaY;
            // Example with b false: deltaY 1 and deltaX1 0 give pixelDeltaY -15, VERTICAL
            // orientation and wheelAmount -15.
            if (!b) {
                // coarse deltas are scaled up to pixel amounts
                final int scrollMultiplier = 15;
                pixelDeltaX *= scrollMultiplier;
                pixelDeltaY *= scrollMultiplier;
            }
            final int wheelAmount = (int) (orientation.isVertical()
                    ? pixelDeltaY
                    : pixelDeltaX);
            final ClickType dragged = ClickType.fromCount(line);
            final Modifiers mod = Modifiers.fromMask(modifiers);
            invokeDisplayTask(new MouseWheelEvent(this, display.computeEventTime(time), dragged,
                    leftButton, mod, x, y, xPos, yPos, pixelDeltaX, pixelDeltaY, wheelAmount, wheelType,
                    orientation));

        }
    }

    /**
     * The pressed-button count becomes the click type and the screen coordinates are scaled;
     * keyState is passed through with a trailing 0.
     */
    protected void handleBeginGestureEvent(
            final long time, final int pressedMouseButtons, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float deltaZ, final double rotation, final int keyState) {
        if (isDisposed()) {
            return;
        }
        final ClickType clickType = ClickType.fromCount(pressedMouseButtons);
        final Modifiers mod = Modifiers.fromMask(modifiers);
        dispatchEvent(new GestureBeginEvent(this, display.computeEventTime(time), clickType,
                leftButton, mod, x, y, xPos, yPos, scaleX(xScreen), scaleY(yScreen),
                keyState, 0));
    }

    /**
     * Same conversion as the begin event, producing a GestureEndEvent.
     */
    protected void handleEndGestureEvent(
            final long time, final int pressedMouseButtons, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float deltaZ, final double rotation, final int keyState) {
        if (isDisposed()) {
            return;
        }
        final ClickType clickType = ClickType.fromCount(pressedMouseButtons);
        final Modifiers mod = Modifiers.fromMask(modifiers);
        dispatchEvent(new GestureEndEvent(this, display.computeEventTime(time), clickType,
                leftButton, mod, x, y, xPos, yPos, scaleX(xScreen), scaleY(yScreen),
                keyState, 0));
    }


    /**
     * A magnification of exactly 0 produces no event; any other value is forwarded with scaled
     * screen coordinates.
     */
    protected void handleMagnifyEvent(final long time, final int pressedMouseButtons, final int modifiers,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float delta, final double magnification, final int keyState) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        if (magnification != 0) {
            final ClickType clickType = ClickType.fromCount(pressedMouseButtons);
            final Modifiers mod = Modifiers.fromMask(modifiers);
            dispatchEvent(
                    new MagnifyEvent(this, display.computeEventTime(time), clickType,
                            leftButton, mod, x, y, xPos, yPos, scaleX(xScreen), scaleY(yScreen),
                            magnification, keyState, 0));
        }
    }

    /**
     * Unlike the handlers above, the time and screen coordinates are passed through without
     * conversion and the modifiers are always NONE.
     */
    protected void handleSmartMagnifyEvent(final long time, final int pressedMouseButtons, final int keyState,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float delta, final int modifiers) {
        assert Asserts.expect(isOnDisplayThread());
        final ClickType clickType = ClickType.fromCount(pressedMouseButtons);
        dispatchEvent(
                new SmartMagnifyEvent(this, time, clickType,
                        leftButton, Modifiers.NONE, x, y, xPos, yPos, xScreen, yScreen));
    }

    /**
     * Forwards the stage and pressure level with the raw time, unscaled screen coordinates and no
     * modifiers.
     */
    protected void handlePressureChangeEvent(final long time, final int pressedMouseButtons,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float pressureLevel, final int stage, final int pressure) {
        assert Asserts.expect(isOnDisplayThread());
        dispatchEvent(
                new PressureChangeEvent(this, time,
                        ClickType.fromCount(pressedMouseButtons),
                        leftButton, Modifiers.NONE, x, y, xPos, yPos, xScreen, yScreen,
                        stage, pressureLevel));
    }

    /**
     * Rotation and swipe callbacks only assert the thread; no event results.
     */
    protected void handleRotateEvent(final long time, final int pressedMouseButtons, final int keyState,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float delta, final double rotation, int flags) {
        assert Asserts.expect(isOnDisplayThread());
    }

    protected void handleSwipeEvent(final long time, final int pressedMouseButtons, final int keyState,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final float xScreen, final float yScreen,
            final float delta, final int flags) {
        assert Asserts.expect(isOnDisplayThread());
    }

    /**
     * Seeds the display clipboard from the drag string and MIME types when none is pending, clears
     * dragInProgress so the next drag-over announces the enter, and returns allowedDragOperations
     * unchanged. A disposed window answers with the ordinal of NOT_ALLOWED.
     */
    protected int handleDragEnterEvent(final int pressedMouseButtons, final String dragString, final int mouseButton,
            final int keyModifier,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final int allowedDragOperations,
            final String[] mimeTypes) {
        assert Asserts.expect(isOnDisplayThread());
        assert Asserts.expect(mimeTypes != null);
        if (isDisposed()) {
            return DropAction.NOT_ALLOWED.ordinal();
        }
        if (display.getCurrentClipboardData() == null) {
            display.replaceClipboardData(new NativeClipboardContents(display, dragString, mimeTypes, true));
        }
        dragInProgress = false;
        return allowedDragOperations;
    }

    /**
     * The first drag-over after an enter dispatches a DragEnterEvent; every call then dispatches a
     * CocoaDragOverEvent, waits for it, stores its drop action and returns that action's ordinal.
     * Without clipboard data it resets the drag state and answers NOT_ALLOWED.
     */
    protected int handleDragOverEvent(final int pressedMouseButtons, final String dragString, final int keyModifier,
            final int mouseButton,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos, final int allowedDragOperations) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return DropAction.NOT_ALLOWED.ordinal();
        }
        dragTime = currentTimeNanos();
        final ClickType clickType = ClickType.fromCount(mouseButton);
        final ClipboardData clipboardData = display.getCurrentClipboardData();
        assert Asserts.expect(clipboardData != null);
        if (clipboardData == null) {
            dragInProgress = false;
            dropOperation = DropAction.NOT_ALLOWED;
            return dropOperation.ordinal();
        }
        if (!dragInProgress) {
            dispatchEvent(
                    new DragEnterEvent(this, dragTime, clickType, leftButton, Modifiers.fromMask(keyModifier),
                            x, y, xPos, yPos, 0.0, 0.0, clipboardData));
            dragInProgress = true;
        }
        final CocoaDragOverEvent dragEvent = new CocoaDragOverEvent(this, dragTime, clickType,
                leftButton,
                Modifiers.fromMask(keyModifier), x, y, xPos, yPos, 0, 0, clipboardData);
        dispatchEvent(dragEvent);
        // Blocks the calling thread until the event has been processed, so getDropAction holds the
        // handler's answer.
        dragEvent.waitForProcessing();
        dropOperation = dragEvent.getDropAction();
        return dropOperation.ordinal();
    }

    /**
     * Acts only when a drag had been entered: it sends a DragExitEvent stamped with the last
     * drag-over time and clears the flag. The pending clipboard is dropped unless the display
     * reports its own drag in progress.
     */
    protected void handleDragExitEvent(final int pressedMouseButtons, final String dragString, final int keyModifier,
            final int mouseButton,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos,
            final int allowedDragOperations) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        final ClipboardData clipboardData = display.getCurrentClipboardData();
        assert Asserts.expect(clipboardData != null);
        if (clipboardData == null) {
            dragInProgress = false;
            return;
        }
        if (dragInProgress) {
            final ClickType clickType = ClickType.fromCount(mouseButton);
            invokeDisplayTask(new DragExitEvent(this, dragTime, clickType, leftButton,
                    Modifiers.fromMask(keyModifier), x,
                    y, xPos, yPos, 0.0, 0.0, clipboardData));
            dragInProgress = false;

            if (!display.isDragInProgress()) {
                display.clearPendingClipboard();
            }
        }
    }

    /**
     * Drag-end and conclude-drop callbacks only assert the thread.
     */
    protected void handleDragEndEvent(final int pressedMouseButtons, final String dragString, final int mouseButton,
            final int keyModifier,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos,
            final int dragOperation) {
        assert Asserts.expect(isOnDisplayThread());
    }

    /**
     * Accepts the drop only when the last drag-over returned an action other than NOT_ALLOWED;
     * with no drag-over yet, dropOperation is null and the answer is false.
     */
    protected boolean handlePrepareForDropEvent(final int pressedMouseButtons, final int mouseButton,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos,
            final int allowedDragOperations) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return false;
        }
        final boolean ok = dropOperation != null && !dropOperation.equals(DropAction.NOT_ALLOWED);
        return ok;
    }

    /**
     * Performs the drop only for an entered drag with clipboard data: it sends a CocoaDropEvent,
     * waits for its answer, marks the display drag as pending and posts the result to the display.
     * It returns true unless the answer is NOT_ALLOWED, and it clears dragInProgress on every path
     * that passes the disposed check.
     */
    protected boolean handlePerformDropEvent(final int pressedMouseButtons, final int mouseButton,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos,
            final int allowedDragOperations) {
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return false;
        }
        boolean ok = false;
        final ClipboardData clipboardData = display.getCurrentClipboardData();
        assert Asserts.expect(clipboardData != null);
        // Note that the drop event below builds its modifiers from pressedMouseButtons, not from a
        // key-modifier argument.
        if (dragInProgress && clipboardData != null) {
            final ClickType clickType = ClickType.fromCount(mouseButton);
            final CocoaDropEvent dragEvent = new CocoaDropEvent(this, dragTime, clickType,
                    leftButton,
                    Modifiers.fromMask(pressedMouseButtons), x, y, xPos, yPos, 0, 0, clipboardData);
            invokeDisplayTask(dragEvent);
            dragEvent.waitForProcessing();
            display.dragPending = true;
            DropAction action = dragEvent.getDropAction();
            ok = !action.equals(DropAction.NOT_ALLOWED);
            display.postDragResult(dragEvent.getDropAction());
        }
        dragInProgress = false;
        return ok;
    }

    protected void handleConcludeDropEvent(final int pressedMouseButtons, final int mouseButton,
            final boolean leftButton,
            final float x, final float y, final float xPos, final float yPos,
            final int allowedDragOperations) {
        assert Asserts.expect(isOnDisplayThread());
    }

    /**
     * Drag-source begin and move callbacks only assert the thread.
     */
    protected void handleDraggingWillBeginEvent(final float x, final float y) {
        assert Asserts.expect(isOnDisplayThread());
    }

    protected void handleDraggingMovedEvent(final float x, final float y) {
        assert Asserts.expect(isOnDisplayThread());
    }

    /**
     * The end of an outgoing drag is handed to the display's endDrag.
     */
    protected void handleDraggingEndedEvent(final float x, final float y, final int allowedDragOperations) {
        assert Asserts.expect(isOnDisplayThread());
        display.endDrag();
    }

    // -------------------------------------------------------------------------
    // Keyboard Events
    // -------------------------------------------------------------------------

    protected void handleKeyPressedEvent(final long time, final int pressedMouseButtons, final int modifier,
            final boolean leftButton,
            final int keyCode, final int modifiers, int keyChar, boolean defaultButton) {
        // Both the modifiers and keyChar arguments are converted with KeyCodes.fromNative into the
        // two KeyCode values, the modifier argument supplies the Modifiers mask, and keyCode and
        // defaultButton are passed through as given.
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        final KeyCode unicode1 = KeyCodes.fromNative(modifiers);
        final KeyCode unicode2 = KeyCodes.fromNative(keyChar);
        final ClickType clickType = ClickType.fromCount(pressedMouseButtons);
        final Modifiers mod = Modifiers.fromMask(modifier);
        dispatchEvent(new KeyPressedEvent(this, display.computeEventTime(time), clickType,
                leftButton, mod, keyCode, unicode1, unicode2, defaultButton));

    }

    protected void handleKeyReleasedEvent(final long time, final int pressedMouseButtons, final int modifier,
            final boolean leftButton,
            final int keyCode, final int modifiers, int keyChar) {
        // Same conversion as the key press, without the defaultButton flag.
        assert Asserts.expect(isOnDisplayThread());
        if (isDisposed()) {
            return;
        }
        final KeyCode unicode1 = KeyCodes.fromNative(modifiers);
        final KeyCode unicode2 = KeyCodes.fromNative(keyChar);
        final ClickType clickType = ClickType.fromCount(pressedMouseButtons);
        final Modifiers mod = Modifiers.fromMask(modifier);
        dispatchEvent(new KeyReleasedEvent(this, display.computeEventTime(time), clickType,
                leftButton, mod, keyCode, unicode1, unicode2));

    }

    /**
     * drawCanvas and setRegion have empty bodies here.
     */
    @Override
    public void drawCanvas(int dragActionMask, WindowCanvas dropTarget, int cx, int cy) {

    }

    @Override
    public void setRegion(int actions, boolean copyField, int cx, int cy) {
    }

    /**
     * Every event sent through dispatchEvent ends up in the display's setPendingDrag, whatever its
     * type; other paths use invokeDisplayTask instead.
     */
    void dispatchEvent(final WindowEvent me) {
        display.setPendingDrag(me);
    }

    @Override
    public void startDragSession(final DropListener listener, final DragData dragData, final boolean sessionGhostImage,
            final int cursorOffset) {
        // dragData must be a ClipboardData or the cast throws; sessionGhostImage and cursorOffset
        // are not passed on.
        assert Asserts.check(isOnEventThread());
        display.startDrag(listener, (ClipboardData) dragData, this);

    }

    /**
     * Monotonic nanoseconds rather than wall-clock time; touch, pen and drag events are stamped
     * with this instead of a converted native time.
     */
    private long currentTimeNanos() {
        return System.nanoTime();
    }

    /**
     * Read under the same lock used by the writers in the screen-parameter handlers.
     */
    @Override
    public float getScaleFactor() {
        synchronized (scaleLock) {
            return scaleFactor;
        }
    }

    /**
     * Returns 0 while cursorMoved is set, otherwise the point times scaleFactor: with a factor of
     * 2, 150.5 becomes 301.
     */
    private float scaleX(final float point) {
        return cursorMoved ? 0 : point * scaleFactor;
    }

    /**
     * Same rule as scaleX, applied to the vertical coordinate.
     */
    private float scaleY(final float point) {
        return cursorMoved ? 0 : point * scaleFactor;
    }

    /**
     * @return Index of the display of this window.
     */
    @Override
    protected int getScreenIndex() {
        // Returns -1 until screen parameters have been received.
        synchronized (paramLock) {
            return displayIndex;
        }
    }

    @Override
    protected void hideNative() {
        // Asserts the display thread, whereas showNative asserts the event thread.
        assert Asserts.check(isOnDisplayThread());
        super.hideNative();
    }

    /**
     * Flushing asks the display to capture a frame.
     */
    public void flushSurface() {
        getCocoaDisplay().captureFrame();
    }



    /**
     * Moves a coordinate to the center of its pixel: 10 becomes 10.5.
     */
    public double pixelCenterX(final double x) {
        return x + 0.5;
    }

    public double pixelCenterY(final double y) {
        return y + 0.5;
    }

    /**
     * Arguments are ordered x0, x1, y0, y1. The half-pixel shifts cancel in the width and height:
     * x0 80 and x1 120 give minX 80.5 and a width of 40. If x1 is less than x0 the width is
     * negative.
     */
    public DoubleRectangle toRectangle(final float x0, final float x1, final float y0, final float y1) {
        final double minX = pixelCenterX(x0);
        final double maxX = pixelCenterX(x1);
        final double minY = pixelCenterY(y0);
        final double maxY = pixelCenterY(y1);
        return new DoubleRectangle(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Returns a 1-by-1 rectangle at the pixel center of (x - size, y - size): x 100, y 50 with
     * size 1 give (99.5, 49.5, 1, 1).
     */
    public DoubleRectangle toCenteredRect(float x, float y, int size) {

        final double minX = pixelCenterX(x - size);
        final double maxX = pixelCenterX(x + size);
        final double minY = pixelCenterY(y - size);
        final double maxY = pixelCenterY(y + size);
        return new DoubleRectangle(minX, minY, 1, 1);
    }

    /**
     * Coordinates are moved to pixel centers, the delta is 0 and pressure is scaled by 1/1024, so
     * 512 becomes 0.5. Press events skip touchFilter. The position is recorded after dispatch so
     * later updates can compute deltas from it.
     */
    protected void handleTouchPressedEvent(final int clickCount, final boolean inRange, final int touchId,
            final float x, final float y, final float xPos,
            final float yPos, final float minX, final float maxX, final float minY, final float maxY,
            final boolean move, final int pressure) {
        assert Asserts.verify(isOnDisplayThread());
        final PointerPressedEvent touchEvent = new PointerPressedEvent(this, currentTimeNanos(),
                PointerType.TOUCH,
                ClickType.fromCount(clickCount),
                inRange, Modifiers.DEFAULT,
                pixelCenterX(x), pixelCenterY(y), pixelCenterX(xPos), pixelCenterY(yPos),
                0, 0, touchId, toRectangle(minX, maxX, minY, maxY));
        touchEvent.setMoving(move);
        touchEvent.setPressure(pressure / 1024d);
        touchEvent.setFromNative(true);
        dispatchEvent(touchEvent);
        touchPositions.put(touchId, new com.drarovan.base.geom.FloatPoint(xPos, yPos));
    }

    protected void handleTouchUpdateEvent(final int clickCount, final boolean inRange, final int touchId,
            final float x, final float y, final float xPos,
            final float yPos, final float minX, final float maxX, final float minY, final float maxY,
            final boolean move,
            final int pressure) {
        assert Asserts.verify(isOnDisplayThread());
        double deltaX = 0;
        double deltaY = 0;
        // The delta is measured from the last recorded position: a previous xPos of 10 and a
        // current one of 13 give deltaX 3.
        final com.drarovan.base.geom.FloatPoint lastPosition = touchPositions.get(touchId);
        if (lastPosition != null) {
            deltaX = pixelCenterX(xPos) - pixelCenterX(lastPosition.getX());
            deltaY = pixelCenterY(yPos) - pixelCenterY(lastPosition.getY());
        }

        final PointerUpdateEvent updateEvent = new PointerUpdateEvent(this, currentTimeNanos(),
                PointerType.TOUCH,
                ClickType.fromCount(clickCount),
                inRange, Modifiers.DEFAULT,
                pixelCenterX(x), pixelCenterY(y), pixelCenterX(xPos), pixelCenterY(yPos),
                deltaX, deltaY, touchId,
                toRectangle(minX, maxX, minY, maxY));
        updateEvent.setMoving(move);
        updateEvent.setPressure(pressure / 1024d);
        updateEvent.setFromNative(true);
        // Stored before filtering, so an update the filter consumes still moves the baseline for
        // the next delta.
        touchPositions.put(touchId, new com.drarovan.base.geom.FloatPoint(xPos, yPos));
        if (touchFilter.filterUpdate(updateEvent)) {
            return;
        }
        dispatchEvent(updateEvent);
    }

    protected void handleTouchReleasedEvent(final int clickCount, final boolean inRange, final int touchId,
            final float x, final float y, final float xPos,
            final float yPos, final float minX, final float maxX, final float minY, final float maxY,
            final boolean move,
            final int pressure) {
        assert Asserts.verify(isOnDisplayThread());
        double deltaX = 0;
        double deltaY = 0;
        final com.drarovan.base.geom.FloatPoint lastPosition = touchPositions.get(touchId);
        if (lastPosition != null) {
            deltaX = pixelCenterX(xPos) - pixelCenterX(lastPosition.getX());
            deltaY = pixelCenterY(yPos) - pixelCenterY(lastPosition.getY());
        }
        final PointerReleasedEvent gestureEvent = new PointerReleasedEvent(this, currentTimeNanos(),
                PointerType.TOUCH,
                ClickType.fromCount(clickCount),
                inRange, Modifiers.DEFAULT,
                pixelCenterX(x), pixelCenterY(y), pixelCenterX(xPos), pixelCenterY(yPos),
                deltaX, deltaY, touchId,
                toRectangle(minX, maxX, minY, maxY));
        gestureEvent.setMoving(move);
        gestureEvent.setPressure(pressure / 1024d);
        gestureEvent.setFromNative(true);
        // Removed before filtering, so tracking of this touch ends even if the filter consumes the
        // release.
        touchPositions.remove(touchId);
        if (touchFilter.filterRelease(gestureEvent)) {
            return;
        }
        dispatchEvent(gestureEvent);
    }

    /**
     * Pen positions are keyed by pointerType, not by id. The cursor is set to a crosshair at the
     * truncated x and y, and the contact area is a 1-by-1 rectangle. Press events are not passed
     * through touchFilter.
     */
    protected void handlePenPressedEvent(final int id, final boolean inRange, final int eventType,
            final int pointerType, final float x,
            final float y, final float xPos, final float yPos, final boolean move, final int pressure) {
        assert Asserts.check(isOnDisplayThread());
        double deltaX = 0;
        double deltaY = 0;
        touchPositions.put(pointerType, new com.drarovan.base.geom.FloatPoint(xPos, yPos));
        if (touchFilter != null) {
            setCursorAt(Cursor.CROSS_HAIR, (int) x, (int) y);
            final PointerPressedEvent gestureEvent = new PointerPressedEvent(this, currentTimeNanos(),
                    PointerType.PEN, ClickType.fromCount(id),
                    inRange, Modifiers.DEFAULT,
                    pixelCenterX(x), pixelCenterY(y), pixelCenterX(xPos), pixelCenterY(yPos),
                    0, 0, pointerType,
                    toCenteredRect(xPos, yPos, 1));
            gestureEvent.setMoving(move);
            gestureEvent.setPressure(pressure * (1 / 1024d));
            gestureEvent.setPointerFlags(emptyModifiers(eventType));
            gestureEvent.setFromNative(true);
            dispatchEvent(gestureEvent);
        }
    }

    protected void handlePenUpdateEvent(final int id, final boolean inRange, final int eventType,
            final int pointerType, final float x,
            final float y, final float xPos, final float yPos, final boolean move, final int pressure) {
        assert Asserts.verify(isOnDisplayThread());
        double deltaX = 0;
        double deltaY = 0;
        // Read before the overwrite below, so the delta compares against the previous sample.
        final com.drarovan.base.geom.FloatPoint lastPosition = touchPositions.get(pointerType);
        touchPositions.put(pointerType, new com.drarovan.base.geom.FloatPoint(xPos, yPos));
        if (lastPosition != null) {
            deltaX = pixelCenterX(xPos) - pixelCenterX(lastPosition.getX());
            deltaY = pixelCenterY(yPos) - pixelCenterY(lastPosition.getY());
        }
        final PointerUpdateEvent updateEvent = new PointerUpdateEvent(this, currentTimeNanos(), PointerType.PEN,
                ClickType.fromCount(id),
                inRange, Modifiers.DEFAULT, pixelCenterX(x), pixelCenterY(y),
                pixelCenterX(xPos), pixelCenterY(yPos),
                deltaX, deltaY, pointerType, toCenteredRect(xPos, yPos, 1));
        updateEvent.setMoving(move);
        updateEvent.setPressure(pressure * (1 / 1024d));
        updateEvent.setPointerFlags(emptyModifiers(eventType));
        updateEvent.setFromNative(true);
        if (touchFilter.filterUpdate(updateEvent)) {
            return;
        }
        dispatchEvent(updateEvent);
    }

    protected void handlePenReleasedEvent(final int id, final boolean inRange, final int eventType,
            final int pointerType, final float x,
            final float y, final float xPos, final float yPos, final boolean move, final int pressure) {
        assert Asserts.verify(isOnDisplayThread());
        double deltaX = 0;
        double deltaY = 0;
        final com.drarovan.base.geom.FloatPoint lastPosition = touchPositions.get(pointerType);
        // Tracking ends before the filter runs, as in the touch release.
        touchPositions.remove(pointerType);
        if (lastPosition != null) {
            deltaX = pixelCenterX(xPos) - pixelCenterX(lastPosition.getX());
            deltaY = pixelCenterY(yPos) - pixelCenterY(lastPosition.getY());
        }
        final PointerReleasedEvent gestureEvent = new PointerReleasedEvent(this, currentTimeNanos(), PointerType.PEN,
                ClickType.fromCount(id),
                inRange, Modifiers.DEFAULT, pixelCenterX(x), pixelCenterY(y),
                pixelCenterX(xPos), pixelCenterY(yPos),
                deltaX, deltaY, pointerType, toCenteredRect(xPos, yPos, 1));
        gestureEvent.setMoving(move);
        gestureEvent.setPressure(pressure * (1 / 1024d));
        gestureEvent.setPointerFlags(emptyModifiers(eventType));
        gestureEvent.setFromNative(true);
        if (touchFilter.filterRelease(gestureEvent)) {
            return;
        }
        dispatchEvent(gestureEvent);
    }

    /**
     * Returns a new empty flag set on every call, whatever eventType holds, so each event gets its
     * own set.
     */
    private EnumSet<PointerFlag> emptyModifiers(final int eventType) {
        EnumSet<PointerFlag> none = null;
        none = EnumSet.noneOf(PointerFlag.class);
        return none;
    }

    /**
     * Passes the display's Metal device address, the size and a fixed gravity argument of 80 to
     * the native view factory; the result is the view address, 0 on failure.
     */
    public long createMetalView(final int width, final int height) {
        long rawMetalDevice = getCocoaDisplay().getMetalDeviceAddress();
        return createNativeView(rawMetalDevice, width, height,
                80);
    }

    private native long createNativeView(final long rawMetalDevice, final int width,
            final int height, final int gravity);

    /**
     * Both getters return 0 until createNativeHandle has stored the addresses, or when that step
     * failed.
     */
    public long getNativeViewAddress() {
        return nativeViewAddress;
    }

    public long getNativeLayer() {
        return nativeLayerAddress;
    }

    /**
     * Native lookup of the layer that belongs to a view; createNativeHandle treats 0 as failure.
     */
    private native long getNativeLayerAddress(final long nativeViewAddress);

}
