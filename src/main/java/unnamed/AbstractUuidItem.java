/*
 * Holds a name and UUID for a parameter element and answers each interface accessor with either
 * the fixed DEFAULT kind or the result of copy(). The name starts as an empty string and the uuid
 * as null until setIdentity runs.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.UUID;

public abstract class AbstractUuidItem extends ParameterElement implements Identifiable {
    protected String name;
    protected UUID uuid;

    protected AbstractUuidItem() {
        this.name = "";
        this.uuid = null;
    }

    protected final void setIdentity(final String name, final UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public CopyableParameter copy() {
        final ParameterCopier c = new ParameterCopier();
        // A new ParameterCopier is made on each call, and its result for this element is returned.
        return (CopyableParameter) c.copy((CopyableParameter)this);
    }

    public ParameterKind getType() {
        // Every instance reports DEFAULT unless a subclass overrides this.
        return ParameterKind.DEFAULT;
    }

    public String getName() {
        return this.name;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    /**
     * The kind-style accessors return getType(); the container, element and node accessors return
     * copy(), so they are recomputed on every call.
     */
    @Override
    public ParameterType9 getParameterType() {
        return this.getType();
    }

    @Override
    public Container getContainer() {
        return this.copy();
}

    @Override
    public KindDescriptor getKindDescriptor() {
        return this.getType();
    }

    @Override
    public ParameterElement getParameterElement() {
        return this.copy();
    }

    @Override
    public KindInfo getKindInfo() {
        return this.getType();
    }

    @Override
    public NamedElement getNamedElement() {
        return this.copy();
    }

    @Override
    public AbstractNode getNode() {
        return this.copy();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return this.getType();
    }

    @Override
    public Object clone() {
        // Goes through copy() rather than Object.clone.
        return this.copy();
}
}
