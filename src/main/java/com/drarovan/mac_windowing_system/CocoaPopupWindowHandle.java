/*
 * Runs a popup as a top-level window created with a null parent, at the bounds held by the base
 * class. Its setters assert the event thread and forward to the base class's placement and resize
 * methods with the animate flag set. Moves reported by the native side produce no event.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.PopupWindowHandle;

import unnamed.Asserts;

class CocoaPopupWindowHandle
  extends CocoaTopLevelWindowHandle
  implements PopupWindowHandle
{
  CocoaPopupWindowHandle(final CocoaDisplay display_, int x_, int y_, int width_, int height_)
  {
    super(display_, null, x_, y_, width_, height_);
  }

  @Override
  protected long getLayerAddress(final long parentAddress)
  {
    assert Asserts.ensure(isOnDisplayThread());

    // The address comes from the base class and the position and size from its current fields, so
    // the popup appears at the bounds given at construction or set since.
    return create(x, y, width, height, parentAddress);
  }

  private native long create(final int x, final int y, final int width, final int height, final long parentAddress);

  @Override
  public void setBounds(final int x, final int y, final int width, final int height)
  {
    assert Asserts.ensure(isOnEventThread());

    // The final true activates the window as well as animating the change.
    super.updatePlacement(x, y, width, height, true, true);
  }

  public void setPosition(int x, int y)
  {
    assert Asserts.ensure(isOnEventThread());

    super.setPosition(x, y, true);
  }

  @Override
  public void setSize(int width, int height)
  {
    assert Asserts.ensure(isOnEventThread());

    super.resizeTo(width, height, true);
  }

  /**
   * A popup larger than the maximum shrinks to it.
   */
  @Override
  public void setMaxSize(final int maxWidth, final int maxHeight)
  {
    assert Asserts.ensure(isOnEventThread());
    // Each side is clamped on its own and only when the popup exceeds the maximum, e.g. 300x50
    // with a maximum of 200x100 becomes 200x50; a smaller popup is never enlarged.
    if (width > maxWidth || height > maxHeight)
      super.resizeTo(Math.min(width, maxWidth), Math.min(height, maxHeight), true);
  }

  @Override
  protected void handleWindowMovedEvent(final int x, final int y)
  {
    // Unlike titled windows, no WindowMovedEvent is dispatched here; only the thread check runs.
    assert Asserts.ensure(isOnDisplayThread());
  }

}
