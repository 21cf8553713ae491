package unnamed;

/**
 * A way a drag edits timeline items, such as moving them or moving their content.
 */
public final class EditMode
{
    private final String name;

    EditMode(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
