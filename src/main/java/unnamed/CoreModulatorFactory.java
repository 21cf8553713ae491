/*
 * Singleton factory, created with the id "core_modulator", that claims only modulation sources
 * backed by a modulator device.
 */
package unnamed;

public class CoreModulatorFactory extends ModulatorFactory {
	private static final CoreModulatorFactory INSTANCE = new CoreModulatorFactory();

	public static CoreModulatorFactory getInstance() {
		return INSTANCE;
	}

	private CoreModulatorFactory() {
		super("core_modulator");
	}

	@Override
	public MatchResult match(final ModulationSource source, final ModulationHost host, final PathMatchMode matchMode, final boolean isIncomplete) {
        // Returns a full match only for a DeviceModulationSource whose device is a
        // ModulatorDevice. Host, matchMode and isIncomplete play no part, and a null source gives
        // NoMatch.
        if (!(source instanceof DeviceModulationSource)) {
            return NoMatch.getInstance();
        } else if (!(((DeviceModulationSource) source).getDevice() instanceof ModulatorDevice)) {
            return NoMatch.getInstance();
        } else {
            return FullMatch.getInstance();
        }
	}
}
