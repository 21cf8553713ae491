/*
 * Adds two independent boolean flags to the inherited device state, each with a plain getter and
 * setter, both false until set.
 */
package unnamed;

public class ToggleSettings extends com.drarovan.flt.document.core.master.device.DeviceState {
    private boolean enabled;
    private boolean active;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
