package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.serial.ClassId;
import com.drarovan.base.serial.PropertyId;
import com.drarovan.base.serial.file.MissingPropertyElementException;

import org.junit.jupiter.api.Test;

class SampleFileSchemaTest
{
    /**
     * The class id every test migrates; old and upgraded elements both use it.
     */
    private static final ClassId SAMPLE = new ClassId(63, "float_core.sample_reference");

    @Test
    void anOldSampleReferenceGetsItsChecksumGroupedAndAName() throws Exception
    {
        final SampleFileSchema schema = new SampleFileSchema();
        final ObjectElement old = new ObjectElement(SAMPLE);
        old.addProperty(new StringPropertyElement(new PropertyId("checksum"), "3f2a"));

        // The schema applies to version 25 and not to 26.
        assertTrue(schema.appliesTo(25L, SAMPLE));
        assertFalse(schema.appliesTo(26L, SAMPLE));
        // migrate returns an upgraded element and leaves the input as it was.
        final ObjectElement upgraded = schema.migrate(old);

        final ObjectElement group = ((ObjectPropertyElement) upgraded.getProperty(new PropertyId("checksum"))).getValue();
        // The plain checksum string is wrapped in a file_checksum object under the same property
        // id.
        assertEquals("float_core.file_checksum", group.getClassId().getName());
        assertEquals("3f2a", ((StringPropertyElement) group.getProperty(new PropertyId("checksum"))).getValue());
        // A missing name is filled in as "Unnamed sample".
        assertEquals("Unnamed sample", ((StringPropertyElement) upgraded.getProperty(new PropertyId("name"))).getValue());
        // The original still holds the plain string, so migration did not change it in place.
        assertTrue(old.getProperty(new PropertyId("checksum")) instanceof StringPropertyElement);
    }

    @Test
    void aSampleReferenceWithoutChecksumIsRefused()
    {
        // A sample reference without a checksum cannot be migrated and is refused.
        assertThrows(MissingPropertyElementException.class, () -> new SampleFileSchema().migrate(new ObjectElement(SAMPLE)));
    }
}
