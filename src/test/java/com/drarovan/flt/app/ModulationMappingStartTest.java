package com.drarovan.flt.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.control_surface.proxy.DocumentDeviceNode;
import com.drarovan.flt.widget.core.device.ModulationRow;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ComponentUtil;
import unnamed.ModulationState;
import unnamed.ParameterSource3;
import unnamed.Session;

/**
 * The inspector's modulation section, made at start, lists a modulation mapping that the selected device of the document holds.
 */
class ModulationMappingStartTest {
    @Test
    void selectedDeviceShowsTheMappingItHolds() throws Exception {
        final Application application = RunningProgram.start();
        final List<String> rows = RunningProgram.onLoop(() -> {
            // The mapping is created by name and attached to the document's device chain, so the
            // chain holds it.
            final ModulationState mapping = (ModulationState) ParameterSource3.forName("device_modulation_mapping_preset").create();
            mapping.setDestinationPath("track/1/volume");
            mapping.setParent(null, application.getActiveDocument().getDeviceChain());
            final DocumentDeviceNode chain = DocumentDeviceNode.of(application.getActiveDocument().getDeviceChain());
            // Clearing first makes the next set a change even when the chain was already selected.
            Session.current().selectedDevice().setValue(null);
            Session.current().selectedDevice().setValue(chain);
            chain.getViewState().selectedTab().setValue(1); // the "by destination" tab
            // The rows are read in the same task that changed the selection and the tab.
            return ComponentUtil.findAll(application.getModulationSection().getRoot(), ModulationRow.class, true).stream()
                .map(ModulationRow::getText).toList();
        });
        assertEquals(List.of("track/1/volume"), rows);
    }
}
