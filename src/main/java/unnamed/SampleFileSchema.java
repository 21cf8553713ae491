/*
 * Migrates a serialized object tree by wrapping its checksum property in a new object and adding a
 * name property. migrate takes the "checksum" property off targetRoot and places it inside a new
 * ObjectElement of class 482. It sets that object back on the root under a "checksum" id numbered
 * 1299, then adds a "name" string set to "Unnamed sample". The constructor hands the base class
 * the number 26 and two class ids.
 */
package unnamed;

import com.drarovan.base.serial.ClassId;
import com.drarovan.base.serial.PropertyId;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.SchemaMigration;

public class SampleFileSchema extends SchemaMigration
{
    // Moves the checksum property into its own file checksum object and adds a default name.
    @Override
    protected void migrate(ObjectElement sourceRoot, ObjectElement targetRoot) throws IncorrectPropertyElementTypeException, MissingPropertyElementException {
        // Declared to throw MissingPropertyElementException and
        // IncorrectPropertyElementTypeException, so the migration stops here before the tree is
        // changed.
        PropertyElement checksum = requireProperty(targetRoot, new PropertyId("checksum"));
        ObjectElement group = new ObjectElement(new ClassId(482, "float_core.file_checksum"));
        // The property is detached from the root before being added to the group, so it has
        // exactly one parent.
        targetRoot.removeProperty(checksum);
        group.addProperty(checksum);
        // The wrapper reuses the name "checksum" under its own id, so the root's checksum now
        // refers to the new object instead of the raw property.
        targetRoot.setObjectProperty(new PropertyId("checksum", 1299), group);
        targetRoot.addProperty(new StringPropertyElement(new PropertyId("name", 1298), "Unnamed sample"));
    }

    public SampleFileSchema() {
        super(26L, new ClassId[]{new ClassId(19, "float_core.file_reference"), new ClassId(63, "float_core.sample_reference")});
    }
}
