package unnamed;

/**
 * Components stacked in a column, such as a tab header over its tabs.
 */
public class Stack extends ParameterSnapshot6
{
    public static Stack create()
    {
        final Stack stack = new Stack();
        stack.initComponent();
        // Set after initComponent, so every stack made by create starts in this mode.
        stack.setMode(1);
        return stack;
    }

    protected Stack()
    {
    }

    /** Adds a tab header; the header is a component of its own. */
    public void add(final TabHeader header)
    {
        add((Component) header);
    }
}
