package unnamed;

import java.util.List;

/**
 * Descriptor base of the kinds of widgets that edit one setting: a singleton with a name and a
 * numeric id, set up by {@link #register()}, {@link #registerAll(List)} and {@link #unregister()},
 * whose nodes are of {@link #getSettingsClass()} and serve as chooser, widget model and node.
 */
public abstract class WidgetType extends BaseObjectType
    implements ElementKindView, ListKind, NoteKind, LaneKind, MarkerKind, RulerKind
{
    /**
     * The parameters that every widget kind inherits.
     */
    public static final List DEFAULT_ENTRIES = PARAMETERS;

    protected WidgetType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Collecting parameters runs populateParameters, then register, then registerAll with the
     * default list, then inheritParameters.
     */
    @Override
    public void populateParameters()
    {
        register();
    }

    public void register()
    {
        registerAll(DEFAULT_ENTRIES);
    }

    /**
     * Collects the parameters of this kind: those of the given list first, then its own.
     */
    protected void registerAll(final List list)
    {
        inheritParameters(list);
    }

    /**
     * Resetting runs unregister, which runs the base reset. An override of unregister that skips
     * super drops the base reset.
     */
    @Override
    public void resetState()
    {
        unregister();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void unregister()
    {
        super.resetState();
    }

    /**
     * The element class is whatever getSettingsClass gives. Calling getElementClass from an
     * override of getSettingsClass would recurse forever.
     */
    @Override
    public Class getElementClass()
    {
        return getSettingsClass();
    }

    /** The class of the settings nodes that the widgets of this kind edit. */
    public Class getSettingsClass()
    {
        return super.getElementClass();
    }

    /** A new widget of this kind, as the chooser that shows it. */
    protected DeviceChooser createChooser()
    {
        // Throws ClassCastException if the created item is not a DeviceChooser.
        return (DeviceChooser) createItem();
    }

    /** A new widget of this kind, as its widget model. */
    protected WidgetModel createModel()
    {
        // Throws ClassCastException if the created item is not a WidgetModel.
        return (WidgetModel) createItem();
    }
}
