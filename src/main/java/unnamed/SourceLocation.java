package unnamed;

/**
 * Position of an expression in its source file, by row and column.
 */
public final class SourceLocation
{
    private final String file;
    private final int row;
    private final int column;

    public SourceLocation(final String file, final int row, final int column)
    {
        this.file = file;
        this.row = row;
        this.column = column;
    }

    public String getFile()
    {
        return file;
    }

    public int getRow()
    {
        return row;
    }

    public int getColumn()
    {
        return column;
    }

    @Override
    public String toString()
    {
        // This prints as file:row:column, for example Main.java:12:4. A null file prints as the
        // word null.
        return file + ":" + row + ":" + column;
    }
}
