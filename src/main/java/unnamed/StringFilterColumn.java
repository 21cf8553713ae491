/*
 * Schema for the string filter column that inherits its definition from FilterColumnSchema and
 * adds no parameters; its nodes are StringFilterColumnNode.
 */
package unnamed;

import java.util.List;

public class StringFilterColumn extends FilterColumnSchema {
    public static final StringFilterColumn INSTANCE;
    static {
        // The single shared instance, built from the private constructor.
        INSTANCE = new StringFilterColumn();
    }

    private StringFilterColumn() {
        super("string_filter_column", 1526);
    }

    /**
     * Lets subclasses supply their own family name and mask in place of the defaults.
     */
    protected StringFilterColumn(String family, int mask) {
        super(family, mask);
    }

    @Override
    public void define() {
        inheritFrom(FilterColumnSchema.INSTANCE);
    }

    @Override
    protected void collectParameters(List parameters) {
        super.collectParameters(parameters);
    }

    @Override
    public void finishDefinition() {
        super.finishDefinition();
    }

    @Override
    public Class getNodeClass() {
        return StringFilterColumnNode.class;
    }

}
