package unnamed;

/**
 * An object of the model whose properties can be observed.
 */
public interface ObservableObject
{
}
