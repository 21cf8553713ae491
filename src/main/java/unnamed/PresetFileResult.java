/*
 * Schema singleton for a preset file result record. It adds a device-id UUID field and a
 * device-category string field to the base fields, and it creates PresetFileRecord nodes. Field
 * access is chosen by field number: string numbers 5013, 5014 and 7050 reach the preset name, path
 * and category, and UUID number 6107 reaches the device id. Any other number goes to the base
 * class. Overloads that take a Record or DataObject cast it to PresetFileRecord and forward to the
 * typed versions. The two field descriptors are built on first request and cached in static
 * fields.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DataObject;

import java.util.List;
import java.util.UUID;

public class PresetFileResult extends SchemaBase {
    /**
     * Assigned in the static initializer, which also resets the cached field descriptors.
     */
    public static final PresetFileResult INSTANCE;

    private static UuidField deviceIdParameter;
    private static StringField deviceCategoryParameter;

    private PresetFileResult() {
        super("drarovan_preset_file_result", 1666);
    }

    @Override
    public void init() {
        registerPrimitives(SchemaBase.FIELDS);
    }

    @Override
    protected void registerFields(List fields) {
        super.registerFields(fields);
        registerFields(getDeviceIdParameter(), fields);
        registerFields(getDeviceCategoryParameter(), fields);
    }

    @Override
    public void registerArrays() {
        super.registerArrays();
    }

    @Override
    public Class getRecordClass() {
        return PresetFileRecord.class;
    }

    protected PresetFileRecord createResult() {
        return new PresetFileRecord();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    public UuidField getDeviceIdParameter() {
        if (deviceIdParameter == null) {
            // Built once and cached; its number matches the 6107 cases in the UUID accessors.
            deviceIdParameter = new UuidField("device_id", 6107, INSTANCE, null, 264);
        }
        assert FloatLibrary.checkVersion(deviceIdParameter != null);
        return deviceIdParameter;
    }

    public StringField getDeviceCategoryParameter() {
        if (deviceCategoryParameter == null) {
            // The length bounds run from 0 to Integer.MAX_VALUE, and number 7050 matches the
            // category case in the string accessors.
            deviceCategoryParameter = new StringField("device_category", 7050, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        assert FloatLibrary.checkVersion(deviceCategoryParameter != null);
        return deviceCategoryParameter;
    }

    protected void setStringField(PresetFileRecord container, int fieldNumber, String value) {
        assert FloatLibrary.checkVersion(container != null);
        assert FloatLibrary.checkVersion(fieldNumber != 0);
        // A matched number returns at once; only unmatched numbers reach the base class.
        switch(fieldNumber) {
            case 5013: {
                container.presetName = value;

                return;
            }
            case 5014: {
                container.presetPath = value;

                return;
            }
            case 7050: {
                container.deviceCategory = value;

                return;
            }
        }
        super.setStringField(container, fieldNumber, value);

    }

    public String getStringField(PresetFileRecord container, int fieldNumber) {
        assert FloatLibrary.checkVersion(container != null);
        assert FloatLibrary.checkVersion(fieldNumber != 0);
        switch(fieldNumber) {
            case 5013: {
                return container.getPresetName();
            }
            case 5014: {
                return container.getPresetPath();
            }
            case 7050: {
                return container.getDeviceCategory();
            }
        }
        return super.getStringField((Record) container, fieldNumber);
    }

    protected void setUuidField(PresetFileRecord container, int fieldNumber, UUID value) {
        assert FloatLibrary.checkVersion(container != null);
        assert FloatLibrary.checkVersion(fieldNumber != 0);
        switch(fieldNumber) {
            case 6107: {
                container.deviceId = value;

                return;
            }
        }
        super.setUuidField(container, fieldNumber, value);

    }

    public UUID getUuidField(PresetFileRecord container, int fieldNumber) {
        assert FloatLibrary.checkVersion(container != null);
        assert FloatLibrary.checkVersion(fieldNumber != 0);
        switch(fieldNumber) {
            case 6107: {
                return container.getDeviceId();
            }
        }
        return super.getUuidField(container, fieldNumber);
    }

    @Override
    public String getStringField(Record container, int fieldNumber) {
        // Casting throws ClassCastException for any container that is not a PresetFileRecord.
        return this.getStringField((PresetFileRecord) container, fieldNumber);
    }

    @Override
    protected void setStringField(Record container, int fieldNumber, String value) {
        this.setStringField((PresetFileRecord) container, fieldNumber, value);
    }

    @Override
    protected void setUuidField(DataObject container, int fieldNumber, UUID value) {
        this.setUuidField((PresetFileRecord) container, fieldNumber, value);
    }

    @Override
    public UUID getUuidField(DataObject container, int fieldNumber) {
        return this.getUuidField((PresetFileRecord) container, fieldNumber);
    }

    @Override
    protected void setStringField(DataObject container, int fieldNumber, String value) {
        this.setStringField((PresetFileRecord) container, fieldNumber, value);
    }

    @Override
    public String getStringField(DataObject container, int fieldNumber) {
        return this.getStringField((PresetFileRecord) container, fieldNumber);
    }

    @Override
    protected AbstractNode createNode() {
        return this.createResult();
    }
    static {
        INSTANCE = new PresetFileResult();
        // These run after INSTANCE is constructed, leaving both descriptors for the getters to
        // create on demand.
        deviceIdParameter = null;
        deviceCategoryParameter = null;
    }
}
