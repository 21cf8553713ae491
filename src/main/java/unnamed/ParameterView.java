package unnamed;

/**
 * A view of a parameter: the runtime classes of the parameter bases whose views cast to it
 * implement it ({@link ObservableParameter5ParameterView} for {@link ObservableParameter5}).
 */
public interface ParameterView extends com.drarovan.ramona.core.Container
{
}
