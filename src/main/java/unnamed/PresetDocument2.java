/*
 * Loads a preset document from a ManagedObject. load creates an empty instance, runs initialize
 * and then afterLoad. initialize walks the object's FileNode tree with a PresetLoadVisitor that
 * fills a NodeRegistry and can report active recording. It then loads the document and adds every
 * collected node. Metadata lives in a map that is validated on set and filled with defaults on
 * get.
 */
package unnamed;

import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PresetDocument2 extends DocumentBase implements MetadataDocument {
    private final Map metadata;
    private com.drarovan.flt.document.core.master.device.DeviceSlot device;
    private ManagedObject managedObject;

    /**
     * Protected, so instances normally come from the static load methods, which run initialize
     * before afterLoad.
     */
    protected PresetDocument2() {
        this.metadata = new HashMap();
    }

    public static PresetDocument2 load(final ManagedObject managedObject, final com.drarovan.flt.document.core.master.device.DeviceSlot parent) throws DocumentLoadException {
        final PresetDocument2 presetDocument = new PresetDocument2();
        presetDocument.initialize(managedObject, parent);
        presetDocument.afterLoad();
        // Checked only when assertions are enabled, confirming that initialize and afterLoad left
        // the document loaded.
        assert CoreChecks.check(presetDocument.isLoaded());
        return presetDocument;
    }

    public static PresetDocument2 load(final ManagedObject managedObject) throws DocumentLoadException {
        // Without a parent device, getDeviceRef and getDeviceSource return null.
        return load(managedObject, null);
    }

    public static PresetDocument2 loadAndPrepare(final ManagedObject managedObject) {
        try {
            final PresetDocument2 preset = load(managedObject);
            final List<com.drarovan.flt.document.core.master.MasterObject> pages = preset.getPages();
            for (final com.drarovan.flt.document.core.master.MasterObject page : pages) {
                // Every page's label is set to the empty string before the preset is returned.
                page.setLabel("");
            }
            return preset;
        }
        catch (DocumentLoadException e) {
            // The checked DocumentLoadException is wrapped in an unchecked one, so callers of
            // loadAndPrepare need not declare it.
            throw new IllegalStateException(e);
        }
    }

    protected final void initialize(final ManagedObject managedObject, final com.drarovan.flt.document.core.master.device.DeviceSlot parent) throws DocumentLoadException {
        // Base document setup runs before any field is set or any node is added.
        super.initDocument();

        this.device = parent;
        this.managedObject = managedObject;

        final com.drarovan.flt.document.core.master.NodeRegistry modifiable = com.drarovan.flt.document.core.master.NodeRegistry.create();
        // A one-element array lets the visitor pass a flag back. If it is true after the walk,
        // loading stops with DocumentLoadException before loadFrom runs or any node is added.
        final boolean[] isRecording = new boolean[1];
        com.drarovan.ramona.core.Traversal.visit(managedObject, FileNode.class, null, new PresetLoadVisitor(this, isRecording, modifiable));
        if (isRecording[0]) {
            throw new DocumentLoadException("Files are being recorded");
        }
        this.loadFrom(managedObject);
        // The registry's nodes are copied once. Every node is marked unregistered before the first
        // is added, and both loops use that copy.
        final List allNodes = new ArrayList(modifiable.getNodes());
        for (final com.drarovan.flt.document.core.master.MasterObject id : (List<com.drarovan.flt.document.core.master.MasterObject>) allNodes) {
            modifiable.setRegistered(id, false);
        }
        for (final com.drarovan.flt.document.core.master.MasterObject id : (List<com.drarovan.flt.document.core.master.MasterObject>) allNodes) {
            this.addNode(id);
        }
    }

    /** The object the preset was loaded from. */
    public ManagedObject getManagedObject() {
        return managedObject;
    }

    public PresetHeader getHeader() {
        return PresetHeader.getInstance();
    }

    @Override
    public String getTypeName() {
        return "preset";
    }

    public com.drarovan.flt.document.file.PresetFileFormat getFileType() {
        return com.drarovan.flt.document.file.FileFormat.preset();
    }

    @Override
    public Map getMetadata() {
        // Defaults are written into the stored map on every call, and the same map object is
        // returned, so the caller's changes alter the document.
        metaDataSpec.applyDefaults(this.metadata);
        return this.metadata;
    }

    @Override
    public void setMetadata(final Map params) throws InvalidMetaDataValueException, MissingMetaDataValueException {
        // Validation runs before clear, and only validate can throw the declared checked
        // exceptions, so an invalid map leaves the old metadata as it was.
        metaDataSpec.validate(params);
        this.metadata.clear();
        this.metadata.putAll(params);
    }

    @Override
    public void applyTags(final Set tags) {
        this.getTagSet().setTags(tags);
    }

    public com.drarovan.flt.document.core.master.device.DeviceSlot getDeviceRef() {
        return this.device;
    }

    @Override
    public DocumentHeader getHeaderInfo() {
        return this.getHeader();
    }
    
    @Override
    public com.drarovan.flt.document.file.FileFormat getFileFormat() {
        return this.getFileType();
    }
    
    @Override
    public DeviceSource getDeviceSource() {
        return this.getDeviceRef();
    }
}
