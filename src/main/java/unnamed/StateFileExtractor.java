/*
 * Extracts zip entries, sending those under plugin-states/ into the application's plugin state
 * directory and passing every other entry to the subclass's handleEntry. A canonical-path check
 * keeps state entries inside that directory. Each state file is written under a per-file lock
 * taken from a static pool shared by all instances, and it is skipped when the file already
 * exists.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class StateFileExtractor extends ZipEntryHandler
{
    public static final LockPool ioLocks = new LockPool(10);

    @Override
    public void extractEntry(ZipInputStream zipIs, TargetFile baseFile, ZipEntry zipEntry,
            byte[] zipBody) throws IOException
    {
        String entryName = zipEntry.getName();
        if (entryName.startsWith("plugin-states/"))
        {
            String relativePath = entryName.substring("plugin-states/".length());
            File stateDir = new File(AppDirectories.getPluginStateDirectory(), ".");
            File file = new File(AppDirectories.getPluginStateDirectory(), relativePath);
            // An entry such as plugin-states/../x resolves outside the state directory after
            // canonicalisation, so it is rejected before anything is written.
            if (!isWithin(stateDir, file))
                throw new IOException("Zip entry outside of plugin state directory: " + entryName);

            try
            {
                ioLocks.runLocked(file,
                        () -> extractStateFile(zipIs, zipEntry, zipBody, file));
            }
            catch (Exception e)
            {
                // runLocked can throw Exception. An IOException from writing passes through
                // unchanged; anything else is wrapped in an unchecked exception.
                assert Invariants.check(e instanceof IOException);
                if (e instanceof IOException)
                    throw (IOException) e;
                throw new IllegalStateException(e);
            }
        }
        else
        {
            handleEntry(zipIs, baseFile, zipEntry, zipBody);
        }
    }

    private static boolean isWithin(File dir, File file) throws IOException
    {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Appending the separator stops a sibling such as /data/states2 from matching
        // /data/states, while the equality test still admits the directory itself.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    // Writes the state file only if it does not exist yet.
    private void extractStateFile(ZipInputStream zipIs, ZipEntry zipEntry,
            byte[] zipBody, File file) throws IOException
    {
        if (!file.isFile())
            writeEntry(zipIs, zipEntry, zipBody, TargetFile.of(file));
    }

    protected abstract void handleEntry(ZipInputStream zipIs, TargetFile baseFile, ZipEntry zipEntry,
            byte[] zipBody) throws IOException;
}
