/*
 * Contract for applying a map of saved parameter states, merged or not, and looking up a preset by
 * identifier.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.Preset;

import java.util.Map;

public interface ParameterRegistry {

    void applyState(boolean merge, Map parametersStates);
    
    Preset findParameter(String identifier) throws InvalidPresetIdentifierException;

}
