/*
 * A device widget that shows an icon button next to a label set to secondary mode. The button's
 * selected property is bound to the browse target's selection setting, and pressing the button
 * dispatches a BrowserAction for the stored target through the widget's context. Instances come
 * from create, which builds the parts and then enters the widget.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.BrowserButtonModel;
import unnamed.ActionDispatcher;
import unnamed.BrowserAction;
import unnamed.ParameterSnapshot6;
import unnamed.BaseCopy;
import unnamed.Component;
import unnamed.IconButton;
import unnamed.BrowserTarget;
import unnamed.BoolSetting;
import unnamed.Invariants2;
import unnamed.LabelMode;
import unnamed.ButtonStyle;

public class HoverIconButton extends DeviceWidgetBase implements BrowserButtonModel
{
    /**
     * onEnter is called before returning, so the widget is already entered and is expected to
     * report ready.
     */
    public static HoverIconButton create(BrowserTarget browse, LabelModel hover)
    {
        HoverIconButton widget = new HoverIconButton();
        widget.initButton(browse, hover);
        widget.onEnter();
        assert (Invariants2.check(widget.isReady()));
        return widget;
    }

    protected HoverIconButton()
    {
    }

    /**
     * The base widget is set up first, then the target is stored. The button and label are stacked
     * in that order, left-aligned, wrapped with the value 3, and given background and border taken
     * from this widget's colors and metrics.
     */
    protected final void initButton(BrowserTarget browse, LabelModel hover)
    {
        super.initWidget();
        setTarget(browse);
        DeviceLabel inner = DeviceLabel.create(hover);
        inner.setMode(LabelMode.SECONDARY);
        IconButton button = IconButton.create();
        button.setIcon("browser.svg");
        button.setDescription("Hover Icon button (brighter)");
        button.setInset(0.0f);
        button.setAction((Runnable) this::openBrowser);
        button.setStyle(ButtonStyle.create());
        bind((com.drarovan.ramona.core.PropertyRef) button.selectedProperty(), (BoolSetting) browse.selectionSetting());
        ParameterSnapshot6 stack = ParameterSnapshot6.of(0, new Component[]{button, inner});
        stack.setAlignment(com.drarovan.base.geom.Alignment.LEFT);
        BaseCopy clip = BaseCopy.wrap(stack, 3);
        clip.setBackground(getColors().background());
        clip.setBorder(getMetrics().border());
        setBody(clip);
    }

    /**
     * A new BrowserAction for the current target field is created on each press.
     */
    private void openBrowser()
    {
        ActionDispatcher.dispatch(getContext(), new BrowserAction(target));
    }
}
