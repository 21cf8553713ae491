/*
 * Provides one shared rule base whose value spec comes from DefaultValues and whose resolution is
 * handed to RuleResolver. The private constructor and the eager static instance keep it to a
 * single object.
 */
package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

public class SingletonDefaultFactory extends AbstractRuleBase {
    private static final SingletonDefaultFactory INSTANCE = new SingletonDefaultFactory();

    public static SingletonDefaultFactory getInstance() {
        return INSTANCE;
    }

    private SingletonDefaultFactory() {
    }

    @Override
    public ValueSpec getValueSpec() {
        return DefaultValues.valueSpec();
    }

    @Override
    public ItemHandle resolve(ParamNode paramNode, AutomationSettings automationSettings) {
        return RuleResolver.resolve(paramNode, automationSettings);
    }

    @Override
    public boolean isCacheable() {
        // Always false for this rule base.
        return false;
    }

    @Override
    public BaseElement resolveBase(ParamNode param, AutomationSettings automation) {
        // Returns exactly what resolve gives for the same arguments.
        return resolve(param, automation);
    }
}
