/*
 * Supplies the copy operation and the type queries for a value element. Every type query returns
 * the shared ValueType instance from getDefault. Every copy method, and clone as well, returns the
 * result of copy, which runs ParameterCopier on this object and casts the result to ValueElement.
 */
package unnamed;

abstract public class ValueBase
    extends BaseObject
    implements ValueModel
{
    protected ValueBase() {
    }

    protected final void _finishInit() {
    }


    public ValueElement copy() { return ( ValueElement)new com.drarovan.ramona.core.ParameterCopier().copy(( ValueElement)this); }
    
    /**
     * Always the same ValueType.INSTANCE, so every instance reports one and the same type.
     */
    public ValueType getDefault() { return ValueType.INSTANCE; }
    @Override public ParameterType9 getParameterType() { return getDefault(); }
    @Override public com.drarovan.ramona.core.Container copyContainer() { return copy(); }
    @Override public BaseObjectType getBaseObjectType() { return getDefault(); }
    @Override public BaseObject copyBaseObject() { return copy(); }
    @Override public CompositeElementType getCompositeElementType() { return getDefault(); }
    @Override public CompositeElement copyCompositeElement() { return copy(); }
    @Override public Hub getHub() { return getDefault(); }
    @Override public BaseElement copyBaseElement() { return copy(); }
    @Override public com.drarovan.ramona.core.AbstractNode copyNode() { return copy(); }
    @Override public ParameterSource3 getParameterSource() { return getDefault(); }
    
    @Override public Object clone() { return copy(); }

    
}
