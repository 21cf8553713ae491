/*
 * Callbacks for changes, connection and removal of a master; each default does nothing, so
 * implementers override only the ones they need.
 */
package com.drarovan.flt.document.core.master;

import com.drarovan.ramona.core.Container;

import unnamed.Checks;
import unnamed.ConnectionState;

public interface MasterListener extends Container {
    default void onMasterChanged( AutomationSettings master) {
    }

    default void onMasterConnected( AutomationSettings master) {
        // When assertions are enabled, this checks that the master already reports CONNECTED at
        // the time of the call.
        assert Checks.isTrue(master.getConnectionState() == ConnectionState.CONNECTED);

    }

    default void onMasterRemoved( AutomationSettings master) {
    }
}
