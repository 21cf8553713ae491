// Part of the headless stand-in for the screen (see DummyWindowingSystem): what is painted goes to the renderer only.
package com.drarovan.dummy_windowing_system;

import static unnamed.Diagnostics.check;

import com.drarovan.graphics.DefaultContext;
import com.drarovan.graphics.render_commands.NamedFontSource;
import com.drarovan.graphics.render_commands.NullRenderCommandSink;
import com.drarovan.graphics.skia.SkiaGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.graphics.render_commands.RenderCommandSink;
import com.drarovan.windowing_system.CursorShape;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayAttachment;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.ErrorHandler;
import com.drarovan.windowing_system.EventLoop;
import com.drarovan.windowing_system.PlatformInfo;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.RenderSurface;
import com.drarovan.windowing_system.ScreenInfo;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TitledWindowHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ClipboardData;
import unnamed.DragOptions;
import unnamed.Event;
import unnamed.PaintEvent;

/**
 * A display with one primary screen of 1920x1080 pixels at 60 Hz, kept in memory.
 */
public class DummyDisplay extends Display {
    /**
     * The graphics backend of the headless display: it accepts render commands and discards them.
     */
    private static final NamedFontSource HEADLESS_BACKEND = new NamedFontSource("headless") {
        @Override
        public RenderCommandSink getDescriptor() {
            return new NullRenderCommandSink(null);
        }
    };

    private final String hostId;
    private final String hostVersion;
    private final String identifier;
    private final EventLoop eventLoop;
    /**
     * Copy-on-write, because close() walks this list while each window's close() removes that
     * window from it; the loop walks a snapshot and never fails.
     */
    private final List<DummyWindowHandle> windows = new CopyOnWriteArrayList<>();
    private final PlatformInfo platformInfo = new PlatformInfo();
    private final RenderSurface renderSurface = new RenderSurface();
    private int eventProcessingDepth;
    private final RenderCommandContext renderer;
    private int paintCount;
    private boolean busy;
    private CursorShape[] dragCursors;
    private boolean closed;
    /**
     * Volatile, so a reader on any thread sees the clipboard that handleEvent last stored.
     */
    private volatile ClipboardData clipboard;

    public DummyDisplay(final String hostId, final String hostVersion, final String identifier, final EventLoop eventLoop,
                        final ErrorHandler errorHandler) {
        super(errorHandler);
        // Required: getEventLoop, isRunning and close all use the event loop without checking it.
        assert check(eventLoop != null);
        this.hostId = hostId;
        this.hostVersion = hostVersion;
        this.identifier = identifier;
        this.eventLoop = eventLoop;
        // The renderer of the display's graphics backend, made on the event thread as the Cocoa display makes its own.
        this.renderer = new RenderCommandContext(initGraphics());
        // The screen must exist before anything else runs, because requestRepaint and
        // getPixelRatio read getScreens().get(0).
        beginScreenEditing();
        addScreen(true, 0, 0, 1920, 1080, 60.0);
        endScreenEditing();
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostVersion() {
        return hostVersion;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Returns the windows that are open on this display.
     */
    public List<DummyWindowHandle> getWindows() {
        // A copy, so callers cannot add windows to the display's list or remove them from it.
        return new ArrayList<>(windows);
    }

    void addWindow(final DummyWindowHandle window) {
        windows.add(window);
    }

    void removeWindow(final DummyWindowHandle window) {
        windows.remove(window);
    }

    /**
     * The renderer that the windows' render targets draw through; each paint event ends its frame.
     */
    @Override
    public DefaultContext getGraphicsSurface() {
        return renderer;
    }

    RenderCommandContext getRenderer() {
        return renderer;
    }

    @Override
    public boolean isHighDpi() {
        return false;
    }

    /**
     * Posts one paint event through the primary screen's attachment; more requests before it runs are merged into it.
     */
    @Override
    public void requestRepaint() {
        // Once the display is closed, repaint requests are dropped.
        if (!closed) {
            getScreens().get(0).getAttachment().paint();
        }
    }

    /**
     * The screen's attachment does what the Cocoa display's repaint scheduler does, without its ticks: its paint listeners paint
     * the windows on each paint event, and the frame they drew goes to the renderer.
     */
    @Override
    protected DisplayAttachment createAttachment(final ScreenInfo screen) {
        return new DisplayAttachment(this) {
            @Override
            public void processPaintEvent(final PaintEvent event) {
                // Counted under the display's lock, the same lock getPaintCount takes, so a reader
                // on another thread sees every increment.
                synchronized (DummyDisplay.this) {
                    paintCount++;
                }
                // The windows are painted first and then flushed; flushing first would send out a
                // frame without this event's drawing.
                super.processPaintEvent(event);
                renderer.flush();
            }
        };
    }

    /**
     * Returns how many paint events the event loop has processed.
     */
    public synchronized int getPaintCount() {
        return paintCount;
    }

    /**
     * The display is active while one of its windows is visible.
     */
    @Override
    public boolean isActive() {
        // Walks a snapshot of the window list, so windows opened or closed meanwhile do not
        // disturb the loop.
        for (final DummyWindowHandle window : windows) {
            if (window.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isMinimized() {
        // Nobody can minimize a display without a screen.
        return false;
    }

    @Override
    public void beginEventProcessing() {
        assert check(isEventDispatchThread());
        // The depth counts nested begin and end calls, and both must run on the event dispatch
        // thread.
        eventProcessingDepth++;
    }

    @Override
    public void endEventProcessing() {
        assert check(isEventDispatchThread());
        // An end without a matching begin trips this assertion.
        assert check(eventProcessingDepth > 0);
        eventProcessingDepth--;
    }

    @Override
    public EventLoop getEventLoop() {
        return eventLoop;
    }

    @Override
    public PopupWindowHandle createPopupWindow(final int x, final int y, final int width, final int height) {
        final DummyPopupWindowHandle window = new DummyPopupWindowHandle(this, x, y, width, height);
        addWindow(window);
        return window;
    }

    @Override
    public TitledWindowHandle createTitledWindow(final TitledWindowHandle parent, final int x, final int y, final int width, final int height,
                                                 final boolean customDecorations) {
        final DummyTitledWindowHandle window = new DummyTitledWindowHandle(this, parent, x, y, width, height, customDecorations);
        addWindow(window);
        return window;
    }

    @Override
    public void setBusy(final boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }

    @Override
    public void startDrag(final DragSource source, final DragOptions dragOptions) {
        // Without a screen there is no place to drop on, so the drag ends at once without a drop.
    }

    @Override
    public void setDragCursors(final CursorShape nesw, final CursorShape ns, final CursorShape nwse, final CursorShape nenw) {
        dragCursors = new CursorShape[] {nesw, ns, nwse, nenw};
    }

    @Override
    public double getPixelRatio() {
        // Always the scale of screen 0, whichever screen a window is on.
        return getScreens().get(0).getScale();
    }

    @Override
    public RenderSurface getRenderSurface() {
        return renderSurface;
    }

    @Override
    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    @Override
    protected void startTextInputSession(final TextInputSession session) {
        // There is no input method, so the session needs no set-up.
    }

    @Override
    protected void stopTextInputSession(final TextInputSession session) {
        // There is no input method to tell.
    }

    @Override
    protected TextInputSession createTextInputSession(final TextInputTarget target) {
        return new DummyTextInputSession(target);
    }

    /**
     * Captured events have no native window to go to; the display takes them, and keeps the clipboard data among them as its
     * clipboard.
     */
    @Override
    protected void handleEvent(final Event event) {
        // Only clipboard data is kept, but every event is consumed, whatever it carries.
        if (event.getNewValue() instanceof ClipboardData) {
            clipboard = (ClipboardData) event.getNewValue();
        }
        event.consume();
    }

    /** The data last put on the display's clipboard, kept in memory; null before the first copy. */
    public ClipboardData getClipboardData() {
        return clipboard;
    }

    /**
     * The display runs while its event loop runs, until it is closed.
     */
    @Override
    public boolean isRunning() {
        // False once the display is closed, even while the event loop still runs.
        return eventLoop.isRunning() && !closed;
    }

    /**
     * Closes the windows and ends the event loop.
     */
    @Override
    public void close() {
        // Calls after the first do nothing.
        if (closed) {
            return;
        }
        // Set before the windows close, so any repaint request made while they close is dropped.
        closed = true;
        for (final DummyWindowHandle window : windows) {
            window.close();
        }
        // The event loop is asked to quit only after every window is closed.
        eventLoop.quit();
    }

    @Override
    public NamedFontSource[] getBackends() {
        // A new array on each call, so callers may change it.
        return new NamedFontSource[] {SkiaGraphicsSystem.SOFTWARE, HEADLESS_BACKEND};
    }

    @Override
    public String toString() {
        return "DummyDisplay[" + hostId + " " + hostVersion + ", screens " + getScreens() + "]";
    }
}
