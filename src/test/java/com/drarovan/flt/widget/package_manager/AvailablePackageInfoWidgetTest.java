package com.drarovan.flt.widget.package_manager;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.flt.packaging.manager.AvailablePackage;

import org.junit.jupiter.api.Test;

import unnamed.Descriptors;
import unnamed.ParameterSource3;

class AvailablePackageInfoWidgetTest
{
    @Test
    void registeredKindCreatesRecordsWhosePackageIsWrittenAndReadById()
    {
        // registerAll runs before forId so that the lookup by id can resolve this kind.
        Descriptors.registerAll();
        final AvailablePackageInfoWidget kind = (AvailablePackageInfoWidget) ParameterSource3.forId(4848);
        final AvailablePackageInfoRecord record = (AvailablePackageInfoRecord) kind.create();
        final AvailablePackage offered = new AvailablePackage("Drums", "1.2");

        kind.setField(record, 8810, offered);

        assertSame(offered, kind.getField(record, 8810));
        assertSame(offered, record.getAvailablePackage());
        // An id that names no field of this kind is rejected with an exception instead of being
        // read as null.
        assertThrows(IllegalArgumentException.class, () -> kind.getField(record, 1));
    }
}
