package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.ramona.core.Container;

/**
 * A bank of channels: a window of a fixed number of channels onto the items of its target, which
 * createBankTarget chooses. The channels follow the items from the scroll position on.
 */
public abstract class ChannelBankProxy extends ControlSurfaceObject {
  private final int mNumChannels;
  private final int mNumSends;
  private ChannelProxy[] mChannels;
  private BankTarget mBankTarget;
  private int mScrollPosition;
  private boolean mUseActiveChains;

  protected ChannelBankProxy(ControlSurfaceObject parent, String name, int numChannels, int numSends) {
    super(parent, name);
    // The check runs only with assertions enabled.
    assert this.check(numChannels > 0);
    this.mNumChannels = numChannels;
    this.mNumSends = numSends;
  }

  /**
   * Creates the channels; subclasses call this at the end of their constructor.
   */
  protected void initChannelProxies() {
    // mChannels is null until this runs, so setScrollPosition and targetChanged must not come
    // before it.
    this.mChannels = new ChannelProxy[this.mNumChannels];
    for (int i = 0; i < this.mNumChannels; ++i) {
      // createChannelProxy is abstract; calling it after the subclass constructor has set its
      // fields is why this runs last there.
      this.mChannels[i] = this.createChannelProxy(this.mNumSends, i, this.getPath());
    }
  }

  protected abstract ChannelProxy createChannelProxy(int numSends, int index, String parentPath);

  protected abstract Document getDocumentFromTarget(Object target);

  protected abstract BankTarget createBankTarget(Container target, boolean useActiveChains);

  public Object getChannel(int index) {
    // The index is not checked: one outside 0 to size minus 1 throws.
    return this.mChannels[index];
  }

  public int getSizeOfBank() {
    return this.mNumChannels;
  }

  public int getScrollPosition() {
    return this.mScrollPosition;
  }

  public void setScrollPosition(int position) {
    assert this.check(this.isDocumentThread());
    // Only negative positions are clamped. With 8 channels, position 10 and 12 items, channels 0
    // and 1 show items 10 and 11 and the rest show nothing.
    this.mScrollPosition = Math.max(0, position);
    this.updateChannelTargets();
  }

  /**
   * Whether the bank shows only the active chains.
   */
  public void setUseActiveChains(boolean useActiveChains) {
    assert this.check(this.isDocumentThread());
    // An unchanged flag leaves the bank target as it is.
    if (useActiveChains != this.mUseActiveChains) {
      this.mUseActiveChains = useActiveChains;
      this.targetChanged();
    }
  }

  public Document getTargetDocument() {
    Object target = this.getTarget();
    return target != null ? this.getDocumentFromTarget(target) : null;
  }

  public BankTarget getBankTarget() {
    return this.mBankTarget;
  }

  @Override
  protected void targetChanged() {
    super.targetChanged();
    Object target = this.getTarget();
    // A null target leaves no bank target, so every channel loses its target.
    this.mBankTarget = target != null ? this.createBankTarget((Container)target, this.mUseActiveChains) : null;
    this.updateChannelTargets();
  }

  private void updateChannelTargets() {
    for (int i = 0; i < this.mNumChannels; ++i) {
      this.mChannels[i].setTarget(this.mBankTarget != null ? this.mBankTarget.getItem(this.mScrollPosition + i) : null);
    }
  }
}
