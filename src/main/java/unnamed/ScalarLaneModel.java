/*
 * Lane model whose default value type uses scalar mode. create() runs initialize, which does the
 * base setup and then the lane setup, then calls completeSetup, and with assertions on checks that
 * setup finished. Value types for each index use channel index (0, i, 0) with the model's value
 * context.
 */
package unnamed;

public class ScalarLaneModel extends LaneModelBase implements ScalarSource {
    static final boolean assertionsDisabled = !ScalarLaneModel.class.desiredAssertionStatus();

    public static ScalarLaneModel create() {
        ScalarLaneModel model = new ScalarLaneModel();
        model.initialize();
        model.completeSetup();
        if (!assertionsDisabled && !AssertSupport.check(model.isSetupComplete())) {
            throw new AssertionError();
        }
        return model;
    }

    protected ScalarLaneModel() {
    }

    protected final void initialize() {
        super.initializeBase();
        initializeLane();
    }

    @Override
    protected ValueType createValueType(int i) {
        return IndexedValueTypes.create(ChannelIndex.of(0, i, 0), getValueContext());
    }

    @Override
    protected ValueType createDefaultValueType() {
        return ValueTypes.forMode(ValueMode.SCALAR, getValueContext());
    }
}
