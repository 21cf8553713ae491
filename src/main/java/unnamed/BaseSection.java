/*
 * Base for sections that pass each view and conversion call to one of two objects that subclasses
 * supply. getNode backs the container, property owner, node and clone views. getDefaultNode backs
 * the type, parameter container and source views.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

public abstract class BaseSection extends AbstractNode implements PropertyOwner, SectionContract
{
	protected BaseSection() {
	}

	protected final void init() {
	}

	public abstract SectionNode getNode();

	/**
	 * This throws unless a subclass overrides it, so getType, asParameterContainer and asSource
	 * fail on a subclass that supplies only getNode.
	 */
	public DefaultSectionNode getDefaultNode() {
		throw new IllegalStateException();
	}

	@Override
	public ParameterTypeBase getType() {
		return this.getDefaultNode();
	}

	@Override
	public Container asContainer() {
		return this.getNode();
	}

	@Override
	public ParameterContainerType asParameterContainer() {
		return this.getDefaultNode();
	}

	@Override
	public PropertyOwner asPropertyOwner() {
		return this.getNode();
	}

	@Override
	public AbstractNode asNode() {
		return this.getNode();
	}

	@Override
	public ParameterTypeSource asSource() {
		return this.getDefaultNode();
	}

	@Override
	public Object clone() {
		return this.getNode();
	}

}
