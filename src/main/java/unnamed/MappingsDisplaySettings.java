/*
 * Singleton object type for MappingsDisplayItem nodes, adding one boolean parameter whose field id
 * is 5908. The container-typed overrides at the end cast their container to MappingsDisplayItem
 * and call the matching typed method. Each typed method handles id 5908 on the item and passes
 * every other id to the superclass. getExpandedSetting builds the shared parameter on first use,
 * and populateDefaults adds it to the parameter list.
 */
package unnamed;

import java.util.List;

public class MappingsDisplaySettings extends ObjectTypeBase {

    public static final MappingsDisplaySettings INSTANCE = new MappingsDisplaySettings();

    /**
     * Static and built lazily, so it survives resetState and is shared by every caller.
     */
    private static BooleanParameter expandedSetting = null;

    private MappingsDisplaySettings() {
        super("mappings_display_settings", 1644);
    }

    @Override
    public void initDefaults() {
        // Uses the model schema's own parameter list, so the expanded parameter is appended there.
        populateDefaults(getModel().getSchema().getParameters());
    }

    @Override
    protected void populateDefaults(final List params) {
        super.populateDefaults(params);
        // The superclass defaults go in first, then the expanded parameter, then the type gets the
        // "not_engine" attribute set to true.
        addParameter(getExpandedSetting(), params);
        setAttribute("not_engine", Boolean.TRUE);
    }

    /**
     * Adds nothing to the superclass reset; the lazily built static parameter is not cleared here.
     */
    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getItemClass() {
        return MappingsDisplayItem.class;
    }

    protected MappingsDisplayItem createItem() {
        return new MappingsDisplayItem();
    }

    @Override
    public boolean isUserEditable() {
        return true;
    }

    public MappingsDisplayItem getDefaultItem() {
        return MappingsDisplayItem.getDefaultInstance();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public String getSettingsKey() {
        return "display_settings";
    }

    public BooleanParameter getExpandedSetting() {
        if (expandedSetting == null) {
                // The 5908 passed here is the id every switch below matches, so the two must stay
                // equal.
                expandedSetting = new BooleanParameter("is_expanded_in_mappings_browser", 5908, INSTANCE, true, 394);
        }
        assert com.drarovan.flt.document.core.master.MasterChecks.check(expandedSetting != null);
        return expandedSetting;
    }

    /**
     * Writes the expanded field directly, whereas setFlag goes through setExpanded and setExpanded
     * through setExpandedState. Other ids go to super.applyFlag. Calling the superclass explicitly
     * matters, because this class's applyFlag override would route straight back here.
     */
    protected void setField(final MappingsDisplayItem item, final int field, final boolean value) {
        assert com.drarovan.flt.document.core.master.MasterChecks.check(item != null);
        // These checks run only when assertions are enabled; without them, id 0 falls through to
        // the superclass branch.
        assert com.drarovan.flt.document.core.master.MasterChecks.check(field != 0);
        switch (field) {
        case 5908:
            item.expanded = value;
            break;
        default:
            super.applyFlag(item, field, value);
            break;
        }
    }

    /**
     * Id 5908 reads isExpanded; any other id is read by the superclass readFlag, not by the
     * override below, which would loop back.
     */
    public boolean getField(final MappingsDisplayItem item, final int field) {
        assert com.drarovan.flt.document.core.master.MasterChecks.check(item != null);
        assert com.drarovan.flt.document.core.master.MasterChecks.check(field != 0);
        switch (field) {
        case 5908:
            return item.isExpanded();
        default:
            return super.readFlag(item, field);
        }
    }

    public void setFlag(final MappingsDisplayItem item, final int field, final boolean value) {
        assert com.drarovan.flt.document.core.master.MasterChecks.check(item != null);
        assert com.drarovan.flt.document.core.master.MasterChecks.check(field != 0);
        switch (field) {
        case 5908:
            item.setExpanded(value);
            break;
        default:
            super.applyValue(item, field, value);
            break;
        }
    }

    public void setExpanded(final MappingsDisplayItem item, final int field, final boolean value) {
        assert com.drarovan.flt.document.core.master.MasterChecks.check(item != null);
        assert com.drarovan.flt.document.core.master.MasterChecks.check(field != 0);
        switch (field) {
        case 5908:
            item.setExpandedState(value);
            break;
        default:
            super.applyExpanded(item, field, value);
            break;
        }
    }

    /**
     * Id 5908 installs the listener as the item's change listener; other ids go to the superclass
     * applyDetail.
     */
    public void setDetail(final MappingsDisplayItem item, final int field, final ValueListener listener) {
        assert com.drarovan.flt.document.core.master.MasterChecks.check(item != null);
        assert com.drarovan.flt.document.core.master.MasterChecks.check(field != 0);
        switch (field) {
        case 5908:
            item.setChangeListener(listener);
            break;
        default:
            super.applyDetail(item, field, listener);
            break;
        }
    }

    /**
     * Id 5908 installs the listener as the item's data listener; other ids go to the superclass
     * setDataObject.
     */
    public void setData(final MappingsDisplayItem item, final int field, final ValueListener listener) {
        assert com.drarovan.flt.document.core.master.MasterChecks.check(item != null);
        assert com.drarovan.flt.document.core.master.MasterChecks.check(field != 0);
        switch (field) {
        case 5908:
            item.setDataListener(listener);
            break;
        default:
            super.setDataObject(item, field, listener);
            break;
        }
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getDefaultNode() {
        // Returns the shared default instance, whereas createNodeInstance builds a new item on
        // each call.
        return getDefaultItem();
    }

    /**
     * Each override from here on casts its container, so passing anything other than a
     * MappingsDisplayItem throws ClassCastException.
     */
    @Override
    public void setDataObject(final com.drarovan.ramona.core.Container container, final int index, final ValueListener listener) {
        setData((MappingsDisplayItem)container, index, listener);
    }

    @Override
    public void applyDetail(final com.drarovan.ramona.core.Container container, final int fid, final ValueListener l) {
        setDetail((MappingsDisplayItem)container, fid, l);
    }

    @Override
    public void applyExpanded(final com.drarovan.ramona.core.Container container, final int fid, final boolean expand) {
        setExpanded((MappingsDisplayItem)container, fid, expand);
    }

    @Override
    public void applyValue(final com.drarovan.ramona.core.Container container, final int fid, final boolean value) {
        setFlag((MappingsDisplayItem)container, fid, value);
    }

    @Override
    protected void applyFlag(final com.drarovan.ramona.core.Container container, final int fid, final boolean value) {
        setField((MappingsDisplayItem)container, fid, value);
    }

    @Override
    public boolean readFlag(final com.drarovan.ramona.core.Container container, final int fid) {
        return getField((MappingsDisplayItem)container, fid);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNodeInstance() {
        return createItem();
    }

}
