package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A menu of actions, built as a list of items; a section starts with its title.
 */
public class ActionMenu
{
    /**
     * One line of the menu: a section title (with no action) or an action and its context.
     */
    public static final class Item
    {
        private final String title;
        private final MenuContext context;
        private final Action action;

        Item(final String title, final MenuContext context, final Action action)
        {
            this.title = title;
            this.context = context;
            this.action = action;
        }

        public String getTitle()
        {
            return title;
        }

        public MenuContext getContext()
        {
            return context;
        }

        public Action getAction()
        {
            return action;
        }
    }

    private final List<Item> items = new ArrayList<>();

    public void addSection(final String title, final MenuContext context, final Action... actions)
    {
        // A section title is an item with a null action; that is how readers tell titles from
        // actions.
        items.add(new Item(title, context, null));
        for (final Action action : actions)
        {
            addItem(context, action);
        }
    }

    public void addItem(final MenuContext context, final Action action)
    {
        // Only section titles may lack an action; the check runs only with assertions on.
        assert action != null;
        items.add(new Item(null, context, action));
    }

    public List<Item> getItems()
    {
        // A read-only view of the live list: it shows later additions but refuses changes.
        return Collections.unmodifiableList(items);
    }
}
