package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

/**
 * Singleton descriptor for pitched matrix note sequences; it adds no properties beyond the base
 * set.
 */
public class PitchedMatrixNoteSequenceWidget
extends NoteSequenceWidgetBase
{
    public static final PitchedMatrixNoteSequenceWidget INSTANCE = new PitchedMatrixNoteSequenceWidget();


    /**
     * The name and id passed to super identify this widget type; both must stay unique.
     */
    private PitchedMatrixNoteSequenceWidget()
    {
        super("pitched_matrix_note_sequence_widget", 2943);
    }


    @Override
    public void initialize()
    {
        collectProperties(NoteSequenceWidgetBase.PROPERTIES);
    }


    @Override
    protected void collectProperties(final List changed)
    {
        super.collectProperties(changed);
    }


    @Override
    public void postInitialize()
    {
        super.postInitialize();
    }


    @Override
    public Class getInstanceClass()
    {
        return PitchedMatrixNoteSequence.class;
    }


    /**
     * Item creation and node creation both produce a new model here.
     */
    protected PitchedMatrixNoteSequence createWidgetModel()
    {
        return new PitchedMatrixNoteSequence();
    }


    @Override
    public boolean isAbstract()
    {
        return false;
    }


    @Override
    public String getPackagePath()
    {
        return "core/timeline";
    }


    @Override
    protected AbstractItem createItem()
    {
        return createWidgetModel();
    }


    @Override
    protected AbstractNode createNode()
    {
        return createWidgetModel();
    }
}
