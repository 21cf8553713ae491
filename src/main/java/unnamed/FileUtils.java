package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers.
 */
public final class FileUtils
{
    private FileUtils()
    {
    }

    public static byte[] readFile(File file) throws IOException
    {
        // Reads the whole file into memory at once. Failures surface as IOException.
        return Files.readAllBytes(file.toPath());
    }
}
