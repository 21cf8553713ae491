package unnamed;

/**
 * What a parameter shows of itself to a filter: its name, value and group under their keys, and
 * its type, flags and hidden state.
 */
public interface ParameterInfo {

    /**
     * Each key names the property whose value the matching getter returns.
     */
    String getNameKey();

    String getValueKey();

    String getGroupKey();

    Object getNameValue();

    Object getValue();

    FilterGroup getGroup();

    Object getType();

    Object getFlags();

    Object getHidden();
}
