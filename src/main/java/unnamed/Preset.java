package unnamed;

/**
 * A preset found by a preset search: its name, category and creator.
 */
public class Preset
{
    public Preset(final String name, final String category, final String creator)
    {
        this.name = name;
        this.category = category;
        this.creator = creator;
    }

    public String getName()
    {
        return name;
    }

    public String getCategory()
    {
        return category;
    }

    public String getCreator()
    {
        return creator;
    }

    private final String name;
    private final String category;
    private final String creator;
}
