/*
 * Propagation callback tied to one ParameterBase2; its propagate step does nothing.
 */
package unnamed;

class ParentBoundCallback extends com.drarovan.ramona.core.PropagationCallback {

    final ParameterBase2 owner;
    
    ParentBoundCallback(ParameterBase2 parameter) {
	owner = parameter;
    }

    @Override
    protected void propagate(com.drarovan.ramona.core.PropagationContext propagationContext) {
    }
}
