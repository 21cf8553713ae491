package unnamed;

/**
 * A label that shows the notice of a device definition.
 */
public class NoticeView extends TextLabel
{
    public static NoticeView create(final DeviceNotice notice)
    {
        assert Preconditions.check(notice != null);
        final NoticeView view = new NoticeView(notice);
        // The label is initialized before its text is taken from the notice, which must not be
        // null.
        view.initComponent();
        view.setText(notice.getText());
        return view;
    }

    protected NoticeView(final DeviceNotice notice)
    {
        this.notice = notice;
    }

    public DeviceNotice getNotice()
    {
        return notice;
    }

    private final DeviceNotice notice;
}
