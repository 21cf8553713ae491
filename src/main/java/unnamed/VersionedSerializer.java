/*
 * A migration step whose constructor gives FileMigration a numeric key and two type ids; migrate
 * adds two serial ids to the target schema.
 */
package unnamed;

import com.drarovan.base.serial.SerialId;
import com.drarovan.base.serial.TypeId;
import com.drarovan.base.serial.file.FileMigration;

public class VersionedSerializer extends FileMigration {

  public VersionedSerializer() {
    super(1511284136001L, new TypeId[] {
        new TypeId(1124), new TypeId(1125),});
  }

  @Override
  protected void migrate(final SerialSchema source,
                        final SerialSchema target) {
    target.add(new SerialId(4429));
    target.add(new SerialId(3696));
  }
}
