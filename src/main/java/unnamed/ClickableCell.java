/*
 * Cell whose bounds come from its parent component, collapsed to zero width or height on each
 * clippable axis; a change to either clippable flag calls refreshClipping after the superclass
 * handler has run. create() runs base init, this class's init and finishInit in that order, then
 * checks consistency.
 */
package unnamed;

import com.drarovan.base.geom.Rect;

public class ClickableCell extends AbstractCell implements CellWidget {

  public static ClickableCell create() {
    ClickableCell cell = new ClickableCell();
    cell.initCell();
    cell.finishInit();
    assert (Assert.check(cell.isConsistent()));
    return cell;
  }

  protected ClickableCell() {
  }

  protected final void initCell() {
    super.initBase();
    init();
  }

  @Override
  public Rect getBounds() {
    if (horizClippable && vertClippable) {
      return new Rect();
    }
    Component p = getParentComponent();
    Rect bounds;
    // With no parent, or a parent that is not the bounds source, the result starts as an empty
    // Rect and only the zeroing below applies.
    if (p != null && isBoundsSource(p)) {
      bounds = p.getRect();
    } else {
      bounds = new Rect();
    }
    if (horizClippable) {
      bounds.setWidth(0L);
    }
    if (vertClippable) {
      bounds.setHeight(0L);
    }
    return bounds;
  }

  @Override
  protected void onHorizClippableChanged(boolean value) {
    super.onHorizClippableChanged(value);
    refreshClipping();
  }

  @Override
  protected void onVertClippableChanged(boolean value) {
    super.onVertClippableChanged(value);
    refreshClipping();
  }
}
