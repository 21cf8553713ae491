/*
 * Holds one error message together with the file, row and column it belongs to, all fixed at
 * construction. The one-argument constructor sets the file to an empty string and the row and
 * column to zero. toString prints all four fields.
 */
package unnamed;

public class CodeError  {

    private final String message;
    private final int row;
    private final int column;
    private final String file;

    public CodeError(final String fillString) {
        this("", 0, 0, fillString);
    }

    public CodeError(final String file, final int row, final int column, final String message) {
        this.file = file;
        this.row = row;
        this.column = column;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public int getRow() {
        return this.row;
    }

    public int getColumn() {
        return this.column;
    }

    public String getFile() {
        return this.file;
    }

    @Override
    public String toString() {
        return "CodeError{mMessage='" + this.message + '\'' + ", mRow=" + this.row + ", mColumn=" + this.column + ", mFile='" + this.file + '\'' + '}';
    }
}
