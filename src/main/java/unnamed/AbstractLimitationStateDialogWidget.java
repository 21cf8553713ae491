package unnamed;

import com.drarovan.ramona.core.DataValue;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.ramona.core.Struct;

/**
 * Base class of {@link LimitationStateDialogWidget}.
 */
public abstract class AbstractLimitationStateDialogWidget extends AbstractDialogWidget implements LimitationStateDialogHolder
{
    /**
     * Creates a new instance of the LimitationStateDialogWidget class with its default state.
     */
    protected AbstractLimitationStateDialogWidget()
    {
    }

    /**
     * Final and empty, so subclasses cannot add initialization here.
     */
    protected final void onInit()
    {
    }

    /**
     * Every copyAs and clone variant of this class funnels through here; the cast assumes this
     * instance is a LimitationStateDialogWidget.
     */
    public LimitationStateDialogWidget copy()
    {
        return (LimitationStateDialogWidget) new ObjectCopier().copy ((LimitationStateDialogWidget) this);
    }

    /**
     * All type getters return this singleton, so every view of the type resolves to the same
     * descriptor set.
     */
    public LimitationStateDialogWidgetType getWidgetType()
    {
        return LimitationStateDialogWidgetType.INSTANCE;
    }

    /**
     * Adds no invariants beyond those of the super class.
     */
    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
    }

    /**
     * Returns the type of this instance.
     */
    @Override
    public StructType getStructType()
    {
        // Each type getter below returns the same singleton under a different base-type signature.
        return getWidgetType();
    }

    /**
     * Returns a copy of this instance as a {@link LimitationStateDialogWidget}.
     */
    @Override
    public Struct copyAsStruct()
    {
        // Each copy variant below delegates to copy, so they all produce the same kind of object.
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public DialogWidgetType getDialogWidgetType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as an
     * {@link AbstractDialogWidget}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as an
     *         {@link AbstractDialogWidget}.
     * @see AbstractDialogWidget
     */
    @Override
    public AbstractDialogWidget copyAsDialogWidget()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public PopupWidgetType getPopupWidgetType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as a {@link PopupWidget}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as a {@link PopupWidget}.
     * @see PopupWidget
     */
    @Override
    public PopupWidget copyAsPopupWidget()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public ContainerWidgetType getContainerWidgetType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as a {@link ContainerWidget}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as a {@link ContainerWidget}.
     * @see ContainerWidget
     */
    @Override
    public ContainerWidget copyAsContainerWidget()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public LayoutWidgetType getLayoutWidgetType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as a {@link LayoutWidget}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as a {@link LayoutWidget}.
     * @see LayoutWidget
     */
    @Override
    public LayoutWidget copyAsLayoutWidget()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public CompositeElementType getCompositeType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as a {@link CompositeElement}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as a {@link CompositeElement}.
     * @see CompositeElement
     */
    @Override
    public CompositeElement copyAsComposite()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public StatefulElementType getStatefulType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as a {@link StatefulElement}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as a {@link StatefulElement}.
     * @see StatefulElement
     */
    @Override
    public StatefulElement copyAsStateful()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public ElementType getElementType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as an {@link Element}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as an {@link Element}.
     * @see Element
     */
    @Override
    public Element copyAsElement()
    {
        return copy();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget} as a {@link DataValue}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget} as a {@link DataValue}.
     * @see DataValue
     */
    @Override
    public DataValue copyAsDataValue()
    {
        return copy();
    }

    /**
     * Returns a {@link LimitationStateDialogWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link LimitationStateDialogWidgetType} that represents the type of this
     *         instance; not null.
     * @see LimitationStateDialogWidgetType
     */
    @Override
    public DataValueType getDataValueType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link LimitationStateDialogWidget}.
     *
     * @return a copy of this {@link LimitationStateDialogWidget}.
     */
    @Override
    public Object clone()
    {
        return copy();
    }

}
