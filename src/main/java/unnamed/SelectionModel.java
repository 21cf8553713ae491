package unnamed;

/**
 * A model whose items can be selected through its controller.
 */
public interface SelectionModel
{
}
