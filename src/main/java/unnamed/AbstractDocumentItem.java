/*
 * Gives a document item two kinds of accessor answers: value-like views (parameter type, item
 * value, context, hub, parameter source) all return the shared EmptyValue singleton. Structural
 * views (container, document base, handle, base element, node, clone) each build a new copy
 * through ParameterCopier.
 */
package unnamed;

public abstract class AbstractDocumentItem extends DocumentBase implements DocumentMarker {

	protected AbstractDocumentItem() {

	}

	protected final void onCreated() {

	}

	/**
	 * The runtime object must be an EmptyDocumentItem, or the cast throws ClassCastException;
	 * every call yields a new copy, never this instance.
	 */
	public EmptyDocumentItem createCopy() {
		return (EmptyDocumentItem) new com.drarovan.ramona.core.ParameterCopier().copy((EmptyDocumentItem) this);
	}

	public EmptyValue getEmptyValue() {
		return EmptyValue.INSTANCE;
	}

	@Override
	public ParameterType getParameterType() {
		return getEmptyValue();
	}

	@Override
	public com.drarovan.ramona.core.Container getContainer() {
		return createCopy();
	}

	@Override
	public ItemValue getItemValue() {
		return getEmptyValue();
	}

	@Override
	public DocumentBase getDocumentBase() {
		return createCopy();
	}

	@Override
	public ItemContext getItemContext() {
		return getEmptyValue();
	}

	@Override
	public ItemHandle getItemHandle() {
		return createCopy();
	}

	@Override
	public Hub getHub() {
		return getEmptyValue();
	}

	@Override
	public BaseElement getBaseElement() {
		return createCopy();
	}

	@Override
	public com.drarovan.ramona.core.AbstractNode getNode() {
		return createCopy();
	}

	@Override
	public ParameterSource getParameterSource() {
		return getEmptyValue();
	}

	@Override
	public Object clone() {
		return createCopy();
	}
}
