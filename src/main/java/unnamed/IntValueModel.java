package unnamed;

/**
 * A plain int value of the model.
 */
public class IntValueModel extends AbstractIntValue
{
    public IntValueModel()
    {
    }
}
