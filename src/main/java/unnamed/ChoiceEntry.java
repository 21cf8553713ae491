package unnamed;

import com.drarovan.ramona.core.Choice;

/**
 * Entry that a choice setting shows for one of its choices: the choice and the label it is shown with.
 */
public class ChoiceEntry
{
    private final Choice value;
    private String label;

    public ChoiceEntry(Choice value)
    {
        assert value != null;
        this.value = value;
        // The label starts as the choice's text, and apply may replace it.
        this.label = value.toString();
    }

    public Choice getValue()
    {
        return value;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        // A null label is rejected only with assertions on.
        assert label != null;
        this.label = label;
    }
}
