package unnamed;

/**
 * Rule by which a binding acts on its target: the binding is active while the rule is satisfied.
 */
public interface BindingRule {
    /**
     * While this returns false the binding is inactive; while it returns true the binding acts on
     * its target.
     */
    boolean isSatisfied();
}
