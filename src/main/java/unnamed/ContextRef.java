package unnamed;

/**
 * A descriptor seen as the context of the values its nodes hold.
 */
public interface ContextRef
{
    /** The settings model of the described kind, whose list its properties are registered in. */
    ParameterType9.Model getSettings();
}
