/*
 * List row for a modulation target. create builds the row, runs init and then finishInit, and
 * asserts that the widget is valid. init binds the source, places an icon and a right-aligned
 * title label in one layout, sets spacing and margins, and installs a ModulationTarget for the
 * source. A click with flags 0 in the selection area gets a ModulationListTargetHandler, and any
 * other input goes to the superclass.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.ModulationTarget;
import unnamed.TargetWidgetListener;
import unnamed.ParameterSnapshot6;
import unnamed.IconWidget;
import unnamed.ActionBase;
import unnamed.TextLabel;
import unnamed.Alignment;
import unnamed.TargetSource;
import unnamed.EventKind;
import unnamed.AreaType;
import unnamed.Invariants2;
import unnamed.TimedOffsetValue;
import unnamed.ColorConstants;

public class ModulationListTargetWidget extends BaseListWidget implements TargetWidgetListener {

    public static ModulationListTargetWidget create(TargetSource source) {
        ModulationListTargetWidget widget = new ModulationListTargetWidget();
        widget.init(source);
        widget.finishInit();
        assert Invariants2.require(widget.isValid());
        return widget;
    }

    protected ModulationListTargetWidget() {
    }

    protected final void init(TargetSource source) {
        super.initBase();
        bindSource(source);

        IconWidget icon = IconWidget.create("modulation_list_target.svg");
        // The icon's visibility is copied from the model's visible value once, at build time.
        icon.setVisible(getModel().getVisible());

        TextLabel titleLabel = TextLabel.ofTitle(source.getTitle());
        titleLabel.setAlignment(Alignment.RIGHT);
        titleLabel.setScale(0.5f);
        titleLabel.setStyle(ColorConstants.defaultColor());
        titleLabel.setColor(getRoot().getSettings().getColorScheme());

        ParameterSnapshot6 layout = ParameterSnapshot6.create();
        layout.setSpacing(0.5f);
        layout.setMode(2);
        layout.addChild(icon);
        layout.addChild(titleLabel);
        layout.setKey(2L);

        setPadding(3);
        setGap(3);
        setTopMargin(2);
        setBottomMargin(0);
        setContent(layout);

        layout.setScale(0.5f);
        setClipping(true);
        setOffset(new TimedOffsetValue(23L));
        setTarget(ModulationTarget.create(source, true));
    }

    @Override
    protected ActionBase createHandler(AreaType areaType, double x, double y, EventKind eventKind, int flags) {
        // Only a click with flags 0 in the selection area is handled here; a click with any flag
        // set, or any other area or event, falls through.
        if (areaType==AreaType.SELECTION && eventKind.equals(EventKind.CLICK) && flags == 0) {
            return new ModulationListTargetHandler(this);
        }

        return super.createHandler(areaType, x, y, eventKind, flags);
    }
}
