package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a context menu: items that run a task, the commands of a component, and separators
 * between sections.
 */
public class MenuBuilder implements MenuSource
{
    /** One line of the menu; a separator has neither name nor task. */
    public static final class Entry
    {
        private final String name;
        /**
         * Null for commands and separators.
         */
        private final Runnable task;
        private final Component component;
        private final MenuCommandKind kind;

        Entry(final String name, final Runnable task, final Component component, final MenuCommandKind kind)
        {
            this.name = name;
            this.task = task;
            this.component = component;
            this.kind = kind;
        }

        public String getName()
        {
            return name;
        }

        public Component getComponent()
        {
            return component;
        }

        public MenuCommandKind getKind()
        {
            return kind;
        }

        public boolean isSeparator()
        {
            // Only endSection makes entries with neither name nor component. Items always have a
            // name and commands a component, so neither is a separator.
            return name == null && component == null;
        }

        /** Runs the item's task; separators and command entries have none. */
        public void run()
        {
            if (task != null)
                task.run();
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void addItem(final String name, final Runnable task)
    {
        // Checked only when assertions are enabled; otherwise a null name or task is stored.
        assert name != null && task != null;
        entries.add(new Entry(name, task, null, null));
    }

    /** Adds the commands that the component offers, in the given way. */
    public void addCommand(final Component component, final MenuCommandKind kind)
    {
        assert component != null && kind != null;
        entries.add(new Entry(null, null, component, kind));
    }

    /** Ends the current section; nothing is added to an empty menu or after a separator. */
    public void endSection()
    {
        // No leading or doubled separators. For example, item, endSection, endSection gives one
        // item and one separator. A trailing separator stays.
        if (!entries.isEmpty() && !entries.get(entries.size() - 1).isSeparator())
            entries.add(new Entry(null, null, null, null));
    }

    public List<Entry> getEntries()
    {
        // This is the live list, so changes made through it change the menu.
        return entries;
    }

    /** The first item with the given name, or null. */
    public Entry findItem(final String name)
    {
        for (final Entry entry : entries)
        {
            // A null name throws NullPointerException. Commands and separators have no name, so
            // they never match.
            if (name.equals(entry.getName()))
                return entry;
        }
        return null;
    }
}
