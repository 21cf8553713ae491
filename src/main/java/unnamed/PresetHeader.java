package unnamed;

/**
 * Header of preset files.
 */
public final class PresetHeader implements DocumentHeader {
    private static final PresetHeader INSTANCE = new PresetHeader();

    public static PresetHeader getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so the only instance is the one getInstance gives.
     */
    private PresetHeader() {
    }

    @Override
    public String getName() {
        return "preset";
    }
}
