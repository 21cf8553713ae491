/*
 * Wrapper base whose copy passes this object, cast to SnapshotCopy, to a new ParameterCopier, with
 * clone returning that copy; getKind reports EntryKind.DEFAULT.
 */
package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractCopyableWrapper extends WrapperBase implements WrapperInterface {
    
    protected AbstractCopyableWrapper() {}
    
    protected final void seal() {}
    
    public SnapshotCopy copy() {
        return (SnapshotCopy) new ParameterCopier().copyOf((SnapshotCopy) this);
    }
    
    public EntryKind getKind() {
        return EntryKind.DEFAULT;
    }
    
    @Override
    public Object clone() {
        return copy();
    }

}
