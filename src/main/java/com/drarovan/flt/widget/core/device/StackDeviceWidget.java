/*
 * Row widget showing a device. create runs init and then finishInit, and asserts that the widget
 * is valid. init binds the device, builds a half-scale device view and a right-aligned name label,
 * stacks the label and then the view in one layout, and sets padding, margins, clipping and
 * offset. For a device of type STACK_SPREAD, configure also sets a stack icon and binds the
 * widget's key target to the stack reference. A click with flags 0 in the selection area gets a
 * ModulationToggleHandler.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.ramona.core.Event;

import unnamed.ValueKey;
import unnamed.StackFacet;
import unnamed.DeviceWidgetListener;
import unnamed.ParameterSnapshot6;
import unnamed.ActionBase;
import unnamed.TextLabel;
import unnamed.Alignment;
import unnamed.EventKind;
import unnamed.AreaType;
import unnamed.StackItem;
import unnamed.DeviceRef;
import unnamed.Invariants2;
import unnamed.TimedOffsetValue;
import unnamed.Spacing;
import unnamed.ColorConstants;

public class StackDeviceWidget extends BaseWidget implements DeviceWidgetListener {

    public static StackDeviceWidget create(DeviceRef device) {
        StackDeviceWidget widget = new StackDeviceWidget();
        widget.init(device);
        widget.finishInit();
        assert Invariants2.require(widget.isValid());
        return widget;
    }

    protected StackDeviceWidget() {
    }

    protected final void init(DeviceRef device) {
        super.initBase();
        bindDevice(device);

        DeviceView deviceView = DeviceView.create(device);
        deviceView.setScale(0.5f);
        deviceView.setFocusable(false);
        deviceView.setSlot(0);
        deviceView.setContentOffset(new TimedOffsetValue(19L));
        // configure runs after the view's scale, slot and offset are set, and before its style is
        // set to no spacing.
        configure(deviceView);
        deviceView.setStyle(Spacing.none());

        TextLabel nameLabel = TextLabel.of(device.getName());
        nameLabel.setAlignment(Alignment.RIGHT);
        nameLabel.setScale(0.5f);
        nameLabel.setStyle(ColorConstants.defaultColor());
        nameLabel.setColor(getRoot().getSettings().getColorScheme());

        ParameterSnapshot6 layout = ParameterSnapshot6.create();
        layout.setMode(3);
        layout.addChild(nameLabel);
        layout.setKey(3L);
        layout.addChild(deviceView);
        layout.setScale(0.5f);

        setPadding(7);
        setGap(7);
        setTopMargin(0);
        setBottomMargin(0);
        setContent(layout);

        setClipping(true);
        setOffset(new TimedOffsetValue(23L));
    }

    @Override
    protected ActionBase createHandler(AreaType areaType, double x, double y, EventKind eventKind, int flags) {
        if (areaType==AreaType.SELECTION && eventKind.equals(EventKind.CLICK) && flags == 0) {
            return new ModulationToggleHandler(this);
        }
        return super.createHandler(areaType, x, y, eventKind, flags);
    }

    /**
     * Only STACK_SPREAD devices are changed. The stack reference comes from the device's
     * StackFacet when it has one, otherwise from its parent if that parent is a StackItem. With
     * neither, only the icon is set.
     */
    private void configure(DeviceView deviceView) {
        DeviceRef device = deviceView.getDeviceRef();
        if (device.getTypeId().equals("STACK_SPREAD")) {
            deviceView.getContext().setIcon("device/Stack.svg");
            final StackFacet stackFacet = (StackFacet) device.getFacet(StackFacet.class);
            if (stackFacet != null) {
                Event stackRef = stackFacet.getStackRef();
                bindKey(getKeyTarget(), new ValueKey(stackRef, 1));
            } else if (device.getParent() instanceof StackItem) {
                StackItem stackItem = (StackItem) device.getParent();
                Event stackRef = stackItem.getStackRef();
                bindKey(getKeyTarget(), new ValueKey(stackRef, 1));
            }
        }
    }

}
