package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A settable parameter seen through its parameter set under the type roles and through a copy of
 * itself under the record roles.
 */
public interface Settable
{
    /**
     * Each accessor gives this same parameter in one role: type roles from its set, record roles
     * from a copy.
     */
    SettingsView asSettingsView();

    Container asRecord();

    ControlView asControlView();

    ManagedParameter asParameterBase();

    SyncView asSyncView();

    SwitchView asSwitchView();

    RangeView asRangeView();

    RuleView asRuleView();

    RealView asRealView();

    RecordView asRecordView();

    SourceView asSourceView();

    SinkView asSinkView();

    AbstractNode asIndexRecord();

    BoundView asBoundView();
}
