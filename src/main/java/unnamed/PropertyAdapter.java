package unnamed;

/**
 * A property over a setting: values are read from and written to the setting through readValue
 * and writeValue.
 */
public abstract class PropertyAdapter {
    private final BoolSetting setting;

    protected PropertyAdapter(final BoolSetting setting) {
        this.setting = setting;
    }

    public abstract Object readValue(Object o);

    public abstract Object writeValue(Object o);

    public Object get() {
        // The setting's value is converted by readValue before it is returned.
        return readValue(setting.getValue());
    }

    public void set(final Object value) {
        // The value is converted by writeValue before it is stored.
        setting.setValue(writeValue(value));
    }
}
