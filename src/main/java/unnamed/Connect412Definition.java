/*
 * Describes a controller extension to the host: its display name, vendor, model, version, fixed
 * id, required API level 18, and two MIDI inputs and two outputs. The host calls createInstance,
 * which builds a Connect412Extension tied to this definition and the given host. Auto-detection
 * registers port names only for Linux.
 */
package unnamed;

import com.drarovan.extension.api.PlatformType;
import com.drarovan.extension.controller.AutoDetectionMidiPortNamesList;
import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.ControllerExtensionDefinition;
import com.drarovan.extension.controller.api.ControllerHost;

import java.util.UUID;

public class Connect412Definition extends ControllerExtensionDefinition {
    @Override
    public String getName()
    {
       return "Examplesoft Connect 4/12";
    }

    @Override
    public String getAuthor()
    {
       return "Examplesoft";
    }

    @Override
    public String getVersion()
    {
       return "0.1";
    }

    @Override
    public UUID getId()
    {
       // Parsed once from a fixed string, so the id is the same on every run and the host can
       // recognise the extension.
       return EXTENSION_ID;
    }

    @Override
    public String getHardwareVendor()
    {
       return "Examplesoft";
    }
    
    @Override
    public String getHardwareModel()
    {
       return "Examplesoft Connect 4/12";
    }

    @Override
    public int getRequiredAPIVersion()
    {
       return 18;
    }

    @Override
    public int getNumMidiInPorts()
    {
       return 2;
    }

    @Override
    public int getNumMidiOutPorts()
    {
       return 2;
    }

    public Connect412Extension createController(ControllerHost aHost) {
        return  new Connect412Extension(this, aHost);
   }
    
    @Override
    public void listAutoDetectionMidiPortNames(AutoDetectionMidiPortNamesList list, PlatformType platformType) {
       if (platformType == PlatformType.WINDOWS){

       } else if (platformType == PlatformType.MAC) {

       } else if (platformType == PlatformType.LINUX) {
          // The first array gives the input port names and the second the output port names,
          // matching the two inputs and two outputs declared above.
          list.add(new String[]{"Drarovan MIDI MIDI 1", "Drarovan MIDI MIDI 2"}, new String[]{"Drarovan MIDI MIDI 1", "Drarovan MIDI MIDI 2"});
       }
    }

   @Override
   public ControllerExtension createInstance(ControllerHost host) {
      return createController(host);
   }


    public Connect412Definition() {
    }

    private static Connect412Definition INSTANCE = new Connect412Definition();

    private static final UUID EXTENSION_ID = UUID.fromString("2bfc401b-1509-4128-9449-461dc2866fd1");
}
