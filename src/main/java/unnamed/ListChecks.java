/*
 * Reports whether every device state in a list is available.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceState;

import java.util.Iterator;
import java.util.List;

public final class ListChecks {

    public static boolean allAvailable(List<? extends DeviceState> states) {
        boolean ret = true;
        Iterator availability= states.iterator();
        DeviceState state;
        // Returns false at the first unavailable state and true once the iterator runs out, so an
        // empty list yields true.
        do{
            if (!availability.hasNext()) {
                return ret;
            }
            state=(DeviceState)availability.next();
        } while (state.isAvailable());
        return false;
    }

}
