package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * A mouse, key, gesture or drag event of a window, with the click count, modifiers and positions (in the window, in the view and on
 * the screen) and, for drags, the dragged data. A listener may leave a result; processing ends after the listeners ran.
 */
public abstract class WindowInputEvent extends WindowEvent {
    private final ClickType clickType;
    private final boolean buttonDown;
    private final Modifiers modifiers;
    private final double x;
    private final double y;
    private final double viewX;
    private final double viewY;
    private final double screenX;
    private final double screenY;
    private final ClipboardData data;
    /**
     * Volatile, so a result or the end of processing written on one thread is seen by others.
     */
    private volatile Object result;
    private volatile boolean processed;

    protected WindowInputEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
                               final Modifiers modifiers, final double x, final double y, final double viewX, final double viewY,
                               final double screenX, final double screenY) {
        // An event made this way carries no dragged data.
        this(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY, null);
    }

    protected WindowInputEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
                               final Modifiers modifiers, final double x, final double y, final double viewX, final double viewY,
                               final double screenX, final double screenY, final ClipboardData data) {
        super(window, timestamp);
        this.clickType = clickType;
        this.buttonDown = buttonDown;
        this.modifiers = modifiers;
        this.x = x;
        this.y = y;
        this.viewX = viewX;
        this.viewY = viewY;
        this.screenX = screenX;
        this.screenY = screenY;
        this.data = data;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public boolean isButtonDown() {
        return buttonDown;
    }

    public Modifiers getModifiers() {
        return modifiers;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getViewX() {
        return viewX;
    }

    public double getViewY() {
        return viewY;
    }

    public double getScreenX() {
        return screenX;
    }

    public double getScreenY() {
        return screenY;
    }

    /**
     * The dragged data, or {@code null} for events of no drag.
     */
    public ClipboardData getData() {
        return data;
    }

    public Object getResult() {
        return result;
    }

    /**
     * A later listener may overwrite the result left by an earlier one.
     */
    public void setResult(final Object result) {
        this.result = result;
    }

    @Override
    public DragState getDragState() {
        // Holding a button down is what makes an input event a drag.
        return buttonDown ? DragState.ACTIVE : DragState.IDLE;
    }

    @Override
    public void dispatch() {
        // Processing is marked ended only after every listener ran. If a listener throws,
        // processing is never marked.
        super.dispatch();
        endProcessing();
    }

    public boolean isProcessed() {
        return processed;
    }

    /**
     * Public, so a listener may also end processing itself. Nothing here sets processed back to
     * false.
     */
    public void endProcessing() {
        processed = true;
    }
}
