/*
 * Base whose copy passes this object, cast to CopyableBaseItem, to a new ParameterCopier, and
 * whose clone returns that same copy; getKind reports BaseKind.DEFAULT.
 */
package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractCopyableBase extends AbstractBase implements BaseInterface {

    protected AbstractCopyableBase() {}

    protected final void seal() {}

    public CopyableBaseItem copy() {
        return (CopyableBaseItem) new ParameterCopier().copyOf((CopyableBaseItem) this);
    }

    public BaseKind getKind() {
        return BaseKind.DEFAULT;
    }

    @Override
    public Object clone() {
        return copy();
    }

}
