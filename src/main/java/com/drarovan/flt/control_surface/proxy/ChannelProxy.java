package com.drarovan.flt.control_surface.proxy;

/**
 * A channel of a bank as an extension sees it: it follows the program object at its place in the
 * bank (its target), or nothing when the bank has no item there.
 */
public class ChannelProxy extends ControlSurfaceObject {
  private final int mIndex;
  private final int mNumSends;

  protected ChannelProxy(ControlSurfaceObject bank, String path, int index, int numSends) {
    // The name is the text after the last '/', for example "3" for "bank/3", or the whole path
    // when it holds no '/'.
    super(bank, path.substring(path.lastIndexOf('/') + 1));
    this.mIndex = index;
    this.mNumSends = numSends;
  }

  /**
   * The channel's place in its bank.
   */
  public int getIndex() {
    return this.mIndex;
  }

  public int getNumSends() {
    return this.mNumSends;
  }

  public boolean exists() {
    // This is false while the bank has no item at this channel's place.
    return this.getTarget() != null;
  }
}
