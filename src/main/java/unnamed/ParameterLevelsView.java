package unnamed;

import com.drarovan.flt.widget.core.timeline.Entity;
import com.drarovan.flt.widget.core.timeline.EntityType;
import com.drarovan.flt.widget.core.timeline.Parameter;
import com.drarovan.flt.widget.core.timeline.RecordValue;
import com.drarovan.flt.widget.core.timeline.RecordValueType;
import com.drarovan.flt.widget.core.timeline.Scalar;
import com.drarovan.flt.widget.core.timeline.ScalarType;
import com.drarovan.flt.widget.core.timeline.Struct;
import com.drarovan.flt.widget.core.timeline.StructType;
import com.drarovan.flt.widget.core.timeline.ValueEventSequenceWidget;
import com.drarovan.flt.widget.core.timeline.ValueEventSequenceWidgetType;

/**
 * A timeline value seen at the levels of the value hierarchy from parameter down to entity: at
 * each it gives the descriptor of its kind and a copy of itself.
 */
public interface ParameterLevelsView
{
    /**
     * Only the parameter level gives a copy without a descriptor getter; every lower level gives
     * its type and then a copy of itself.
     */
    Parameter copyParameter();

    ScalarType getScalarType();

    Scalar copyScalar();

    StructType getStructType();

    Struct copyStruct();

    RecordValueType getRecordValueType();

    RecordValue copyRecordValue();

    ValueEventSequenceWidgetType getValueEventSequenceWidgetType();

    ValueEventSequenceWidget copyValueEventSequenceWidget();

    /**
     * Entity is the lowest level the view reaches.
     */
    EntityType getEntityType();

    Entity copyEntity();
}
