/*
 * Concrete select-range parameter built through create(), which initializes it from a module and
 * SelectSettings with a 0 to 127 range and then finishes it. It supplies the four source events
 * from the settings and fixed display names for the select and crossfade parts.
 */
package unnamed;

import com.drarovan.ramona.core.Event;

public class SelectRange extends SelectRangeBase implements SelectRangeAware {

    protected SelectRange() {
    }

    public static SelectRange create(DeviceModule module, SelectSettings settings, ParameterName name, ParameterScope scope) {
        SelectRange instance = new SelectRange();
        instance.initialize(module, settings, name, scope);
        instance.finish();
        assert SelectRangeChecks.check(instance.isInitialized());
        return instance;
    }

    protected final void initialize(DeviceModule module, SelectSettings settings, ParameterName name, ParameterScope scope) {
        // The four settings events passed here are the same ones, in the same order, that
        // getLowSource, getHighSource, getLowCrossfadeSource and getHighCrossfadeSource return, so
        // change them together.
        super.create(module, settings, name, settings.getHighCrossfadeSource(), settings.getHighSelectName(), settings.getLowSelectName(), settings.getHighSource(), 0, 127, null);
        initDefaults();
    }

    @Override
    protected Event getLowSource(SelectSettings settings) {
        return settings.getHighCrossfadeSource();
    }

    @Override
    protected Event getHighSource(SelectSettings settings) {
        return settings.getHighSelectName();
    }

    @Override
    protected Event getLowCrossfadeSource(SelectSettings settings) {
        return settings.getLowSelectName();
    }

    @Override
    protected Event getHighCrossfadeSource(SelectSettings settings) {
        return settings.getHighSource();
    }

    /**
     * Display names for the four parts and for the whole range are fixed strings, not values taken
     * from the settings.
     */
    @Override
    protected String getLowSelectName() {
        return "Low Select";
    }

    @Override
    protected String getHighSelectName() {
        return "High Select";
    }

    @Override
    protected String getLowCrossfadeName() {
        return "Low Select Crossfade";
    }

    @Override
    protected String getHighCrossfadeName() {
        return "High Select Crossfade";
    }

    @Override
    protected String getSelectRangeName() {
        return "Select Range";
    }
}
