package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.base.serial.file.MissingMetaDataValueException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PresetDocument2Test
{
    /** The content of a preset: a managed object holding file nodes. */
    static final class PresetContent extends ManagedObject
    {
        /**
         * Adopts each file so it becomes a child of the content, in call order.
         */
        FileNode addFile(final String label, final boolean recording)
        {
            final FileNode file = new FileNode();
            file.setLabel(label);
            file.setRecording(recording);
            adopt(file);
            return file;
        }
    }

    @Test
    void loadAndPrepareAddsTheFilesAsPagesWithClearedLabels()
    {
        final PresetContent content = new PresetContent();
        final FileNode kick = content.addFile("kick", false);
        final FileNode snare = content.addFile("snare", false);

        // Loading and preparing takes the files as pages in adoption order and clears their
        // labels.
        final PresetDocument2 preset = PresetDocument2.loadAndPrepare(content);

        assertEquals(java.util.List.of(kick, snare), preset.getPages());
        // The label is cleared to the empty string.
        assertEquals("", kick.getLabel());
        // The preset keeps the given content as its managed object.
        assertSame(content, preset.getManagedObject());
    }

    @Test
    void aPresetWhoseFilesAreBeingRecordedIsRefused()
    {
        final PresetContent content = new PresetContent();
        // A single recording file is enough to make loading fail.
        content.addFile("take", true);

        // Only load is used here, so the refusal happens while loading, not while preparing.
        final DocumentLoadException e = assertThrows(DocumentLoadException.class, () -> PresetDocument2.load(content));
        assertEquals("Files are being recorded", e.getMessage());
    }

    @Test
    void invalidMetadataLeavesTheStoredMetadataIntact() throws Exception
    {
        final PresetDocument2 preset = PresetDocument2.load(new PresetContent());
        // Defines a "creator" entry; an empty map later lacks it and is refused.
        preset.metaDataSpec.define("creator", String.class, null, true);
        final Map valid = new HashMap();
        valid.put("creator", "me");
        // Raw maps are what setMetadata accepts in this test.
        preset.setMetadata(valid);

        // Rejected metadata must not replace what was stored before.
        assertThrows(MissingMetaDataValueException.class, () -> preset.setMetadata(new HashMap()));
        assertEquals("me", preset.getMetadata().get("creator"));
    }
}
