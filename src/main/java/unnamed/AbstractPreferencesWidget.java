package unnamed;

import com.drarovan.flt.prefs.Preferences;
import com.drarovan.ramona.core.DataValue;
import com.drarovan.ramona.core.FieldView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.ramona.core.ObjectFieldView;
import com.drarovan.ramona.core.Struct;
import com.drarovan.ramona.expression.eval.EvaluationScope;

/**
 * Base class of {@link PreferencesWidget}; holds a shared reference to the
 * preferences.
 */
public abstract class AbstractPreferencesWidget extends AbstractWidget implements PreferencesHolder
{
    /**
     * Creates a new instance of the PreferencesWidget class with its default state.
     */
    protected AbstractPreferencesWidget()
    {
    }

    /**
     * Binds the shared preferences reference; a null argument fails the invariant check, so
     * detaching goes through dispose rather than through this setter.
     */
    protected final void setPrefs (Preferences prefs)
    {
        assert Invariants2.check (prefs != null);

        this.prefs = prefs;
    }

    /**
     * Calls super first so the item is attached before subclasses see the preferences; the hook is
     * skipped while no preferences are set.
     */
    @Override
    public void onAttach()
    {
        super.onAttach();

        if (prefs != null)
            onPrefsAttached (prefs);
    }

    /**
     * Notifies subclasses and drops the shared reference before super.dispose, so the hook still
     * runs on a live item and a disposed widget keeps no preferences.
     */
    @Override
    public void dispose()
    {
        assert Invariants2.check (!isDisposed());

        if (prefs != null)
        {
            onPrefsDetached (prefs);
            prefs = null;
        }

        super.dispose();
    }

    /**
     * Every copyAs and clone variant of this class funnels through here; the cast assumes this
     * instance is a PreferencesWidget.
     */
    public PreferencesWidget copyAsWidget()
    {
        return (PreferencesWidget) new ObjectCopier().copy ((PreferencesWidget) this);
    }

    public DashboardSettingsWidgetType getWidgetType()
    {
        return DashboardSettingsWidgetType.INSTANCE;
    }

    @Override
    public FieldView getPrimaryView()
    {
        return createPreferencesView();
    }

    /**
     * Hook run from onAttach with non-null preferences; the base version does nothing.
     */
    protected void onPrefsAttached (Preferences prefs)
    {
        assert prefs != null;
    }

    /**
     * Hook run from dispose while the preferences are still set; the base version does nothing.
     */
    protected void onPrefsDetached (Preferences prefs)
    {
        assert prefs != null;
    }

    public Preferences getPrefs()
    {
        return prefs;
    }

    /**
     * A new view is built on each call, bound to the shared "preferences" descriptor of the widget
     * type.
     */
    public ObjectFieldView createPreferencesView()
    {
        assert isAlive();

        return new ObjectFieldView (this, getWidgetType().getDescriptor());
    }

    /**
     * Always true, which getScope and clearScope assert before using the cached scope.
     */
    @Override
    public boolean hasOwnScope()
    {
        return true;
    }

    /**
     * Returns the evaluation scope of this widget, creating it on first use.
     */
    @Override
    public EvaluationScope getScope()
    {
        assert isEvaluable();
        assert hasOwnScope();

        // The scope is built lazily and cached until clearScope resets it.
        if (evalCache == null)
            evalCache = createScope();

        return evalCache;
    }

    /**
     * Resetting the cache makes the next getScope call build a fresh scope from fillScope.
     */
    @Override
    protected void clearScope()
    {
        assert hasOwnScope();

        super.clearScope();
        evalCache = null;
    }

    /**
     * Exposes the preferences to expressions under the name "preferences", next to whatever the
     * super class defines.
     */
    @Override
    protected void fillScope (EvaluationScope env)
    {
        super.fillScope (env);

        env.define ("preferences", createPreferencesView());
    }

    /**
     * A showing widget must hold preferences; a hidden one may have none.
     */
    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();

        assert Invariants2.check (!isShowing() || getPrefs() != null);
    }

    /**
     * Returns the type of this instance.
     */
    @Override
    public StructType getStructType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this instance as a {@link PreferencesWidget}.
     */
    @Override
    public Struct copyAsStruct()
    {
        return copyAsWidget();
    }

    /**
     * Returns a {@link DashboardSettingsWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link DashboardSettingsWidgetType} that represents the type of this
     *         instance; not null.
     * @see DashboardSettingsWidgetType
     */
    @Override
    public ItemType getItemType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link PreferencesWidget} as an {@link AbstractItem}.
     *
     * @return a copy of this {@link PreferencesWidget} as an {@link AbstractItem}.
     * @see AbstractItem
     */
    @Override
    public AbstractItem copyAsItem()
    {
        return copyAsWidget();
    }

    /**
     * Returns a {@link DashboardSettingsWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link DashboardSettingsWidgetType} that represents the type of this
     *         instance; not null.
     * @see DashboardSettingsWidgetType
     */
    @Override
    public CompositeElementType getCompositeType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link PreferencesWidget} as a {@link CompositeElement}.
     *
     * @return a copy of this {@link PreferencesWidget} as a {@link CompositeElement}.
     * @see CompositeElement
     */
    @Override
    public CompositeElement copyAsComposite()
    {
        return copyAsWidget();
    }

    /**
     * Returns a {@link DashboardSettingsWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link DashboardSettingsWidgetType} that represents the type of this
     *         instance; not null.
     * @see DashboardSettingsWidgetType
     */
    @Override
    public StatefulElementType getStatefulType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link PreferencesWidget} as a {@link StatefulElement}.
     *
     * @return a copy of this {@link PreferencesWidget} as a {@link StatefulElement}.
     * @see StatefulElement
     */
    @Override
    public StatefulElement copyAsStateful()
    {
        return copyAsWidget();
    }

    /**
     * Returns a {@link DashboardSettingsWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link DashboardSettingsWidgetType} that represents the type of this
     *         instance; not null.
     * @see DashboardSettingsWidgetType
     */
    @Override
    public ElementType getElementType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link PreferencesWidget} as an {@link Element}.
     *
     * @return a copy of this {@link PreferencesWidget} as an {@link Element}.
     * @see Element
     */
    @Override
    public Element copyAsElement()
    {
        return copyAsWidget();
    }

    /**
     * Returns a copy of this {@link PreferencesWidget} as a {@link DataValue}.
     *
     * @return a copy of this {@link PreferencesWidget} as a {@link DataValue}.
     * @see DataValue
     */
    @Override
    public DataValue copyAsDataValue()
    {
        return copyAsWidget();
    }

    /**
     * Returns a {@link DashboardSettingsWidgetType} that represents the type
     * of this instance.
     *
     * @return a {@link DashboardSettingsWidgetType} that represents the type of this
     *         instance; not null.
     * @see DashboardSettingsWidgetType
     */
    @Override
    public DataValueType getDataValueType()
    {
        return getWidgetType();
    }

    /**
     * Returns a copy of this {@link PreferencesWidget}.
     *
     * @return a copy of this {@link PreferencesWidget}.
     */
    @Override
    public Object clone()
    {
        return copyAsWidget();
    }

    /**
     * Shared reference set through setPrefs or by the type's reference setter; null until bound
     * and again after dispose.
     */
    protected Preferences prefs;
    private EvaluationScope evalCache;
}
