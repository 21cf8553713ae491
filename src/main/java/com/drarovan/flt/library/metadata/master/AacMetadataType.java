/*
 * Describes the metadata type whose data objects are AacMetadata, exposed as one instance created
 * eagerly behind a private constructor. Initialization registers only the common
 * MetadataType.FIELDS and adds none of its own. The data factory pairs getDataClass with
 * createData, so both name the same class.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.List;

public class AacMetadataType extends MetadataType
{

    // -------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------

    public static final AacMetadataType INSTANCE = new AacMetadataType();

    private AacMetadataType()
    {
        // Passes this type's key string and numeric identifier to the base type.
        super("aac_metadata", 3925);
    }

    // -------------------------------------------------------------------
    // Init
    // -------------------------------------------------------------------

    @Override
    public void initialize()
    {
        this.registerFields(MetadataType.FIELDS);
    }

    @Override
    protected void registerFields(List fields)
    {
        super.registerFields(fields);
    }

    // -------------------------------------------------------------------
    // Tear-down
    // -------------------------------------------------------------------

    @Override
    public void tearDown()
    {
        super.tearDown();
    }

    // -------------------------------------------------------------------
    // Data Factory
    // -------------------------------------------------------------------

    @Override
    public Class getDataClass()
    {
        return AacMetadata.class;
    }

    /**
     * Returns a fresh AacMetadata on each call; the class created here must stay in step with the
     * one returned by getDataClass.
     */
    @Override
    protected AacMetadata createData()
    {
        return new AacMetadata();
    }

    // -------------------------------------------------------------------
    // Data Management
    // -------------------------------------------------------------------

    @Override
    public boolean isIndexed()
    {
        return false;
    }
}
