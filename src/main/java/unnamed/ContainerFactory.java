/*
 * Builds a ContainerFactory through create(), which runs initialize (base setup, then children)
 * and then complete, in that order, before returning it.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

public class ContainerFactory extends ContainerBase implements ContainerElement {

	public static ContainerFactory create() {
		final ContainerFactory factory = new ContainerFactory();
		factory.initialize();
		factory.complete();
		assert Preconditions.check(factory.isComplete());
		return factory;
	}

	protected ContainerFactory() {
	}

	protected final void initialize() {
		super.initializeBase();
		this.initializeChildren();
	}
}
