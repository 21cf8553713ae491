/*
 * Describes ExponentialDecayAtom as a concrete, instantiable node type in the "envelope" category,
 * used through the single INSTANCE; createNode makes new atoms, while getDefaultNode returns the
 * shared default.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import java.util.List;

public class EnvelopeAtomDescriptor extends DomainRef2 {
	
	@Override
	public void registerNameParts() {
		// Calls the superclass method directly with the base name parts, bypassing this class's
		// addNameParts override.
		super.addNameParts(BASE_NAME_PARTS);
	}
	
	@Override
	protected void addNameParts(final List nameParts) {
		super.addNameParts(nameParts);
	}
	
	@Override
	public void setUp() {
		super.setUp();
	}
	
	@Override
	public Class getNodeClass() {
		return ExponentialDecayAtom.class;
	}
	
	protected ExponentialDecayAtom createAtom() {
		return new ExponentialDecayAtom();
	}
	
	@Override
	public boolean isInstantiable() {
		return true;
	}

	/**
	 * Returns ExponentialDecayAtom's shared default rather than a new atom as createAtom does.
	 */
	public ExponentialDecayAtom getAtom() {
		return ExponentialDecayAtom.getDefault();
	}
	
	@Override
	protected AbstractNode createNode() {
		return createAtom();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "envelope";
	}
	
	@Override
	public AbstractNode getDefaultNode() {
		return getAtom();
	}
	
	/**
	 * Private, so INSTANCE is the only descriptor.
	 */
	private EnvelopeAtomDescriptor() {
		super("exponential_decay_atom", 398);
	}

	public static final EnvelopeAtomDescriptor INSTANCE = new EnvelopeAtomDescriptor();
}
