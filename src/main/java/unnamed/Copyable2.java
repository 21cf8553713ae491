package unnamed;

/**
 * The located node with five flags that the program creates and copies.
 */
public class Copyable2 extends ObservableParameter7
{
    /**
     * No-argument constructor; adds nothing to ObservableParameter7.
     */
    public Copyable2()
    {
    }
}
