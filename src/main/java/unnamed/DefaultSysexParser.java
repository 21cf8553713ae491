package unnamed;

/**
 * Reads the mode reports of the controller: a command byte (the same numbers the command builder
 * sends: 0 toggle, 1 reset, 2 select, 3 clear) followed by one value byte.
 */
class DefaultSysexParser implements SysexParser {
    private final TransportControllerExtension extension;
    private boolean modeEnabled;
    private boolean inMode;

    DefaultSysexParser(TransportControllerExtension extension) {
        this.extension = extension;
    }

    @Override
    public boolean parse(byte[] values) {
        if (values.length != 2) {
            return false;
        }
        switch (values[0]) {
            case 0:
                this.modeEnabled = values[1] != 0;
                return true;
            case 1:
                this.inMode = false;
                return true;
            case 2:
                this.inMode = true;
                return true;
            case 3:
                this.inMode = false;
                return true;
            default:
                return false;
        }
    }

    public boolean isModeEnabled() {
        return this.modeEnabled;
    }

    public boolean isInMode() {
        return this.inMode;
    }

    TransportControllerExtension getExtension() {
        return this.extension;
    }
}
