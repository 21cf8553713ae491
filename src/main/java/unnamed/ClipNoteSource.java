package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A node that gives copies of itself and the descriptors of its kind.
 */
public interface ClipNoteSource extends Container {

	AbstractNode getSelfModel();

	ParameterType getParentScope();

	Container getDefaultModel();

	ParameterSource getScopeBase();
}
