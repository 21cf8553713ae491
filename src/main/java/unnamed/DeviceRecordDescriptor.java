package unnamed;

import java.util.Map;
import java.util.UUID;

/**
 * Describes a device read from native memory, for the object that lists it.
 */
public class DeviceRecordDescriptor extends Descriptor {
    private final PropertyOwner parent;
    private final String id;
    private final String name;
    private final DeviceType deviceType;
    /**
     * Stored apart from deviceType; nothing here ties the bits of the mask to the type's bit
     * index.
     */
    private final int typeMask;
    private final String displayName;
    private final UUID uuid;
    private final Map<String, String> settings;

    /**
     * Package-private, so only this package creates descriptors. The settings map is kept by
     * reference, not copied, so later changes made by the caller show through getSettings.
     */
    DeviceRecordDescriptor(final PropertyOwner parent, final String id, final String name, final DeviceType deviceType,
            final int typeMask, final String displayName, final UUID uuid, final Map<String, String> settings) {
        // Descriptors of devices belong to no user.
        super(0L);
        this.parent = parent;
        this.id = id;
        this.name = name;
        this.deviceType = deviceType;
        this.typeMask = typeMask;
        this.displayName = displayName;
        this.uuid = uuid;
        this.settings = settings;
    }

    public PropertyOwner getParent() {
        return parent;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public int getTypeMask() {
        return typeMask;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Map<String, String> getSettings() {
        return settings;
    }
}
