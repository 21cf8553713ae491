/*
 * Answers each overridden accessor with one of two values: the result of passing this item through
 * a new ParameterCopier, or Mode.DEFAULT. Container, base item, Node3, node and clone go through
 * createCopy, while parameter type, mode handle, context and parameter source go through
 * getDefaultMode.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractItemBase extends BaseItem implements ItemInterface {

	protected AbstractItemBase() {
	}

	protected final void resetState() {
	}

	public ItemCopy createCopy() {
		// The cast of this needs the runtime object to be an ItemCopy, or it throws
		// ClassCastException, and the copier's result is cast back the same way.
		return (ItemCopy) new ParameterCopier().copy((ItemCopy) this);
	}

	public Mode getDefaultMode() {
		return Mode.DEFAULT;
	}

	@Override
	public ParameterType9 getParameterType() {
		return getDefaultMode();
	}

	@Override
	public Container getContainer() {
		return createCopy();
	}

	@Override
	public ModeHandle getModeHandle() {
		return getDefaultMode();
	}

	@Override
	public BaseItem getBaseItem() {
		return createCopy();
	}

	@Override
	public ContextBase getContextBase() {
		return getDefaultMode();
	}

	@Override
	public Node3 getNode3() {
		return createCopy();
	}

	@Override
	public AbstractNode getNode() {
		return createCopy();
	}

	@Override
	public ParameterSource3 getParameterSource() {
		return getDefaultMode();
	}

	@Override
	public Object clone() {
		return createCopy();
	}
}
