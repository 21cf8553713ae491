package unnamed;

/**
 * The settings a model change was made under: the command that made it.
 */
public class ModelChangeSettings
{
    public ModelChangeSettings(final EditorCommand command)
    {
        // The command must not be null; this is asserted only with assertions enabled.
        assert Preconditions.check(command != null);
        this.command = command;
    }

    public EditorCommand getCommand()
    {
        return command;
    }

    private final EditorCommand command;
}
