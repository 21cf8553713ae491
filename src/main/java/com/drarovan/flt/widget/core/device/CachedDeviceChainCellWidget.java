/*
 * A singleton facet description that registers a lazily built channel parameter and routes
 * reference access by numeric id to a ParameterCopy2. readRef, writeRef, assignRef, bindParent and
 * both listener methods each switch on the id. Known ids map to the getters, setters or listener
 * methods of ParameterCopy2, and any other id falls through to the superclass. Id 8688 is the
 * channel parameter's own id and maps to the parent reference.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.flt.document.core.iface.ParentRef;
import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.ItemParameter;
import unnamed.EnumParameter;
import unnamed.NodeFacet;
import unnamed.Component;
import unnamed.Target4;
import unnamed.ValueListener;
import unnamed.Invariants2;

public class CachedDeviceChainCellWidget extends NodeFacet {

    /**
     * Assigned in the static initializer; the constructor is private, so this is the only
     * instance.
     */
    public final static CachedDeviceChainCellWidget INSTANCE;
    static {
        INSTANCE = new CachedDeviceChainCellWidget();
    }

    /**
     * Static, built on the first getChannelParameter call and reused after that; it is created
     * with INSTANCE as its owner.
     */
    private static EnumParameter channelParameter;

    private CachedDeviceChainCellWidget() {
        super("cached_device_chain_cell_widget", 2510);
    }

    @Override
    public void initialize() {
        initialize(DEFAULT_CELLS);
    }

    /**
     * Adds the channel parameter only after the superclass has set up the cells.
     */
    @Override
    protected void initialize(List cells) {
        super.initialize(cells);
        addParameter(CachedDeviceChainCellWidget.this.getChannelParameter(), cells);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getParamClass() {
        return ParameterCopy2.class;
    }

    protected ParameterCopy2 createParam() {
        return new ParameterCopy2();
    }

    @Override
    public String getPackageName() {
        return "core/device";
    }

    public EnumParameter getChannelParameter() {
        if (channelParameter==null) {
            channelParameter = new ItemParameter("channel", 8688, CachedDeviceChainCellWidget.INSTANCE, "float_core.channel", "channel", true, 387);
        }
        assert Invariants2.require(channelParameter!=null);
        return channelParameter;
    }

    /**
     * Only id 8688 is handled here, by a direct write to the parent field rather than through
     * setParentRef as writeRef does; all other ids go to the superclass.
     */
    protected void assignRef(ParameterCopy2 param, int id, AbstractNode node) {
        assert Invariants2.require(param!=null);
        assert Invariants2.require(id!=0);
        switch (id) {
            case 8688: param.parent = (ParentRef) node; break;
            default: super.assignRef(param, id, node);
        }
    }

    /**
     * Ids 7598, 7605 and 7661 are served here for reads, writes and listeners, while assignRef and
     * bindParent leave them to the superclass.
     */
    public AbstractNode readRef(ParameterCopy2 param, int id) {
        assert Invariants2.require(param!=null);
        assert Invariants2.require(id!=0);
        switch (id) {
            case 7598: return param.getComponent();
            case 7605: return param.getColor();
            case 7661: return param.getLabel();
            case 8688: return (AbstractNode) param.getParentRef();
        }
        return super.readRef(param, id);
    }

    public void writeRef(ParameterCopy2 param, int id, AbstractNode node) {
        assert Invariants2.require(param!=null);
        assert Invariants2.require(id!=0);
        switch (id) {
            case 7598: param.setComponent((Component) node); break;
            case 7605: param.setColor((Target4) node); break;
            case 7661: param.setLabel((Component) node); break;
            case 8688: param.setParentRef((ParentRef) node); break;
            default: super.writeRef(param, id, node);
        }
    }

    /**
     * Unlike writeRef, id 8688 goes through bindParentRef here; every other id is left to the
     * superclass.
     */
    public void bindParent(ParameterCopy2 param, int id, AbstractNode node) {
        assert Invariants2.require(param!=null);
        assert Invariants2.require(id!=0);
        switch (id) {
            case 8688: param.bindParentRef((ParentRef) node); break;
            default: super.bindParent(param, id, node);
        }
    }

    /**
     * Each id selects the listener list of one property: 7598 component, 7605 color, 7661 label
     * and 8688 parent. removeListener uses the same mapping.
     */
    protected void addListener(ParameterCopy2 param, int id, ValueListener w) {
        assert Invariants2.require(param!=null);
        assert Invariants2.require(id!=0);
        switch (id) {
            case 7598: param.addComponentListener(w); break;
            case 7605: param.addColorListener(w); break;
            case 7661: param.addLabelListener(w); break;
            case 8688: param.addParentListener(w); break;
            default: super.addListener(param, id, w);
        }
    }

    protected void removeListener(ParameterCopy2 param, int id, ValueListener w) {
        assert Invariants2.require(param!=null);
        assert Invariants2.require(id!=0);
        switch (id) {
            case 7598: param.removeComponentListener(w); break;
            case 7605: param.removeColorListener(w); break;
            case 7661: param.removeLabelListener(w); break;
            case 8688: param.removeParentListener(w); break;
            default: super.removeListener(param, id, w);
        }
    }
}
