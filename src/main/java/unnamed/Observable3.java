package unnamed;

/**
 * A parameter that tells the descriptor of its kind and its history context, and gives copies of itself.
 */
public interface Observable3
{
    /**
     * The descriptor of this parameter's kind; each copyAs method gives this parameter as another
     * type.
     */
    ParameterType9 parameterType();

    ParameterSource2 parameterSource();

    ParameterBase5 copyAsParameter();

    Context2 context();

    Component copyAsComponent();

    TypeInfo2 typeInfo();

    CopyView copyAsView();

    ParameterSource3 sourceType();
}
