package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Choice;

/**
 * Setting whose value is one of a fixed list of choices; identified by a name and a number.
 * Subclasses give the choices and fill the entry shown for each one.
 */
public abstract class ChoiceSetting
{
    private final String name;
    private final int id;
    private List<ChoiceEntry> entries;

    protected ChoiceSetting(String name, int id)
    {
        assert name != null && !name.isEmpty();
        this.name = name;
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public abstract Choice[] getChoices();

    /**
     * Fills the entry shown for one choice.
     */
    protected abstract void apply(ChoiceEntry entry);

    /**
     * The entries for the choices, in their order; built on first use.
     */
    public List<ChoiceEntry> getEntries()
    {
        // The entries are built once and cached. Later changes in getChoices are not seen. There
        // is no locking, so two threads may each build a list.
        if (entries == null)
        {
            List<ChoiceEntry> list = new ArrayList<>();
            for (Choice choice : getChoices())
            {
                ChoiceEntry entry = new ChoiceEntry(choice);
                // apply runs once per entry, before the entry joins the list.
                apply(entry);
                list.add(entry);
            }
            entries = list;
        }
        return entries;
    }

    /**
     * The first choice, which a setting holds until it is changed.
     */
    public Choice getDefault()
    {
        // An empty choice array makes this throw ArrayIndexOutOfBoundsException.
        return getChoices()[0];
    }

    public boolean isChoice(Choice choice)
    {
        for (Choice c : getChoices())
        {
            // Choices are compared by identity, not equals.
            if (c == choice)
                return true;
        }
        return false;
    }
}
