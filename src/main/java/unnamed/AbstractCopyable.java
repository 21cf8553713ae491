/*
 * Base for copyable items: copy hands this object, cast to CopyResult, to a new ParameterCopier,
 * and clone returns that copy. getKind reports CopyKind.DEFAULT. The cast throws
 * ClassCastException unless the concrete subclass implements CopyResult.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractCopyable extends AbstractItem implements Copyable {
    
    protected AbstractCopyable() {}
    
    protected final void seal() {}
    
    public CopyResult copy() {
        return (CopyResult) new ParameterCopier().copyOf((CopyResult) this);
    }
    
    public CopyKind getKind() {
        return CopyKind.DEFAULT;
    }
    
	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
	}
	
    @Override
    public Object clone() {
        return copy();
    }

}
