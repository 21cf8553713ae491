/*
 * Factory for UI components bound to different sources: keyboard, panel, selection, layer, drop
 * target with a path, mapping set and a timeline. The timeline factory also takes a binder, so it
 * can build its own subcomponents.
 */
package unnamed;

public interface ControlBinder
{
    Component createDefaultComponent();

    Component createKeyboardComponent(BindingContext _keyboardProvider);

    Component createPanelComponent(ControlPanel _panel);

    Component createSelectionComponent(SelectionDataSource _selectionDataSource);

    Component createLayerComponent(BindingContext _layerManager);

    Component createDropComponent(
            BindingContext _dropHandler, String _path);

    com.drarovan.flt.widget.core.timeline.TimelineComponent createTimeline(
            BindingContext _layerState, 
            ControlBinder _binder, 
            boolean _showControlButtons);

    Component createMappingComponent(
            MappingSet _mappings, 
            MappingProvider _provider, 
            BindingContext _layerManager);

    /**
     * Implementations report here whether the binder can be used.
     */
    boolean isAvailable();
    
}
