package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StateFileExtractorTest
{
    @TempDir
    Path dir;

    private String previous;

    @BeforeEach
    void pointDataFolderAtTemp()
    {
        // setProperty returns the old value, which restore puts back so later tests see the
        // original data folder.
        previous = System.setProperty("drarovan.data.dir", dir.resolve("data").toString());
    }

    @AfterEach
    void restore()
    {
        // System.setProperty rejects a null value, so a property that was unset before has to be
        // cleared instead.
        if (previous == null)
            System.clearProperty("drarovan.data.dir");
        else
            System.setProperty("drarovan.data.dir", previous);
    }

    /**
     * Builds an in-memory zip from alternating name and body arguments; an odd count would read
     * past the end of the array.
     */
    private static byte[] zip(String... namesAndBodies) throws IOException
    {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes))
        {
            for (int i = 0; i < namesAndBodies.length; i += 2)
            {
                out.putNextEntry(new ZipEntry(namesAndBodies[i]));
                out.write(namesAndBodies[i + 1].getBytes());
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    void statesGoToTheStateFolderAndExistingStatesStay() throws IOException
    {
        final File states = AppDirectories.getPluginStateDirectory();
        final File kept = new File(states, "b.state");
        // A state file that already exists; the archive also carries b.state with the body "new",
        // and the old content must survive.
        kept.getParentFile().mkdirs();
        Files.writeString(kept.toPath(), "old");
        final File project = dir.resolve("project").toFile();

        // Entries under plugin-states/ go to the state directory with that prefix removed; every
        // other entry goes to the project.
        new ArchiveExtractor().extract(new ByteArrayInputStream(zip("plugin-states/x/a.state", "A",
                "plugin-states/b.state", "new", "song.txt", "S")), TargetFile.of(project));

        assertArrayEquals("A".getBytes(), Files.readAllBytes(new File(states, "x/a.state").toPath()));
        assertEquals("old", Files.readString(kept.toPath()));
        assertEquals("S", Files.readString(new File(project, "song.txt").toPath()));
        // State entries are not copied into the project as well.
        assertFalse(new File(project, "plugin-states").exists());
    }

    @Test
    void refusesAnEntryOutsideTheStateFolder()
    {
        // The ".." segment makes the entry resolve outside the state directory, so extraction must
        // throw instead of writing it.
        final IOException e = assertThrows(IOException.class, () -> new ArchiveExtractor().extract(
                new ByteArrayInputStream(zip("plugin-states/../evil", "E")), TargetFile.of(dir.toFile())));
        assertEquals("Zip entry outside of plugin state directory: plugin-states/../evil", e.getMessage());
        // The refused entry leaves no file behind in the data folder.
        assertFalse(dir.resolve("data/evil").toFile().exists());
    }
}
