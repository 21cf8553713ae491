/*
 * Manages a titled top-level window with an optional parent: native creation, title, drag caption
 * areas, size constraints and window state. Requests made on the event thread are recorded in
 * fields and sent to the native window with invokeLater, while native notifications arrive on the
 * display thread and become window events. The current WindowState lives in one field, and
 * updateState dispatches a state-change event only when it differs. applyShow replays a maximized
 * or full-screen state recorded while the window was hidden, then reads the real state back.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowPoint;
import com.drarovan.windowing_system.WindowState;

import java.io.File;
import java.util.Objects;

import unnamed.Asserts;
import unnamed.WindowActivatedEvent;
import unnamed.WindowCloseRequestEvent;
import unnamed.WindowDeactivatedEvent;
import unnamed.WindowMovedEvent;
import unnamed.WindowResizedEvent;
import unnamed.WindowStateChangedEvent;

class CocoaTitledWindowHandle
  extends CocoaTopLevelWindowHandle
  implements TitledWindowHandle
{
  CocoaTitledWindowHandle(CocoaDisplay display_, CocoaTitledWindowHandle parent_, int x_, int y_, int width_, int height_, boolean resizable_)
  {
    super(display_, parent_, x_, y_, width_, height_);

    assert Asserts.ensure(parent_ == null || parent_.getDisplay() == display_);

    parent = parent_;
    lastX = x_;
    lastY = y_;
    resizable = resizable_;
  }

  @Override
  protected long getLayerAddress(final long contentViewAddress)
  {
    assert Asserts.ensure(isOnDisplayThread());

    // The parent's native address is passed, or 0 when there is no parent; resizable is read only
    // here, at creation.
    return create(parent != null ? parent.getNativeWindowAddress() : 0, x, y, width, height, contentViewAddress, resizable);
  }

  private native long create(final long parentAddress, final int x, final int y, final int width, final int height, final long contentViewAddress, final boolean resizable);

  @Override
  protected long getNativeParent()
  {
    return parent == null ? 0 : parent.nativeWindow;
  }

  @Override
  public void setTitle(final String title_)
  {
    // Objects.equals also compares nulls, so repeating the same title, null included, schedules no
    // native call.
    if (!Objects.equals(title_, title))
    {
      title = title_;

      invokeLater(() -> changeTitle(nativeWindow, title_));
    }
  }

  private final static native void changeTitle(final long nativeWindow, final String title);

  @Override
  public void setIconFile(File file)
  {
  }

  public void setCaptionArea(final int zIndex, final int x, final int y, final int width, final int height)
  {
    // The zIndex names the area, so calling again with the same zIndex updates it rather than
    // adding another.
    invokeLater(() -> addOrUpdateCaptionArea(nativeWindow, zIndex, x, y, width, height));
  }

  public void removeCaptionArea(final int zIndex)
  {
    invokeLater(() -> removeCaptionArea(nativeWindow, zIndex));
  }

  private final static native void addOrUpdateCaptionArea(final long nativeWindow, final int zIndex, final int x, final int y,
    final int width, final int height);

  private final static native void removeCaptionArea(final long nativeWindow, final int zIndex);

  @Override
  public void updatePlacement(final int x, final int y, final int width, final int height,
    final boolean animate, final boolean activateWindow)
  {
    super.updatePlacement(x, y, width, height, animate, activateWindow);
  }

  @Override
  public void setPosition(int x, int y, boolean animate)
  {
    super.setPosition(x, y, animate);
  }

  @Override
  public void resizeTo(int width, int height, boolean animate)
  {
    super.resizeTo(width, height, animate);
  }

  @Override
  protected void handleWindowActivatedEvent()
  {
    // Activation changes arriving after disposal are dropped rather than dispatched.
    if (!isDisposed())
      dispatchEvent(new WindowActivatedEvent(this));
  }

  @Override
  protected void handleWindowDeactivatedEvent()
  {
    if (!isDisposed())
      dispatchEvent(new WindowDeactivatedEvent(this));
  }

  @Override
  protected void handleWindowMovedEvent(final int x_, final int y_)
  {
    assert Asserts.ensure(!isOnEventThread());
    assert Asserts.check(isOnDisplayThread());

    if (isDisposed())
      return;

    // lastX and lastY start at the constructor position, so a first report at that position
    // dispatches nothing.
    if (x_ != lastX || y_ != lastY)
    {
      lastX = x_;
      lastY = y_;

      dispatchEvent(new WindowMovedEvent(this, x_, y_));
    }
  }

  @Override
  protected void handleWindowResizedEvent(int width_, int height_)
  {
    assert Asserts.ensure(isOnDisplayThread());
    assert Asserts.check(state != null);

    // Resizes reported while minimized are not passed to the base class.
    if (state != WindowState.MINIMIZED)
      super.handleWindowResizedEvent(width_, height_);
  }

  @Override
  protected void onContentSizeChanged(int width, int height)
  {
    assert Asserts.check(isOnDisplayThread());

    dispatchEvent(new WindowResizedEvent(this, width, height));
  }

  protected void handleWindowDidMiniaturizeEvent()
  {
    assert Asserts.check(isOnDisplayThread());

    updateState(WindowState.MINIMIZED);
  }

  protected void handleWindowDidDeminiaturizeEvent()
  {
    assert Asserts.check(isOnDisplayThread());

    // A notification with no native window is ignored, leaving the recorded state unchanged.
    if (nativeWindow == 0)
      return;

    updateState(WindowState.NORMAL);
  }

  protected void handleWindowDidEnterFullScreenEvent()
  {
    assert Asserts.check(isOnDisplayThread());

    if (nativeWindow == 0)
      return;

    updateState(WindowState.FULLSCREEN);
  }

  protected void handleWindowDidExitFullScreenEvent()
  {
    assert Asserts.check(isOnDisplayThread());

    if (nativeWindow == 0)
      return;

    updateState(WindowState.NORMAL);
  }

  protected void handleWindowZoomedChangedEvent(final boolean zoomed)
  {
    assert Asserts.ensure(isOnDisplayThread());

    if (nativeWindow == 0)
      return;

    // Leaving the zoomed state always maps to NORMAL.
    updateState(zoomed ? WindowState.MAXIMIZED : WindowState.NORMAL);
  }

  private void updateState(final WindowState state_)
  {
    assert Asserts.ensure(isOnDisplayThread());
    assert Asserts.ensure(state_ != null);

    // Repeated notifications of the same state dispatch no event.
    if (state_ == state)
      return;

    state = state_;

    dispatchEvent(new WindowStateChangedEvent(this, state_));
  }

  protected void handleWindowCloseRequestEvent()
  {
    assert Asserts.ensure(isOnDisplayThread());

    dispatchEvent(new WindowCloseRequestEvent(this));
  }

  public void setSizeConstraints(int minWidth_, int minHeight_, int maxWidth_, int maxHeight_)
  {
    assert Asserts.ensure(minWidth_ >= 0);
    assert Asserts.ensure(minHeight_ >= 0);
    assert Asserts.ensure(maxWidth_ >= minWidth_);
    assert Asserts.ensure(maxHeight_ >= minHeight_);
    assert Asserts.ensure(maxWidth_ <= Integer.MAX_VALUE);
    assert Asserts.ensure(maxHeight_ <= Integer.MAX_VALUE);
    assert Asserts.ensure(isOnEventThread());

    // The native hints are sent only when a bound changes; the lambda uses the parameters, so
    // updating the fields after scheduling is harmless.
    if (minWidth != minWidth_ || minHeight != minHeight_ || maxWidth != maxWidth_ || maxHeight != maxHeight_)
    {
      invokeLater(() -> setSizeHints(nativeWindow, minWidth_, minHeight_, maxWidth_, maxHeight_));

      minWidth = minWidth_;
      minHeight = minHeight_;
      maxWidth = maxWidth_;
      maxHeight = maxHeight_;
    }
  }

  private native void setSizeHints(final long nativeWindow, final int minWidth, final int minHeight, int maxWidth, int maxHeight);

  public void setWindowState(final WindowState state_)
  {
    assert Asserts.ensure(isOnEventThread());
    assert Asserts.ensure(state_ != null);

    invokeLater(() -> applyWindowState(state_));
  }

  private void applyWindowState(final WindowState state_)
  {
    assert Asserts.ensure(isOnDisplayThread());
    assert Asserts.ensure(nativeWindow != 0);
    assert Asserts.ensure(state_ != null);

    // While hidden, only the recorded state changes; applyShow applies it once the window is
    // shown.
    if (nativeWindow != 0 && isShown())
    {
      assert Asserts.ensure(isShown());

      // The previous state is captured before updateState overwrites it.
      final boolean wasFullScreen = this.state == WindowState.FULLSCREEN;
      final boolean wasMinimized = this.state == WindowState.MINIMIZED;
      final boolean wasMaximized = this.state == WindowState.MAXIMIZED;

      updateState(state_);

      // Full screen is toggled on any entry or exit, e.g. FULLSCREEN to MAXIMIZED toggles it off
      // and then zooms, since the window was not maximized.
      if ((wasFullScreen && state_ != WindowState.FULLSCREEN) ||
        (!wasFullScreen && state_ == WindowState.FULLSCREEN))
      {
        toggleFullScreen(nativeWindow);
      }

      if (wasMinimized && state_ != WindowState.MINIMIZED)
        deminiaturize(nativeWindow);

      // zoom toggles, so it is called when entering or leaving MAXIMIZED; going from MAXIMIZED to
      // MINIMIZED only miniaturizes.
      if (state_ == WindowState.MINIMIZED)
        miniaturize(nativeWindow);
      else if ((!wasMaximized && state_ == WindowState.MAXIMIZED) || wasMaximized && state_ != WindowState.MAXIMIZED)
        zoom(nativeWindow);
    }
    else
      updateState(state_);
  }

  @Override
  protected void applyShow(final boolean nowFocused)
  {
    final boolean wasMaximized = this.state == WindowState.MAXIMIZED;
    final boolean wasFullScreen = this.state == WindowState.FULLSCREEN;

    // Zooming happens before the window is shown and the full-screen toggle after it, so the
    // recorded state is replayed in that order.
    if (wasMaximized)
      zoom(nativeWindow);

    super.applyShow(nowFocused);

    if (wasFullScreen)
    {
      toggleFullScreen(nativeWindow);

      updateState(WindowState.FULLSCREEN);
    }
    else
      updateState(readState());

    if (nowFocused)
      activate(nativeWindow);
  }

  public void activate()
  {
    assert Asserts.ensure(isOnEventThread());

    invokeLater(() -> activate(nativeWindow));
  }

  public void refreshDisplay()
  {
    invokeLater(() -> bringToFront(nativeWindow));
  }

  @Override
  protected boolean wantsActivation()
  {
    assert Asserts.ensure(isOnEventThread());

    return wantsActivation;
  }

  public void setWantsActivation(final boolean wantsActivation)
  {
    assert Asserts.ensure(isOnEventThread());
    // Must be set before the window becomes visible.
    assert Asserts.ensure(!isVisible());

    this.wantsActivation = wantsActivation;
  }

  private final static native boolean isZoomed(final long nativeWindow);

  private final static native boolean isMiniaturized(final long nativeWindow);

  private final static native void zoom(final long nativeWindow);

  private final static native void miniaturize(final long nativeWindow);

  private final static native void deminiaturize(final long nativeWindow);

  private final static native void toggleFullScreen(final long nativeWindow);

  private final static native void activate(final long nativeWindow);

  private final static native void bringToFront(final long nativeWindow);

  private WindowState readState()
  {
    assert Asserts.ensure(isOnDisplayThread());
    assert Asserts.ensure(nativeWindow != 0);

    // Fallback for when assertions are disabled.
    if (nativeWindow == 0)
      return WindowState.NORMAL;

    // Zoom is checked first, so a window both zoomed and miniaturized reports MAXIMIZED.
    if (isZoomed(nativeWindow))
      return WindowState.MAXIMIZED;

    if (isMiniaturized(nativeWindow))
      return WindowState.MINIMIZED;

    return WindowState.NORMAL;
  }

  @Override
  public void setSize(final int width_, final int height_, final boolean resizable_)
  {
    setResizable(resizable_);
    resizeTo(width_, height_, true);
  }

  /**
   * The maximum stays as set before, and unbounded while none was set.
   */
  @Override
  public void setMinimumSize(final int width_, final int height_, final boolean fullscreen_)
  {
    // A stored maximum of 0 counts as unset, and Math.max keeps the maximum at least the minimum,
    // e.g. maxWidth 300 with a minimum width of 400 gives 400.
    setSizeConstraints(width_, height_, Math.max(width_, maxWidth == 0 ? Integer.MAX_VALUE : maxWidth),
      Math.max(height_, maxHeight == 0 ? Integer.MAX_VALUE : maxHeight));
  }

  @Override
  public void setFrame(final int x_, final int y_, final int width_, final int height_, final boolean hasNativeShadow, final boolean titlebar)
  {
    updatePlacement(x_, y_, width_, height_, true, true);
  }

  @Override
  public void setBounds(final int x_, final int y_, final int width_, final int height_)
  {
    updatePlacement(x_, y_, width_, height_, true, true);
  }

  /**
   * Takes effect when the native window is created.
   */
  @Override
  public void setResizable(final boolean resizable_)
  {
    assert Asserts.ensure(isOnEventThread());
    resizable = resizable_;
  }

  @Override
  public void setDragOffset(final WindowPoint position)
  {
    dragOffset = position;
  }

  public WindowPoint getDragOffset()
  {
    return dragOffset;
  }

  @Override
  public void maximize()
  {
    setWindowState(WindowState.MAXIMIZED);
  }

  @Override
  public void restore()
  {
    setWindowState(WindowState.NORMAL);
  }

  /**
   * The area above the content, between the side insets and as high as the drag height, moves the window.
   */
  @Override
  public void setDecorations(final int insetsLeft, final int insetTop, final int insetsRight, final int insetsBottom, final int dragHeight)
  {
    // The width comes from the current window width, e.g. width 800 with side insets of 10 gives
    // 780, and it never goes below 0; zIndex 0 is the area this method replaces.
    setCaptionArea(0, insetsLeft, insetTop, Math.max(0, width - insetsLeft - insetsRight), dragHeight);
  }

  /**
   * The state is the ordinal of a WindowState.
   */
  @Override
  public void setState(final int state_)
  {
    // An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
    setWindowState(WindowState.values()[state_]);
  }

  private String title;
  private WindowState state = WindowState.NORMAL;
  private final CocoaTitledWindowHandle parent;
  /**
   * A maximum of 0 means none has been set yet, which setMinimumSize reads as unbounded.
   */
  private int minWidth, minHeight, maxWidth, maxHeight;
  private int lastX, lastY;
  private boolean resizable;
  /**
   * Windows want activation unless setWantsActivation changes it before they are shown.
   */
  private boolean wantsActivation = true;
  private WindowPoint dragOffset;

}
