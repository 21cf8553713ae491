package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link ParameterCopy}s: creates them and gives the keys of their sixteen
 * parameters.
 */
public class ParameterIds extends TypeInfo2 {

    /**
     * This is the single instance, since the constructor is private; all ParameterCopy keys come
     * from it.
     */
    public static final ParameterIds INSTANCE = new ParameterIds();

    private ParameterIds() {
        super("prefs_parameters", 0);
    }

    /**
     * This class must match what createInstance returns, so the two overrides change together.
     */
    @Override
    public Class getInstanceClass() {
        return ParameterCopy.class;
    }

    @Override
    protected AbstractNode createInstance() {
        // Each call makes a new, separate node.
        return new ParameterCopy();
    }

    /**
     * Each key is looked up by the string given here, so changing a string yields a different key.
     */
    public DescriptorKey activeKey() {
        return key("active");
    }

    public DescriptorKey bitDepthKey() {
        return key("bit_depth");
    }

    public DescriptorKey flaggedKey() {
        return key("flagged");
    }

    public DescriptorKey labelKey() {
        return key("label");
    }

    public DescriptorKey lengthKey() {
        return key("length");
    }

    public DescriptorKey lockedKey() {
        return key("locked");
    }

    /**
     * The remaining accessors follow the same rule: one fixed name per parameter, with no check
     * that the parameter exists.
     */
    public DescriptorKey loopingKey() {
        return key("looping");
    }

    public DescriptorKey modeKey() {
        return key("mode");
    }

    public DescriptorKey pinnedKey() {
        return key("pinned");
    }

    public DescriptorKey precisionKey() {
        return key("precision");
    }

    public DescriptorKey qualityKey() {
        return key("quality");
    }

    public DescriptorKey resolutionKey() {
        return key("resolution");
    }

    public DescriptorKey reversedKey() {
        return key("reversed");
    }

    public DescriptorKey selectedKey() {
        return key("selected");
    }

    public DescriptorKey soloKey() {
        return key("solo");
    }

    public DescriptorKey visibleKey() {
        return key("visible");
    }
}
