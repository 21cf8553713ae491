package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import unnamed.ParameterSource3;

class NoteEffectSelectorTest
{
    @Test
    void registeredTypeCreatesNewModelsAndSharesItsDefault()
    {
        // Registering makes the type retrievable by its numeric id, and forId must return the same
        // instance.
        ParameterSource3.register(NoteEffectSelector.INSTANCE);
        assertSame(NoteEffectSelector.INSTANCE, ParameterSource3.forId(3352));

        // The default model is one shared object, also returned as the default node.
        assertSame(NoteEffectSelectorModel.getDefault(), NoteEffectSelector.INSTANCE.getDefaultModel());
        assertSame(NoteEffectSelector.INSTANCE.getDefaultModel(), NoteEffectSelector.INSTANCE.getDefaultNode());
        // createModel gives a new NoteEffectSelectorModel on every call, never the shared default.
        DeviceModel created = NoteEffectSelector.INSTANCE.createModel();
        assertInstanceOf(NoteEffectSelectorModel.class, created);
        assertNotSame(created, NoteEffectSelector.INSTANCE.createModel());
    }

    @Test
    void plainDeviceTypeIsNotInstantiable()
    {
        // The base DeviceType has no model to build, so createModel throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DeviceType.INSTANCE.createModel());
    }
}
