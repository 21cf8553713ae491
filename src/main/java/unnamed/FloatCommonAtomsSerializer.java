/*
 * Format upgrade registered at version 9 for one serialized type; its migrate step renames objects
 * of that type to the constant integer value atom type.
 */
package unnamed;

public class FloatCommonAtomsSerializer extends com.drarovan.base.serial.file.FormatUpgrade {



	public FloatCommonAtomsSerializer() {
		super(9L, new com.drarovan.base.serial.TypeId[] { new com.drarovan.base.serial.TypeId(0, "float_common_atoms.constant_indexed_value_atom") });
	}

	@Override
	protected void migrate(SerialObject from, SerialObject to) {
		// Only the type is set on the target object; migrate copies nothing else.
		to.setType(new com.drarovan.base.serial.TypeId("float_common_atoms.constant_integer_value_atom"));
	}
}
