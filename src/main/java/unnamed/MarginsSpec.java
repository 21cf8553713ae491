/*
 * Describes a composite "margins" settings type with four integer edge parameters (left, right,
 * top and bottom), each keyed by a numeric id. The untyped overrides cast the settings to
 * MarginsParams and forward to typed overloads. Those overloads switch on the parameter id to
 * read, write, bound or watch one edge, and pass any other id to the superclass. The class is a
 * singleton, and its edge parameters are static and created lazily on first use.
 */
package unnamed;

import com.drarovan.ramona.core.ParameterSettings;
import com.drarovan.ramona.core.SettingsBase;
import java.util.List;

public class MarginsSpec extends ParameterType9 {
    /**
     * This is the only instance, since the constructor is private; the static block assigns it
     * before resetting the edge fields to null.
     */
    public static final MarginsSpec INSTANCE;
    /**
     * The edge fields are created on first call to their getters and then reused, with INSTANCE
     * passed as their owner.
     */
    private static ByteParameter leftEdge;
    private static ByteParameter rightEdge;
    private static ByteParameter topEdge;
    private static ByteParameter bottomEdge;
    
    static {
        INSTANCE = new MarginsSpec();
        leftEdge = null;
        rightEdge = null;
        topEdge = null;
        bottomEdge = null;
    }

    private MarginsSpec() {
        // Passes the type name and its numeric id to the superclass.
        super("margins", 2170);
    }

    @Override // unnamed.ParameterType9
    public void register() {
        collectParameters(getOwner().getModel().getParameters());
    }

    @Override // unnamed.ParameterType9
    protected void collectParameters(List lst) {
        // Superclass parameters are added first, then the four edges in left, right, top, bottom
        // order.
        super.collectParameters(lst);
        addParameter(getLeftEdge(), lst);
        addParameter(getRightEdge(), lst);
        addParameter(getTopEdge(), lst);
        addParameter(getBottomEdge(), lst);
    }

    @Override // unnamed.ParameterType9
    public void initialize() {
        super.initialize();
    }

    @Override // unnamed.ParameterType9
    public Class getSettingsClass() {
        return MarginsParams.class;
    }

    protected MarginsParams newSettings() {
        return new MarginsParams();
    }

    @Override // unnamed.ParameterType9
    public boolean isComposite() {
        return true;
    }

    /**
     * Defaults come from MarginsParams.createDefault, which getDefaultSettings also uses;
     * newSettings instead calls the plain constructor.
     */
    public MarginsParams createSettings() {
        return MarginsParams.createDefault();
    }

    @Override // unnamed.ParameterType9
    public boolean isHidden() {
        return false;
    }

    public ByteParameter getLeftEdge() {
        if (leftEdge == null) {
            // Id 7832 is the key that every switch below uses for the left edge. All four getters
            // pass the same 0, 394 and full int range in the same positions, and differ only in
            // name and id, from 7832 to 7835.
            leftEdge = new ByteParameter("left", 7832, INSTANCE, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        // This check runs only when assertions are enabled.
        assert Assert3.check(leftEdge != null);
        return leftEdge;
    }

    public ByteParameter getRightEdge() {
        if (rightEdge == null) {
            rightEdge = new ByteParameter("right", 7833, INSTANCE, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert Assert3.check(rightEdge != null);
        return rightEdge;
    }

    public ByteParameter getTopEdge() {
        if (topEdge == null) {
            topEdge = new ByteParameter("top", 7834, INSTANCE, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert Assert3.check(topEdge != null);
        return topEdge;
    }

    public ByteParameter getBottomEdge() {
        if (bottomEdge == null) {
            bottomEdge = new ByteParameter("bottom", 7835, INSTANCE, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert Assert3.check(bottomEdge != null);
        return bottomEdge;
    }

    @Override // unnamed.ParameterType9
    protected void setValue(ParameterSettings parameterSettings, int i, int i2) {
        // The cast throws ClassCastException for settings of any other class.
        setValue((MarginsParams) parameterSettings, i, i2);
    }

    protected void setValue(MarginsParams settings, int param, int value) {
        assert Assert3.check(settings != null);
        // Id 0 is rejected only by assertion; with assertions off it reaches the default branch
        // and goes to the superclass.
        assert Assert3.check(param != 0);
        // Example: param 7834 with value 12 sets settings.top to 12 and returns without calling
        // the superclass. Any id outside 7832 to 7835 is handled by super.
        switch (param) {
            case 7832:
                settings.left = value;
                return;
            case 7833:
                settings.right = value;
                return;
            case 7834:
                settings.top = value;
                return;
            case 7835:
                settings.bottom = value;
                return;
            default:
                super.setValue(settings, param, value);
                return;
        }
    }

    @Override // unnamed.ParameterType9
    public int getValue(ParameterSettings parameterSettings, int i) {
        return getValue((MarginsParams) parameterSettings, i);
    }

    public int getValue(MarginsParams settings, int param) {
        assert Assert3.check(settings != null);
        assert Assert3.check(param != 0);
        switch (param) {
            // Id 14 is read here from the base value, but setValue has no case for it, so a write
            // of id 14 goes to the superclass.
            case 14:
                return settings.getBaseValue();
            case 7832:
                return settings.getLeft();
            case 7833:
                return settings.getRight();
            case 7834:
                return settings.getTop();
            case 7835:
                return settings.getBottom();
            default:
                return super.getValue(settings, param);
        }
    }

    /**
     * setMin and setMax use the same id-to-edge mapping as setValue and getValue. If an edge is
     * added, all of these switches must be updated together.
     */
    public void setMin(MarginsParams settings, int param, int min) {
        assert Assert3.check(settings != null);
        assert Assert3.check(param != 0);
        switch (param) {
            case 7832:
                settings.setLeftMin(min);
                return;
            case 7833:
                settings.setRightMin(min);
                return;
            case 7834:
                settings.setTopMin(min);
                return;
            case 7835:
                settings.setBottomMin(min);
                return;
            default:
                super.setMin(settings, param, min);
                return;
        }
    }

    public void setMax(MarginsParams settings, int param, int max) {
        assert Assert3.check(settings != null);
        assert Assert3.check(param != 0);
        switch (param) {
            case 7832:
                settings.setLeftMax(max);
                return;
            case 7833:
                settings.setRightMax(max);
                return;
            case 7834:
                settings.setTopMax(max);
                return;
            case 7835:
                settings.setBottomMax(max);
                return;
            default:
                super.setMax(settings, param, max);
                return;
        }
    }

    /**
     * Each id reaches a separate per-edge listener method, so a listener must be removed with the
     * same id that was used to add it.
     */
    public void addListener(MarginsParams settings, int param, ValueListener listener) {
        assert Assert3.check(settings != null);
        assert Assert3.check(param != 0);
        switch (param) {
            case 7832:
                settings.addLeftListener(listener);
                return;
            case 7833:
                settings.addRightListener(listener);
                return;
            case 7834:
                settings.addTopListener(listener);
                return;
            case 7835:
                settings.addBottomListener(listener);
                return;
            default:
                super.addListener(settings, param, listener);
                return;
        }
    }

    public void removeListener(MarginsParams settings, int param, ValueListener listener) {
        assert Assert3.check(settings != null);
        assert Assert3.check(param != 0);
        switch (param) {
            case 7832:
                settings.removeLeftListener(listener);
                return;
            case 7833:
                settings.removeRightListener(listener);
                return;
            case 7834:
                settings.removeTopListener(listener);
                return;
            case 7835:
                settings.removeBottomListener(listener);
                return;
            default:
                super.removeListener(settings, param, listener);
                return;
        }
    }

    @Override // unnamed.ParameterType9
    public ParameterSettings getDefaultSettings() {
        // Delegates to createSettings, so defaults come from MarginsParams.createDefault rather
        // than from newSettings.
        return createSettings();
    }

    @Override // unnamed.ParameterType9
    public void removeListener(SettingsBase settingsBase, int i, ValueListener listener) {
        removeListener((MarginsParams) settingsBase, i, listener);
    }

    @Override // unnamed.ParameterType9
    public void addListener(SettingsBase settingsBase, int i, ValueListener listener) {
        addListener((MarginsParams) settingsBase, i, listener);
    }

    @Override // unnamed.ParameterType9
    public void setMax(SettingsBase settingsBase, int i, int i2) {
        setMax((MarginsParams) settingsBase, i, i2);
    }

    @Override // unnamed.ParameterType9
    public void setMin(SettingsBase settingsBase, int i, int i2) {
        setMin((MarginsParams) settingsBase, i, i2);
    }

    @Override // unnamed.ParameterType9
    protected void storeValue(SettingsBase settingsBase, int i, int i2) {
        // The store and read hooks reuse the typed setValue and getValue switches, so the same id
        // rules apply, including id 14 being readable but not handled on write.
        setValue((MarginsParams) settingsBase, i, i2);
    }

    @Override // unnamed.ParameterType9
    public int readValue(SettingsBase settingsBase, int i) {
        return getValue((MarginsParams) settingsBase, i);
    }

    @Override // unnamed.ParameterType9
    protected ParameterSettings instantiateSettings() {
        // Unlike getDefaultSettings, this builds settings through newSettings and the plain
        // constructor instead of createDefault.
        return newSettings();
    }
}
