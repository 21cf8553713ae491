package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.HardwareAction;
import com.drarovan.extension.controller.api.HardwareActionBindable;
import com.drarovan.extension.controller.api.HardwareActionMatcher;
import com.drarovan.extension.controller.api.HardwareButton;
import com.drarovan.extension.controller.api.HardwareElement;
import com.drarovan.extension.controller.api.HardwareSurface;
import com.drarovan.extension.controller.api.RelativeHardwareControlBindable;
import com.drarovan.extension.controller.api.RelativeHardwareKnob;
import com.drarovan.extension.controller.api.RelativeHardwareValueMatcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The hardware surface of one controller extension: its elements by id, each action joined to the
 * matcher of the MIDI input port that triggers it.
 */
public class HardwareSurfaceProxy implements HardwareSurface {
  /**
   * A LinkedHashMap keeps the elements in creation order.
   */
  private final Map<String, Element> mElements = new LinkedHashMap<>();
  private double mPhysicalWidth;
  private double mPhysicalHeight;

  @Override
  public HardwareButton createHardwareButton(String id) {
    return this.add(new Button(id));
  }

  @Override
  public RelativeHardwareKnob createRelativeHardwareKnob(String id) {
    return this.add(new Knob(id));
  }

  private <T extends Element> T add(T element) {
    // Checked only with assertions enabled; without them a second element with the same id
    // replaces the first in the map.
    assert !this.mElements.containsKey(element.getId()) : "Duplicate hardware element " + element.getId();
    this.mElements.put(element.getId(), element);
    return element;
  }

  @Override
  public HardwareElement hardwareElementWithId(String id) {
    // Null for an unknown id.
    return this.mElements.get(id);
  }

  @Override
  public void setPhysicalSize(double width, double height) {
    this.mPhysicalWidth = width;
    this.mPhysicalHeight = height;
  }

  public double getPhysicalWidth() {
    return this.mPhysicalWidth;
  }

  public double getPhysicalHeight() {
    return this.mPhysicalHeight;
  }

  static class Element implements HardwareElement {
    private final String mId;
    private double mX;
    private double mY;
    private double mWidth;
    private double mHeight;

    Element(String id) {
      this.mId = id;
    }

    @Override
    public String getId() {
      return this.mId;
    }

    @Override
    public void setBounds(double x, double y, double width, double height) {
      this.mX = x;
      this.mY = y;
      this.mWidth = width;
      this.mHeight = height;
    }
  }

  static final class Button extends Element implements HardwareButton {
    private final Action mPressed = new Action();
    private final Action mReleased = new Action();
    private final Action mBeginTouch = new Action();
    private final Action mEndTouch = new Action();

    Button(String id) {
      super(id);
    }

    @Override
    public HardwareAction pressedAction() {
      return this.mPressed;
    }

    @Override
    public HardwareAction releasedAction() {
      return this.mReleased;
    }

    @Override
    public HardwareAction beginTouchAction() {
      return this.mBeginTouch;
    }

    @Override
    public HardwareAction endTouchAction() {
      return this.mEndTouch;
    }
  }

  static final class Knob extends Element implements RelativeHardwareKnob {
    private MidiInPort.RelativeValueMatcher mMatcher;
    private RelativeHardwareControlBindable mBinding;

    Knob(String id) {
      super(id);
    }

    @Override
    public void setAdjustValueMatcher(RelativeHardwareValueMatcher matcher) {
      // The old matcher's target is cleared, so its messages no longer reach this knob. A matcher
      // not made by MidiInPort throws ClassCastException.
      if (this.mMatcher != null) {
        this.mMatcher.mTarget = null;
      }
      this.mMatcher = (MidiInPort.RelativeValueMatcher)matcher;
      this.mMatcher.mTarget = this::adjust;
    }

    @Override
    public void setBinding(RelativeHardwareControlBindable target) {
      this.mBinding = target;
    }

    /**
     * Without a binding the turn is dropped.
     */
    private void adjust(double amount) {
      if (this.mBinding != null) {
        this.mBinding.adjust(amount);
      }
    }
  }

  static final class Action implements HardwareAction {
    private MidiInPort.ActionMatcher mMatcher;
    private HardwareActionBindable mBinding;

    @Override
    public void setActionMatcher(HardwareActionMatcher matcher) {
      // The old matcher's target is cleared, so its messages no longer reach this action. A
      // matcher not made by MidiInPort throws ClassCastException.
      if (this.mMatcher != null) {
        this.mMatcher.mTarget = null;
      }
      this.mMatcher = (MidiInPort.ActionMatcher)matcher;
      this.mMatcher.mTarget = this::invoke;
    }

    @Override
    public void setBinding(HardwareActionBindable target) {
      this.mBinding = target;
    }

    /**
     * Without a binding the action is dropped.
     */
    private void invoke() {
      if (this.mBinding != null) {
        this.mBinding.invoke();
      }
    }
  }
}
