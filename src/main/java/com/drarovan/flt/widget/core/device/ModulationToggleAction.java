/*
 * Action that flips the enabled state of its owner's modulation on each activation and shows a
 * fixed localized tooltip.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.InputEvent;
import unnamed.Strings;
import unnamed.ActionBase;
import unnamed.EventKind;

class ModulationToggleAction extends ActionBase {

    final ModulationMappingWidget owner;

    ModulationToggleAction(ModulationMappingWidget widget) {
        owner = widget;
    }

    @Override
    public void onActivate(InputEvent inputEvent) {
        // Reads the state and then writes its inverse, so two activations restore the original
        // state.
        owner.modulation.setEnabled(!owner.modulation.isEnabled());
    }

    @Override
    public String getTooltip(double x, double y, EventKind eventKind) {
        return Strings.get("mouse.modulation_mapping.toggle_modulation_enable.desc");
    }

}
