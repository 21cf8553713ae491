package unnamed;

/**
 * A parameter holding an int value and an int base value.
 */
public interface IntParameter2
{
    /**
     * The current int; baseValue gives the separately held base.
     */
    int value();

    int baseValue();

    ParameterType9 getType();

    ParameterSource3 getSource();
}
