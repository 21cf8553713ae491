/*
 * Describes the mixer-buttons widget type as a singleton. It registers the default group-track
 * items, reports MixerWidget as its widget class and "core/track" as its path, and returns a new
 * MixerWidget from each createInstance call.
 */
package unnamed;

import java.util.List;

public class MixerButtonsWidgetType extends GroupTrackOwner {

    public static final MixerButtonsWidgetType INSTANCE = new MixerButtonsWidgetType();

    /**
     * Code outside subclasses uses INSTANCE; subclasses pass their own name and id through the
     * protected constructor.
     */
    private MixerButtonsWidgetType() {
        super("mixer_buttons_widget", 2853);
    }

    protected MixerButtonsWidgetType(String name, int id) {
        super(name, id);
    }

    @Override
    public void register() {
        register(GroupTrackOwner.DEFAULT_ITEMS);
    }

    @Override
    protected void register(List list) {
        super.register(list);
    }

    @Override
    public void unregister() {
        super.unregister();
    }

    @Override
    public Class widgetClass() {
        return MixerWidget.class;
    }

    @Override
    public String path() {
        return "core/track";
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createInstance() {
        return new MixerWidget();
    }
}
