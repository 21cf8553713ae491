/*
 * Describes the tree_styles node type as a singleton that owns two lazily built parameters, both
 * typed to TreeStyle: a strong styles list and a shared default_style reference. Generic container
 * calls for reading, writing and listening are cast to TreeStyles and sent to a per-property
 * switch. Id 8015, the id given to the default_style parameter, is handled through TreeStyles'
 * element methods, and any other id goes to the superclass implementation. Loading runs the base
 * style loading and then fills in defaults for default_style.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.List;

public class TreeStyleType extends StyleTypeBase
{
    public static final TreeStyleType INSTANCE;
    private static ListParameter stylesProperty;
    private static EnumParameter defaultStyleProperty;

    private TreeStyleType() {
        super("tree_styles", 2220);
    }

    @Override
    public void populateProperties() {
        // Loads from the base class's default list; the default_style defaults are added through
        // the loadStyles override below.
        this.loadStyles(StyleTypeBase.DEFAULT_LIST);
    }

    @Override
    protected void loadStyles(final List list) {
        super.loadStyles(list);
        // Defaults for default_style are loaded only after the base has processed the same list.
        this.loadDefaults(this.getDefaultStyleProperty(), list);
    }

    @Override
    public void finishLoad() {
        super.finishLoad();
    }

    @Override
    public Class getElementClass() {
        return TreeStyles.class;
    }

    /**
     * Returns a bare TreeStyles whose initStyles has not run, so it has no children and no default
     * element.
     */
    protected TreeStyles createStyle() {
        return new TreeStyles();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public ListParameter getStylesProperty() {
        // Built on first use, so INSTANCE is already set when it is passed in as the owning type.
        if (TreeStyleType.stylesProperty == null) {
            TreeStyleType.stylesProperty = new ListParameter("styles", 7943, TreeStyleType.INSTANCE, TreeStyle.INSTANCE, ReferenceStrength.STRONG, "style", 0, null, 392);
        }
        assert Verify.check(TreeStyleType.stylesProperty != null);
        return TreeStyleType.stylesProperty;
    }

    public EnumParameter getDefaultStyleProperty() {
        if (TreeStyleType.defaultStyleProperty == null) {
            // Created with SHARED strength, which is what makes TreeStyleBase.replaceElement skip
            // attach and detach for the default element.
            TreeStyleType.defaultStyleProperty = new EnumParameter("default_style", 8015, TreeStyleType.INSTANCE, TreeStyle.INSTANCE, ReferenceStrength.SHARED, "default_style", false, 394);
        }
        assert Verify.check(TreeStyleType.defaultStyleProperty != null);
        return TreeStyleType.defaultStyleProperty;
    }

    /**
     * Raw write path: case 8015 stores the field directly, bypassing the change event, the
     * listeners and attach.
     */
    protected void setStyleValue(final TreeStyles treeStyles, final int n, final AbstractNode abstractNode) {
        assert Verify.check(treeStyles != null);
        assert Verify.check(n != 0);
        switch (n) {
            case 8015: {
                treeStyles.element = (StyleElement)abstractNode;
                break;
            }
            default: {
                // A super call is not virtual, so this reaches the superclass setValueInternal
                // rather than the override below, and does not loop back into this method.
                super.setValueInternal(treeStyles, n, abstractNode);
                break;
            }
        }
    }

    public AbstractNode getStyleValue(final TreeStyles treeStyles, final int n) {
        assert Verify.check(treeStyles != null);
        assert Verify.check(n != 0);
        switch (n) {
            case 8015: {
                return treeStyles.getElement();
            }
            default: {
                return super.getValue(treeStyles, n);
            }
        }
    }

    /**
     * Goes through setElement, which casts to StyleElement and forwards to replaceElement, so the
     * event and the listeners fire.
     */
    public void setStyleObject(final TreeStyles treeStyles, final int n, final AbstractNode abstractNode) {
        assert Verify.check(treeStyles != null);
        assert Verify.check(n != 0);
        switch (n) {
            case 8015: {
                treeStyles.setElement((ReferenceHolder)(StyleElement)abstractNode);
                return;
            }
            default: {
                super.applyValue(treeStyles, n, abstractNode);
                return;
            }
        }
    }

    /**
     * Calls replaceElement directly; same effect as setStyleObject without the ReferenceHolder
     * step.
     */
    public void setStyleObjectValue(final TreeStyles treeStyles, final int n, final AbstractNode abstractNode) {
        assert Verify.check(treeStyles != null);
        assert Verify.check(n != 0);
        switch (n) {
            case 8015: {
                treeStyles.replaceElement((StyleElement)abstractNode);
                return;
            }
            default: {
                super.setValue(treeStyles, n, abstractNode);
                return;
            }
        }
    }

    /**
     * Listeners for 8015 go into TreeStyleBase's shared listener map; other ids use the superclass
     * mechanism.
     */
    protected void addStyleListener(final TreeStyles treeStyles, final int n, final ValueListener valueListener) {
        assert Verify.check(treeStyles != null);
        assert Verify.check(n != 0);
        switch (n) {
            case 8015: {
                treeStyles.addChangeListener(valueListener);
                return;
            }
            default: {
                super.addValueListener(treeStyles, n, valueListener);
                return;
            }
        }
    }

    protected void removeStyleListener(final TreeStyles treeStyles, final int n, final ValueListener valueListener) {
        assert Verify.check(treeStyles != null);
        assert Verify.check(n != 0);
        switch (n) {
            case 8015: {
                treeStyles.removeChangeListener(valueListener);
                return;
            }
            default: {
                super.removeValueListener(treeStyles, n, valueListener);
                return;
            }
        }
    }

    /**
     * The container overrides cast to TreeStyles, so they expect only the class reported by
     * getElementClass.
     */
    @Override
    protected void removeValueListener(final Container container, final int n, final ValueListener valueListener) {
        this.removeStyleListener((TreeStyles)container, n, valueListener);
    }

    @Override
    protected void addValueListener(final Container container, final int n, final ValueListener valueListener) {
        this.addStyleListener((TreeStyles)container, n, valueListener);
    }

    @Override
    public void setValue(final Container container, final int n, final AbstractNode abstractNode) {
        this.setStyleObjectValue((TreeStyles)container, n, abstractNode);
    }

    @Override
    public void applyValue(final Container container, final int n, final AbstractNode abstractNode) {
        this.setStyleObject((TreeStyles)container, n, abstractNode);
    }

    @Override
    protected void setValueInternal(final Container container, final int n, final AbstractNode abstractNode) {
        this.setStyleValue((TreeStyles)container, n, abstractNode);
    }

    @Override
    public AbstractNode getValue(final Container container, final int n) {
        return this.getStyleValue((TreeStyles)container, n);
    }

    @Override
    protected AbstractNode createDefaultValue() {
        return this.createStyle();
    }

    static {
        // INSTANCE is assigned first, and the property fields are then set to null so their
        // getters build them lazily on first call.
        INSTANCE = new TreeStyleType();
        TreeStyleType.stylesProperty = null;
        TreeStyleType.defaultStyleProperty = null;
    }
}
