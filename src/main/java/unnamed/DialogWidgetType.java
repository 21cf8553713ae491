package unnamed;

/**
 * Descriptor base of the kinds of dialog widgets, based on {@link #BASE_TYPE}.
 */
public abstract class DialogWidgetType extends PopupWidgetType
{
    /**
     * The kind every dialog widget kind is based on.
     */
    public static final DialogWidgetType BASE_TYPE = new DialogWidgetType("dialog_widget", 0)
    {
        @Override
        public void initBaseType()
        {
            // The base kind is set here rather than in the constructor; for dialogs it is
            // AbstractWidgetType.BASE_TYPE.
            setBaseType(AbstractWidgetType.BASE_TYPE);
        }

        @Override
        public Class getObjectClass()
        {
            return AbstractDialogWidget.class;
        }

        @Override
        public String getModuleName()
        {
            return "widgets"; //$NON-NLS-1$
        }

        @Override
        protected AbstractDialogWidget createDialogWidget()
        {
            // The base kind is abstract, so asking it for a widget always throws.
            throw new IllegalStateException(getName() + " is abstract");
        }
    };

    protected DialogWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * A new widget of this kind.
     */
    protected abstract AbstractDialogWidget createDialogWidget();

    @Override
    protected PopupWidget createPopupWidget()
    {
        // Popup creation goes through the dialog factory, so each kind implements only
        // createDialogWidget.
        return createDialogWidget();
    }
}
