/*
 * Problem report for two files expected to match, which can be serialized with a binary reader and
 * writer. Two flags follow the base fields in the stream, warning-only first and error-level
 * second, so the reading constructor and write must keep that order. The details line appends both
 * file names, as in "Mismatch (out.txt != ref.txt)". Severity is ERROR only when the error-level
 * flag is set.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileComparisonException extends AbstractFileProblem implements ProblemReport {

    private final boolean warningOnly;
    private final boolean errorLevel;

    public FileComparisonException(com.drarovan.base.io.BinaryReader input, SerializationContext factory, int version) throws IOException {
        super(input, factory, version);

        this.warningOnly = input.readBoolean();
        this.errorLevel = input.readBoolean();
    }

    @Override
    public void write(com.drarovan.base.io.BinaryWriter output, SerializationContext factory) throws IOException {
        super.write(output, factory);
        output.writeBoolean(warningOnly);
        output.writeBoolean(errorLevel);
    }

    public FileComparisonException(String message, File actual, File expected, boolean warnOnly, boolean errorLvl,
        StackTraceElement[] stackTrace) {
        super(message, actual, expected, stackTrace);
        // Both flags may not be set together; either one or neither is allowed.
        assert Asserts2.check(!warnOnly || !errorLvl);
        this.warningOnly = warnOnly;
        this.errorLevel = errorLvl;
    }

    @Override
    public String getSummary() {
        return getMessageText();
    }

    @Override
    public String getDetails() {
        return getMessageText() + " (" + getFirstFile().getName() + " != " + getSecondFile().getName() + ")";
    }

    @Override
    public boolean isWarningOnly() {
        return warningOnly;
    }

    @Override
    public Severity getSeverity() {
        // Setting errorLevel maps to ERROR, and clearing it maps to WARNING.
        return errorLevel ? Severity.ERROR : Severity.WARNING;
    }

    @Override
    protected ProblemType getType() {
        return ProblemType.FILE_COMPARISON_FAILED;
    }
}
