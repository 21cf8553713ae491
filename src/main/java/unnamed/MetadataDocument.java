package unnamed;

import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.Map;
import java.util.Set;

/**
 * A document that carries metadata and tags.
 */
public interface MetadataDocument {

    Map getMetadata();

    void setMetadata(Map params) throws InvalidMetaDataValueException, MissingMetaDataValueException;

    void applyTags(Set tags);
}
