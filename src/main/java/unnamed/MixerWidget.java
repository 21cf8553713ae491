package unnamed;

/**
 * The mixer: the concrete {@link MixerWidgetBase}, a group of the document's tracks shown as channel
 * strips, of the kind {@link MixerButtonsWidgetType}.
 */
public class MixerWidget extends MixerWidgetBase
{
    public MixerWidget()
    {
    }

    @Override
    public MixerWidget getWidget()
    {
        return this;
    }

    @Override
    public MixerButtonsWidgetType getWidgetDescriptor()
    {
        return MixerButtonsWidgetType.INSTANCE;
    }

    @Override
    public GroupTrackOwner getGroupOwner()
    {
        return getWidgetDescriptor();
    }
}
