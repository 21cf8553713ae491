/*
 * Defines a single shared widget type, built once in the static initializer and registered with
 * the default entries, in the "atom" category. Its chooser, model and node factory methods all
 * delegate to createSettings, so each returns a newly built DropdownSettings rather than a shared
 * object.
 */
package unnamed;

import java.util.List;

public class IndexedValueAtomDropdown extends WidgetType
{
    public static final IndexedValueAtomDropdown INSTANCE;
    
    private IndexedValueAtomDropdown() {
        super("indexed_value_atom_dropdown_svg_widget", 2918);
    }
    
    @Override
    public void register() {
        this.registerAll(WidgetType.DEFAULT_ENTRIES);
    }
    
    @Override
    protected void registerAll(final List list) {
        super.registerAll(list);
    }
    
    @Override
    public void unregister() {
        super.unregister();
    }
    
    @Override
    public Class getSettingsClass() {
        return DropdownSettings.class;
    }
    
    protected DropdownSettings createSettings() {
        return new DropdownSettings();
    }
    
    @Override
    public String getCategory() {
        return "atom";
    }
    
    @Override
    protected DeviceChooser createChooser() {
        // Each factory call builds its own DropdownSettings, so a chooser and a model created here
        // are never the same object.
        return this.createSettings();
    }
    
    @Override
    protected WidgetModel createModel() {
        return this.createSettings();
    }
    
    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() {
        return this.createSettings();
    }
    
    static {
        INSTANCE = new IndexedValueAtomDropdown();
    }
}
