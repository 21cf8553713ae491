package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject8;

/**
 * The model of the note effect selector device; it has only the base device fields.
 */
public class NoteEffectSelectorModel extends BaseObject8 implements DeviceModel
{
    private static NoteEffectSelectorModel defaultInstance;

    public NoteEffectSelectorModel()
    {
    }

    /** The shared instance that stands for the device when no other is given. */
    public static synchronized NoteEffectSelectorModel getDefault()
    {
        if (defaultInstance == null)
            defaultInstance = new NoteEffectSelectorModel();
        return defaultInstance;
    }
}
