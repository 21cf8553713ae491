/*
 * Adapts plain nodes to the ValueAdapter interface by casting. A node is treated as a ScalarItem,
 * and its values are pushed into a ScalarModel.
 */
package unnamed;

import com.drarovan.flt.document.core.master.ValueAdapter;
import com.drarovan.ramona.core.AbstractNode;
import java.util.Collection;

class ParameterAdapter implements ValueAdapter {
    ParameterAdapter(final Owner owner) {
        this.owner = owner;
    }

    @Override
    public Collection identity(final Collection collection) {
        return collection;
    }

    @Override
    public ScalarItem asItem(final AbstractNode value) {
        return (ScalarItem) value;
    }

    @Override
    public double getValue(final AbstractNode value) {
        return this.asItem(value).getValue();
    }

    @Override
    public void applyValue(final ScalarItem value, final ValueModel model, final ApplyContext arguments) {
        // The item must also be a ChildNode and the model a ScalarModel; otherwise these casts
        // throw ClassCastException.
        final ChildNode param = (ChildNode) value;
        ((ScalarModel) model).setValue(param.getValue(), param.getSecondaryValue());
    }

    final Owner owner;
}
