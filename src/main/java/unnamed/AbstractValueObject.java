/*
 * Abstract base for a value object: its copy-typed views each return a new copy made by
 * ParameterCopier, and its descriptor-typed views return the shared ValueDescriptor singleton.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractValueObject extends BaseObject9 implements Copyable5 {

    protected AbstractValueObject() {
    }

    // GENERIC COPY AND TYPE PROPERTIES


    // copy

    public ValueSnapshot duplicate() {
        // The cast requires the concrete subclass to be a ValueSnapshot, otherwise
        // ClassCastException is thrown; every call yields a new copy.
        ValueSnapshot result = (ValueSnapshot) new ParameterCopier().copy((ValueSnapshot) this);
        return result;
    }


    // type properties

    public ValueDescriptor getDescriptor() {
        // All instances share this singleton, which every descriptor-typed override below returns.
        return ValueDescriptor.INSTANCE;
    }




    @Override
    public ParameterType9 asDescriptor() {
      return getDescriptor();
    }

    @Override
    public Container asCopy() {
        return duplicate();
    }

    @Override
    public ClipNoteLaneProperties getTypeInfo() {
      return getDescriptor();
    }

    @Override
    public BaseObject9 asBase() {
        return duplicate();
    }

    @Override
    public NoteLaneProperties getBaseDescriptor() {
      return getDescriptor();
    }


    @Override
    public NoteLaneState asNoteLaneState() {
        return duplicate();
    }

    @Override
    public Hub getMeta() {
      return getDescriptor();
    }

    @Override
    public BaseElement asElement() {
        return duplicate();
    }


    @Override
    public AbstractNode asNode() {
        return duplicate();
    }

    @Override
    public ParameterSource3 getBase() {
      return getDescriptor();
    }

    /**
     * Returns duplicate() instead of calling super.clone.
     */
    @Override
    public Object clone() {
        return duplicate();
    }

}
