package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip stream entry by entry; subclasses decide where each entry goes.
 */
public abstract class ZipEntryHandler
{
    /**
     * Reads every entry of the zip and hands it to {@link #extractEntry}; the body is read first, so handlers
     * get it whole.
     */
    public void extract(InputStream in, TargetFile baseFile) throws IOException
    {
        // Closing the zip stream also closes the given input stream.
        try (ZipInputStream zipIs = new ZipInputStream(in))
        {
            ZipEntry entry;
            while ((entry = zipIs.getNextEntry()) != null)
            {
                // Directory entries get null as their body. File bodies are read whole into
                // memory, so a large entry needs heap to match.
                final byte[] body = entry.isDirectory() ? null : zipIs.readAllBytes();
                // The body is already read, so zipIs stands at the entry's end when the handler
                // gets it.
                extractEntry(zipIs, baseFile, entry, body);
                // closeEntry skips any unread rest so that getNextEntry starts at the next entry.
                zipIs.closeEntry();
            }
        }
    }

    public abstract void extractEntry(ZipInputStream zipIs, TargetFile baseFile, ZipEntry zipEntry,
            byte[] zipBody) throws IOException;

    /**
     * Writes the entry to the target: a directory entry makes the folder, a file entry writes its body, or the
     * rest of the stream when no body was read.
     */
    protected void writeEntry(ZipInputStream zipIs, ZipEntry zipEntry, byte[] zipBody, TargetFile target)
            throws IOException
    {
        final File file = target.getFile();
        if (zipEntry.isDirectory())
        {
            // An existing folder is accepted; only a missing folder that mkdirs cannot make is an
            // error.
            if (!file.isDirectory() && !file.mkdirs())
                throw new IOException("Cannot create folder " + file);
            return;
        }
        final File parent = file.getParentFile();
        // Parent folders are made first, because FileOutputStream does not create them.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs())
            throw new IOException("Cannot create folder " + parent);
        // An existing file at the target is overwritten.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file)))
        {
            if (zipBody != null)
                out.write(zipBody);
            else
                zipIs.transferTo(out);
        }
    }
}
