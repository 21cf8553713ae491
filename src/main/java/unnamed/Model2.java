package unnamed;

/**
 * A node holding an enum, a float and a boolean value: the concrete class of
 * AbstractObservableValue4, which its copies are.
 */
public class Model2 extends AbstractObservableValue4
{
    /**
     * The no-argument constructor sets nothing beyond the superclass.
     */
    public Model2()
    {
    }
}
