/*
 * Device widget base that offers a hotswap button and keeps several of its properties bound to the
 * owner. onAttach binds visible, selectable and focused to owner values, and onDetach unbinds
 * visible and selectable before the superclass detach runs. Changes to locked, enabled and
 * expanded call refresh, while changes to visible and selectable call the abstract onStateChanged.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.HotswapAware;
import unnamed.PopupActions;
import unnamed.PopupOptions;
import unnamed.ComponentGroup;
import unnamed.DragHandle;
import unnamed.Strings;
import unnamed.Component;
import unnamed.ButtonBuilder;
import unnamed.PopupToggle;
import unnamed.EventKind;
import unnamed.DragContext;
import unnamed.WidgetOwner;
import unnamed.Palette;

public abstract class HotswapDeviceWidget extends AbstractDeviceWidget2 implements HotswapAware {

    protected HotswapDeviceWidget() {
    }

    /**
     * Clears state before the owner is set, then binds the pinned property to the owner's device.
     */
    protected final void bindOwner(WidgetOwner ai) {
        super.clearState();
        setOwner(ai);
        bindProperty(pinnedProperty(), ai.getDevice());
    }

    @Override
    protected DragHandle createHandle(double x, double y, EventKind type, DragContext dragContext) {
        return null;
    }

    /**
     * An embedded owner makes the widget non-interactive even when the superclass would allow
     * interaction.
     */
    @Override
    protected boolean isInteractive() {
        return super.isInteractive() && !owner.isEmbedded();
    }

    protected void refresh() {}

    @Override
    protected void onLockedChanged(boolean value) {
        super.onLockedChanged(value);
        refresh();
    }

    @Override
    protected void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        refresh();
    }

    @Override
    protected void onExpandedChanged(boolean value) {
        super.onExpandedChanged(value);
        refresh();
    }

    @Override
    protected void onVisibleChanged(boolean value) {
        super.onVisibleChanged(value);
        onStateChanged();
    }

    @Override
    protected void onSelectableChanged(boolean value) {
        super.onSelectableChanged(value);
        onStateChanged();
    }

    protected abstract void onStateChanged();

    @Override
    protected void onAttach(WidgetOwner ownerRef) {
        super.onAttach(ownerRef);
        bindProperty(visibleProperty(), VisibilityHelper.fromOwner(ownerRef));
        bindProperty(selectableProperty(), ownerRef.getSelectableValue());
        bindProperty(focusedProperty(), ownerRef.getFocusedValue());
    }

    @Override
    protected void onDetach(WidgetOwner ownerRef) {
        unbindProperty(visibleProperty());
        unbindProperty(selectableProperty());
        super.onDetach(ownerRef);
    }

    /**
     * Returns null when there is no owner, or when the owner is embedded and not draggable. For
     * example, an embedded but draggable owner still gets a button. The result is a group with a
     * click handler and a popup toggle, and the group's enabled state follows the owner's visible
     * value.
     */
    public Component createHotswapButton() {
        WidgetOwner owner = getOwner();
        if (owner!=null) {
            boolean draggable = owner.isDraggable();
            if (!owner.isEmbedded() || draggable) {
                ComponentGroup group = ComponentGroup.create();
                group.addHandler(new HotswapClickHandler(this));
                PopupToggle toggle = createPopupToggle();
                // The lambda reads the owner field when it is clicked, not the local owner
                // variable above, which shadows that field.
                toggle.setAction(() -> PopupActions.show(getAnchor(), new PopupOptions(HotswapDeviceWidget.this.owner)));
                group.add(toggle);
                bindProperty(group.getEnabledProperty(), owner.getVisibleValue());
                return group;
            }
        }
        return null;
    }

    private PopupToggle createPopupToggle() {
        ButtonBuilder button = ButtonBuilder.create();
        button.setIcon("hotswap.svg");
        button.setLabel("Bubble Popup Toggle");
        button.setStyle(Palette.ACCENT);
        button.setHoverStyle(Palette.ACCENT);
        button.setTooltip(Strings.get("popup_browser.device_hotswap.click"));
        return button;
    }
    @Override
    public boolean canHotswap() {
        return true;
    }

    public void onClick() {
    }

    /**
     * Accepts every point, regardless of coordinates.
     */
    public boolean acceptsPoint(double x, double y) {
        return true;
    }
}
