package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks an archive into its base folder; plug-in states in it go to the plug-in state folder.
 */
public class ArchiveExtractor extends StateFileExtractor
{
    @Override
    protected void handleEntry(ZipInputStream zipIs, TargetFile baseFile, ZipEntry zipEntry, byte[] zipBody)
            throws IOException
    {
        // Canonical paths resolve ".." and links, so the check compares real locations.
        final File base = baseFile.getFile().getCanonicalFile();
        final TargetFile target = baseFile.resolve(zipEntry.getName());
        // Refuses entries that land outside the base folder; the trailing separator keeps a
        // sibling such as base-old from matching.
        if (!target.getFile().getCanonicalPath().startsWith(base.getPath() + File.separator))
            throw new IOException("Zip entry outside of " + base + ": " + zipEntry.getName());
        writeEntry(zipIs, zipEntry, zipBody, target);
    }
}
