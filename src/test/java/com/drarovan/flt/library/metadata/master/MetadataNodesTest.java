package com.drarovan.flt.library.metadata.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class MetadataNodesTest
{
    @Test
    void stringMetadataCopiesKeepTheirStrings()
    {
        // create on the keys instance yields a StringMetadata node.
        StringMetadata metadata = (StringMetadata) StringMetadataKeys.INSTANCE.create();
        metadata.setTitle("Intro");
        // The copy is a new node that keeps the title.
        MetadataNode copy = metadata.copyMetadataNode();
        assertNotSame(metadata, copy);
        assertEquals("Intro", ((StringMetadata) copy).getTitle());
    }

    @Test
    void parameterAnswersItsOwnerAsParent()
    {
        ParameterOwner owner = new ParameterOwner();
        ParameterHandle parameter = new ParameterHandle();
        // Adding a parameter to an owner makes that owner both its owner and its parent node.
        owner.addParameter(parameter);
        parameter.setName("gain");
        assertSame(owner, parameter.getOwner());
        assertSame(owner, parameter.getParentNode());
        // A parameter copy keeps its name.
        assertEquals("gain", ((ParameterHandle) parameter.copyParameter()).getName());
    }
}
