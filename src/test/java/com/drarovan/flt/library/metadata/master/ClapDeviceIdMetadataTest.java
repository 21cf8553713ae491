package com.drarovan.flt.library.metadata.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ClapDeviceIdMetadataTest
{
    @Test
    void recordIsWrittenAndCopiedThroughItsType()
    {
        // Registering makes the type retrievable by its id through MetadataType.get, as the same
        // instance.
        MetadataType.register(ClapDeviceIdMetadata.INSTANCE);
        MetadataType type = MetadataType.get(4109);
        assertSame(ClapDeviceIdMetadata.INSTANCE, type);

        ClapDeviceIdData data = (ClapDeviceIdData) type.create();
        // Values are written through the type under a field id; reading any other id, such as
        // 11971, throws IllegalArgumentException.
        type.setValue(data, 11970, "org.example.synth");
        // copyContainer returns a new container that still holds the written value.
        ClapDeviceIdData copy = (ClapDeviceIdData) data.copyContainer();

        assertNotSame(data, copy);
        assertEquals("org.example.synth", type.getValue(copy, 11970));
        assertThrows(IllegalArgumentException.class, () -> type.getValue(copy, 11971));
    }
}
