package com.drarovan.mac_windowing_system;

import static unnamed.Diagnostics.check;

import com.drarovan.graphics.render_commands.RenderCommandContext;
import com.drarovan.windowing_system.EventLoop;

import unnamed.MouseCaptureEvent;

/**
 * The event loop of a Cocoa display. It owns the renderer context of the display's graphics backend and follows the mouse capture,
 * during which the native side keeps sending mouse events to the capturing window.
 */
class CocoaEventLoop extends EventLoop {
    private final RenderCommandContext renderCommandsHandle;
    private MouseCaptureEvent mouseCapture;

    CocoaEventLoop(final CocoaDisplay display) {
        super(display.errorHandler);
        // The display's graphics backend is set up when the loop is built, and the context made on
        // it lives until shutdown.
        this.renderCommandsHandle = new RenderCommandContext(display.initGraphics());
    }

    RenderCommandContext getRenderCommandsHandle() {
        return renderCommandsHandle;
    }

    boolean isEventDispatchThread() {
        return isCurrentThread();
    }

    void startMouseCapture(final MouseCaptureEvent capture) {
        // Only one capture may be active at a time; starting a second before the first ends trips
        // the assertion.
        assert check(mouseCapture == null);
        mouseCapture = capture;
    }

    void endMouseCapture(final MouseCaptureEvent capture) {
        // The capture being ended must be the one that was started; with assertions off, any end
        // clears the field.
        assert check(mouseCapture == capture);
        mouseCapture = null;
    }

    MouseCaptureEvent getMouseCapture() {
        return mouseCapture;
    }

    /**
     * Ends the loop and releases the renderer context.
     */
    void shutdown() {
        // The loop is told to quit before the context it owns is disposed.
        quit();
        renderCommandsHandle.dispose();
    }
}
