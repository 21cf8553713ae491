package unnamed;

import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.Map;
import java.util.Set;

/**
 * A document that carries metadata and tags, read from a file with a header and a format, and
 * the device source it was saved from.
 */
public interface MetadataDocument {

    Map getMetadata();

    /**
     * Missing or wrongly typed values are rejected with the declared exceptions.
     */
    void setMetadata(Map params) throws InvalidMetaDataValueException, MissingMetaDataValueException;

    void applyTags(Set tags);

    DocumentHeader getHeaderInfo();

    /**
     * The file format type comes from com.drarovan.flt.document.file.
     */
    com.drarovan.flt.document.file.FileFormat getFileFormat();

    DeviceSource getDeviceSource();
}
