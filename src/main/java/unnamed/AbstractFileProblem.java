package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.BinaryWriter;

import java.io.File;
import java.io.IOException;

/**
 * A problem found with two files, such as a file that differs from the one expected. It is
 * written and read back as its message and the paths of the two files.
 */
public abstract class AbstractFileProblem extends Exception {
    private final String messageText;
    private final File firstFile;
    private final File secondFile;

    protected AbstractFileProblem(final BinaryReader input, final SerializationContext context, final int version)
            throws IOException {
        // Reads the three strings in the order write puts them out: message, first path, second
        // path. No trace is passed, so the problem keeps the trace of the place it was read.
        this(input.readString(), new File(input.readString()), new File(input.readString()), null);
    }

    protected AbstractFileProblem(final String message, final File first, final File second,
            final StackTraceElement[] stackTrace) {
        super(message);
        this.messageText = message;
        this.firstFile = first;
        this.secondFile = second;
        // A null trace keeps the one Exception recorded at construction.
        if (stackTrace != null) {
            setStackTrace(stackTrace);
        }
    }

    /**
     * The order of the three strings must match the reading constructor.
     */
    public void write(final BinaryWriter output, final SerializationContext context) throws IOException {
        output.writeString(messageText);
        output.writeString(firstFile.getPath());
        output.writeString(secondFile.getPath());
    }

    public String getMessageText() {
        return messageText;
    }

    public File getFirstFile() {
        return firstFile;
    }

    public File getSecondFile() {
        return secondFile;
    }

    protected abstract ProblemType getType();
}
