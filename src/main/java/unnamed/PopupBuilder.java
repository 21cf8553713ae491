package unnamed;

/**
 * Builds the content of a popup: its title and the component it shows.
 */
public class PopupBuilder
{
    private String title;

    private Component content;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(final String title)
    {
        this.title = title;
    }

    public Component getContent()
    {
        return content;
    }

    public void setContent(final Component content)
    {
        this.content = content;
    }

    /** Takes out the title and the content. */
    public void clear()
    {
        // Makes the builder reusable. Both getters return null until they are set again.
        title = null;
        content = null;
    }
}
