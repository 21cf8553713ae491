package unnamed;

import java.util.Map;
import java.util.UUID;

/**
 * Creates the descriptors of devices read from native memory.
 */
public final class DescriptorFactory {

    private DescriptorFactory() {
    }

    public static Descriptor create(final PropertyOwner parent, final String id, final String name, final DeviceType deviceType,
            final int typeMask, final String displayName, final UUID uuid, final Map<String, String> settings) {
        // Always a new device record descriptor per call; the declared type hides which subclass
        // callers get.
        return new DeviceRecordDescriptor(parent, id, name, deviceType, typeMask, displayName, uuid, settings);
    }
}
