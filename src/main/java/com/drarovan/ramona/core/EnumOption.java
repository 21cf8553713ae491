package com.drarovan.ramona.core;

import unnamed.RateBinding;

/**
 * An option of an enumerated preference: its index, label, preference code and key, and its binding.
 */
public interface EnumOption
{
    /**
     * The position of this option among its preference's options.
     */
    int getIndex();

    String getLabel();

    int getCode();

    String getPreferenceKey();

    RateBinding getBound();
}
