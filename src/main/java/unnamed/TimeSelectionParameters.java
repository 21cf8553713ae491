/*
 * Declares the selection parameter group and connects it to SelectionState objects by numeric id.
 * One shared instance creates its double, boolean and action parameters lazily through getters,
 * and addParameters registers them in a fixed order. The typed methods route reads, writes,
 * listener changes and command calls to a SelectionState through a switch on the id, and pass any
 * id they do not list to the superclass. The overloads that take GroupState, BaseState or
 * Container cast their state to SelectionState and forward to the matching typed method. Each
 * parameter's id reappears as a case label in those switches, so a getter and its cases must
 * change together.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.List;

/**
 * Overrides the dispatch hooks of ParameterGroup2 with SelectionState versions. The constructor is
 * private, so the static instance field holds the one object this class's own code creates. The
 * parameter fields are static too, which means each getter builds its parameter once and then
 * returns that same object to every caller.
 */
public class TimeSelectionParameters
        extends ParameterGroup2 {
    /**
     * Static initializers run top to bottom, so this object is constructed before the null
     * assignments below execute. A parameter field set while the constructor runs would be
     * overwritten with null by those assignments. The getters also pass this field as the owner,
     * and it reads null until this assignment completes, so they give a non-null owner once class
     * initialization has finished.
     */
    public static final TimeSelectionParameters  instance                        = new TimeSelectionParameters();
    /**
     * The double parameters, created on the first call to getFromTime or getToTime. A null value
     * here means the parameter has not been built yet. It is not a cleared state, because nothing
     * in this class sets these fields back to null after creating them.
     */
    private static DoubleParameter               fromTime                        = null;
    private static DoubleParameter               toTime                          = null;
    /**
     * The boolean parameters follow the same lazy rule as the doubles. Their ids (4594, 15111,
     * 15112, 15135) are among the boolean cases handled by writeBooleanField, readBooleanField,
     * sendBooleanValue and the listener methods.
     */
    private static BooleanParameter              canInsertSilence                = null;
    private static BooleanParameter              canMoveOneStepLeft              = null;
    private static BooleanParameter              canMoveOneStepRight             = null;
    private static BooleanParameter              horizontalExtension             = null;
    /**
     * The action parameters, also built on first access. Each one's id matches a case in
     * invokeEngineCall that runs the corresponding SelectionState method. For example, 15176 from
     * getSelectStartOfSelectionRange leads to state.selectStartOfSelectionRange().
     */
    private static ActionParameter               selectStartOfSelectionRange     = null;
    private static ActionParameter               selectEndOfSelectionRange       = null;
    private static ActionParameter               moveSelectionRangeOneStepLeft   = null;
    private static ActionParameter               moveSelectionRangeOneStepRight  = null;
    private static ActionParameter               moveSelectionRangeOneEventLeft  = null;
    private static ActionParameter               moveSelectionRangeOneEventRight = null;
    private static ActionParameter               moveSelectionRangeToLastEvent   = null;
    private static ActionParameter               moveSelectionRangeToFirstEvent  = null;
    private static ActionParameter               extendSelectionRangeToPreviousStep = null;
    private static ActionParameter               extendSelectionRangeToNextStep     = null;
    private static ActionParameter               extendSelectionRangeToPreviousEvent = null;
    private static ActionParameter               extendSelectionRangeToNextEvent     = null;
    private static ActionParameter               extendSelectionRangeToFirstEvent    = null;
    private static ActionParameter               extendSelectionRangeToLastEvent     = null;
    private static ActionParameter               setTimeRange                    = null;
    private static ActionParameter               insertSilence                   = null;
    private static ActionParameter               split                           = null;
    private static ActionParameter               loopSelection                   = null;
    private static ActionParameter               fadeInToHere                    = null;
    private static ActionParameter               fadeOutFromHere                 = null;
    private static ActionParameter               setEventStart                   = null;
    private static ActionParameter               setEventEnd                     = null;


    /**
     * Hands the group key "time_selection" and the number 775 to the superclass. The key is a
     * different string from the "selection" that getName returns, so code that looks the group up
     * must use whichever of the two it expects.
     */
    private TimeSelectionParameters() {
        super("time_selection", 775);
    }


    /**
     * Fills the inherited DEFAULT_PARAMETERS list through the same addParameters path that the
     * overriding chain uses. The parameters therefore end up in that list in the order
     * addParameters adds them, after anything the superclass adds.
     */
    @Override
    public void initParameters() {
        addParameters(DEFAULT_PARAMETERS);
    }


    /**
     * Calls the superclass version first, so inherited parameters come before this group's own
     * parameters in the list. Each getter called below creates its parameter on first use, which
     * means the first call to this method is also where all 28 parameter objects get built.
     */
    @Override
    protected void addParameters(List list) {
        super.addParameters(list);

        // The order here sets the order in the list: the two doubles first, then the four
        // booleans, then 22 actions. Putting a new parameter elsewhere changes its position for
        // any code that walks the list by index.
        addParameter(getFromTime(), list);
        addParameter(getToTime(), list);
        addParameter(getCanInsertSilence(), list);
        addParameter(getCanMoveOneStepLeft(), list);
        addParameter(getCanMoveOneStepRight(), list);
        addParameter(getHorizontalExtension(), list);
        addParameter(getSelectStartOfSelectionRange(), list);
        addParameter(getSelectEndOfSelectionRange(), list);
        addParameter(getMoveSelectionRangeOneStepLeft(), list);
        addParameter(getMoveSelectionRangeOneStepRight(), list);
        addParameter(getMoveSelectionRangeOneEventLeft(), list);
        addParameter(getMoveSelectionRangeOneEventRight(), list);
        addParameter(getMoveSelectionRangeToLastEvent(), list);
        addParameter(getMoveSelectionRangeToFirstEvent(), list);
        addParameter(getExtendSelectionRangeToPreviousStep(), list);
        addParameter(getExtendSelectionRangeToNextStep(), list);
        addParameter(getExtendSelectionRangeToPreviousEvent(), list);
        addParameter(getExtendSelectionRangeToNextEvent(), list);
        addParameter(getExtendSelectionRangeToFirstEvent(), list);
        addParameter(getExtendSelectionRangeToLastEvent(), list);
        addParameter(getSetTimeRange(), list);
        addParameter(getInsertSilence(), list);
        addParameter(getSplit(), list);
        addParameter(getLoopSelection(), list);
        addParameter(getFadeInToHere(), list);
        addParameter(getFadeOutFromHere(), list);
        addParameter(getSetEventStart(), list);
        addParameter(getSetEventEnd(), list);

        // Marks the group itself with the "not_engine" property. Each action getter puts the same
        // property on its action, but the double and boolean parameters receive no such property
        // anywhere in this class.
        putProperty("not_engine", Boolean.TRUE);
    }


    /**
     * Adds nothing to the inherited reset. It does not clear any selection-specific field or
     * static parameter here.
     */
    @Override
    public void resetState() {
        super.resetState();
    }


    /**
     * The typed overloads at the bottom of the class cast every incoming state to SelectionState.
     * A state of another class reaching them throws ClassCastException, so this value and those
     * casts must stay in step.
     */
    @Override
    public Class getEngineClass() {
        return SelectionState.class;
    }


    /**
     * Returns a new SelectionState on each call. It is reached through createNode, while
     * getDefaultNode goes through createDefaultEngine instead.
     */
    protected SelectionState createEngine() {
        return new SelectionState();
    }


    /**
     * Returns a constant true, with no dependence on the current state or parameters.
     */
    @Override
    public boolean isSelectionAware() {
        return true;
    }


    /**
     * Builds the state through the static factory SelectionState.createDefault rather than the
     * constructor. getDefaultNode returns this object, so a default node and a node from
     * createNode can be set up differently.
     */
    public SelectionState createDefaultEngine() {
        return SelectionState.createDefault();
    }



    /**
     * Returns a constant false, overriding whatever the superclass reports.
     */
    @Override
    public boolean isHidden() {
        return false;
    }


    /**
     * Returns "selection", which is not the "time_selection" key given to the superclass
     * constructor.
     */
    @Override
    public String getName() {
        return "selection";
    }





    /**
     * Builds the parameter on the first call with id 3653. That id is the case that the double
     * methods (writeDoubleField, readDoubleField, applyDoubleValue, sendDoubleValue,
     * assignValueField and assignEngineValue) map to fromTime. Later calls return the same object.
     */
    public DoubleParameter getFromTime() {
        if (fromTime == null)
            fromTime = new DoubleParameter("from_time", 3653, instance, 0.0D, 394, null, null);
        // Runs only when the JVM has assertions enabled, and Preconditions.check must return a
        // boolean for the assert statement to compile. After the creation branch above the field
        // is non-null, so this check guards against a later edit that drops that assignment.
        assert Preconditions.check(fromTime != null);
        return fromTime;
    }


    /**
     * Same lazy pattern as getFromTime, with id 3654, which the double methods map to toTime,
     * getToTime, setToTime and the toTime listener methods. The two double parameters differ only
     * in name and id.
     */
    public DoubleParameter getToTime() {
        if (toTime == null)
            toTime = new DoubleParameter("to_time", 3654, instance, 0.0D, 394, null, null);
        assert Preconditions.check(toTime != null);
        return toTime;
    }


    /**
     * Id 4594 ties this parameter to the state field canInsertSilence in writeBooleanField, to
     * isInsertSilenceAllowed in readBooleanField and to setCanInsertSilence in sendBooleanValue.
     * It is unrelated to action id 4584 created by getInsertSilence.
     */
    public BooleanParameter getCanInsertSilence() {
        if (canInsertSilence == null)
            canInsertSilence = new BooleanParameter("can_insert_silence", 4594, instance, false, 389);
        assert Preconditions.check(canInsertSilence != null);
        return canInsertSilence;
    }


    /**
     * Id 15111 links to canMoveOneStepLeft, isMoveOneStepLeftAllowed and setCanMoveOneStepLeft on
     * the state. The creation arguments (false and 389) are the same as for the other "can" flags.
     */
    public BooleanParameter getCanMoveOneStepLeft() {
        if (canMoveOneStepLeft == null)
            canMoveOneStepLeft = new BooleanParameter("can_move_one_step_left", 15111, instance, false, 389);
        assert Preconditions.check(canMoveOneStepLeft != null);
        return canMoveOneStepLeft;
    }


    /**
     * Id 15112 is the right-hand partner of 15111, and its state accessors are named to match.
     */
    public BooleanParameter getCanMoveOneStepRight() {
        if (canMoveOneStepRight == null)
            canMoveOneStepRight = new BooleanParameter("can_move_one_step_right", 15112, instance, false, 389);
        assert Preconditions.check(canMoveOneStepRight != null);
        return canMoveOneStepRight;
    }


    /**
     * The only boolean here created with true and 394 instead of false and 389. Its id 15135 is
     * also one of the two ids that applyBooleanValue handles itself rather than passing on to the
     * superclass.
     */
    public BooleanParameter getHorizontalExtension() {
        if (horizontalExtension == null)
            horizontalExtension = new BooleanParameter("horizontal_extension", 15135, instance, true, 394);
        assert Preconditions.check(horizontalExtension != null);
        return horizontalExtension;
    }


    /**
     * Creates an action with the default command category and an empty argument array. That fits
     * the matching invokeEngineCall case 15176, which calls a method with no arguments and never
     * reads the list.
     */
    public ActionParameter getSelectStartOfSelectionRange() {
        if (selectStartOfSelectionRange == null) {
            selectStartOfSelectionRange = new ActionParameter("select_start_of_selection_range", 15176, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            // Set inside the creation block, so the property is applied once when the object is
            // built. The shared object keeps it for later calls, as long as no other code removes
            // it.
            selectStartOfSelectionRange.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(selectStartOfSelectionRange != null);
        return selectStartOfSelectionRange;
    }


    /**
     * Same pattern as the start action, with id 15177, which invokeEngineCall maps to
     * selectEndOfSelectionRange.
     */
    public ActionParameter getSelectEndOfSelectionRange() {
        if (selectEndOfSelectionRange == null) {
            selectEndOfSelectionRange = new ActionParameter("select_end_of_selection_range", 15177, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            selectEndOfSelectionRange.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(selectEndOfSelectionRange != null);
        return selectEndOfSelectionRange;
    }


    /**
     * The six move actions use ids 15113 to 15118 in this order: step left, step right, event
     * left, event right, last event, first event. invokeEngineCall maps each id to the state
     * method of the same name, so renumbering one needs the matching case changed there.
     */
    public ActionParameter getMoveSelectionRangeOneStepLeft() {
        if (moveSelectionRangeOneStepLeft == null) {
            moveSelectionRangeOneStepLeft = new ActionParameter("move_selection_range_one_step_left", 15113, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            moveSelectionRangeOneStepLeft.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(moveSelectionRangeOneStepLeft != null);
        return moveSelectionRangeOneStepLeft;
    }


    public ActionParameter getMoveSelectionRangeOneStepRight() {
        if (moveSelectionRangeOneStepRight == null) {
            moveSelectionRangeOneStepRight = new ActionParameter("move_selection_range_one_step_right", 15114, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            moveSelectionRangeOneStepRight.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(moveSelectionRangeOneStepRight != null);
        return moveSelectionRangeOneStepRight;
    }


    /**
     * Id 15115, handled in invokeEngineCall by a no-argument call to
     * moveSelectionRangeOneEventLeft.
     */
    public ActionParameter getMoveSelectionRangeOneEventLeft() {
        if (moveSelectionRangeOneEventLeft == null) {
            moveSelectionRangeOneEventLeft = new ActionParameter("move_selection_range_one_event_left", 15115, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            moveSelectionRangeOneEventLeft.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(moveSelectionRangeOneEventLeft != null);
        return moveSelectionRangeOneEventLeft;
    }


    public ActionParameter getMoveSelectionRangeOneEventRight() {
        if (moveSelectionRangeOneEventRight == null) {
            moveSelectionRangeOneEventRight = new ActionParameter("move_selection_range_one_event_right", 15116, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            moveSelectionRangeOneEventRight.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(moveSelectionRangeOneEventRight != null);
        return moveSelectionRangeOneEventRight;
    }


    /**
     * Id 15117 for last comes before 15118 for first, the reverse of the order used by the extend
     * actions (15123 first, 15124 last).
     */
    public ActionParameter getMoveSelectionRangeToLastEvent() {
        if (moveSelectionRangeToLastEvent == null) {
            moveSelectionRangeToLastEvent = new ActionParameter("move_selection_range_to_last_event", 15117, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            moveSelectionRangeToLastEvent.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(moveSelectionRangeToLastEvent != null);
        return moveSelectionRangeToLastEvent;
    }


    public ActionParameter getMoveSelectionRangeToFirstEvent() {
        if (moveSelectionRangeToFirstEvent == null) {
            moveSelectionRangeToFirstEvent = new ActionParameter("move_selection_range_to_first_event", 15118, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            moveSelectionRangeToFirstEvent.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(moveSelectionRangeToFirstEvent != null);
        return moveSelectionRangeToFirstEvent;
    }


    /**
     * The six extend actions use ids 15119 to 15124: previous step, next step, previous event,
     * next event, first event, last event. Each has an empty argument array and a matching
     * no-argument case in invokeEngineCall.
     */
    public ActionParameter getExtendSelectionRangeToPreviousStep() {
        if (extendSelectionRangeToPreviousStep == null) {
            extendSelectionRangeToPreviousStep = new ActionParameter("extend_selection_range_to_previous_step", 15119, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            extendSelectionRangeToPreviousStep.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(extendSelectionRangeToPreviousStep != null);
        return extendSelectionRangeToPreviousStep;
    }


    public ActionParameter getExtendSelectionRangeToNextStep() {
        if (extendSelectionRangeToNextStep == null) {
            extendSelectionRangeToNextStep = new ActionParameter("extend_selection_range_to_next_step", 15120, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            extendSelectionRangeToNextStep.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(extendSelectionRangeToNextStep != null);
        return extendSelectionRangeToNextStep;
    }


    public ActionParameter getExtendSelectionRangeToPreviousEvent() {
        if (extendSelectionRangeToPreviousEvent == null) {
            extendSelectionRangeToPreviousEvent = new ActionParameter("extend_selection_range_to_previous_event", 15121, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            extendSelectionRangeToPreviousEvent.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(extendSelectionRangeToPreviousEvent != null);
        return extendSelectionRangeToPreviousEvent;
    }


    /**
     * Id 15122, dispatched to extendSelectionRangeToNextEvent.
     */
    public ActionParameter getExtendSelectionRangeToNextEvent() {
        if (extendSelectionRangeToNextEvent == null) {
            extendSelectionRangeToNextEvent = new ActionParameter("extend_selection_range_to_next_event", 15122, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            extendSelectionRangeToNextEvent.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(extendSelectionRangeToNextEvent != null);
        return extendSelectionRangeToNextEvent;
    }


    public ActionParameter getExtendSelectionRangeToFirstEvent() {
        if (extendSelectionRangeToFirstEvent == null) {
            extendSelectionRangeToFirstEvent = new ActionParameter("extend_selection_range_to_first_event", 15123, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            extendSelectionRangeToFirstEvent.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(extendSelectionRangeToFirstEvent != null);
        return extendSelectionRangeToFirstEvent;
    }


    public ActionParameter getExtendSelectionRangeToLastEvent() {
        if (extendSelectionRangeToLastEvent == null) {
            extendSelectionRangeToLastEvent = new ActionParameter("extend_selection_range_to_last_event", 15124, instance,
                    CommandCategory.getDefault(), new CommandArgument[0], false);

            extendSelectionRangeToLastEvent.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(extendSelectionRangeToLastEvent != null);
        return extendSelectionRangeToLastEvent;
    }


    /**
     * The only action declared with arguments: two doubles named from_time and to_time, in that
     * order. invokeEngineCall case 3692 reads them by position as list.get(0) and list.get(1). For
     * example, a list of [1.5, 3.0] becomes setTimeRange(1.5, 3.0), so reordering these
     * declarations would swap the two values.
     */
    public ActionParameter getSetTimeRange() {
        if (setTimeRange == null) {
            setTimeRange = new ActionParameter("set_time_range", 3692, instance, CommandCategory.getDefault(), new CommandArgument[] {

                            new CommandArgument("from_time", ValueType2.doubleType()),
                            new CommandArgument("to_time", ValueType2.doubleType())

                    },
                    false);

            setTimeRange.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(setTimeRange != null);
        return setTimeRange;
    }


    /**
     * Id 4584 is dispatched to state.insertSilence(). It is separate from the boolean
     * can_insert_silence, id 4594, and nothing in this class checks that boolean before running
     * the action.
     */
    public ActionParameter getInsertSilence() {
        if (insertSilence == null) {
            insertSilence = new ActionParameter("insert_silence", 4584, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            insertSilence.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(insertSilence != null);
        return insertSilence;
    }


    /**
     * Id 3827 is dispatched to state.split() with no arguments.
     */
    public ActionParameter getSplit() {
        if (split == null) {
            split = new ActionParameter("split", 3827, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            split.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(split != null);
        return split;
    }


    /**
     * Id 3828 is dispatched to state.loopSelection() with no arguments.
     */
    public ActionParameter getLoopSelection() {
        if (loopSelection == null) {
            loopSelection = new ActionParameter("loop_selection", 3828, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            loopSelection.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(loopSelection != null);
        return loopSelection;
    }


    /**
     * Id 15307 is dispatched to state.fadeInToHere(), and its counterpart 15308 goes to
     * fadeOutFromHere.
     */
    public ActionParameter getFadeInToHere() {
        if (fadeInToHere == null) {
            fadeInToHere = new ActionParameter("fade_in_to_here", 15307, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            fadeInToHere.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(fadeInToHere != null);
        return fadeInToHere;
    }


    public ActionParameter getFadeOutFromHere() {
        if (fadeOutFromHere == null) {
            fadeOutFromHere = new ActionParameter("fade_out_from_here", 15308, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            fadeOutFromHere.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(fadeOutFromHere != null);
        return fadeOutFromHere;
    }


    /**
     * Ids 15313 and 15314 (start and end) are dispatched to setEventStart and setEventEnd on the
     * state, with no arguments.
     */
    public ActionParameter getSetEventStart() {
        if (setEventStart == null) {
            setEventStart = new ActionParameter("set_event_start", 15313, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            setEventStart.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(setEventStart != null);
        return setEventStart;
    }


    public ActionParameter getSetEventEnd() {
        if (setEventEnd == null) {
            setEventEnd = new ActionParameter("set_event_end", 15314, instance, CommandCategory.getDefault(), new CommandArgument[0], false);

            setEventEnd.setProperty("not_engine", Boolean.TRUE);
        }
        assert Preconditions.check(setEventEnd != null);
        return setEventEnd;
    }



    /**
     * Assigns the public field on the state directly instead of calling the set method that
     * sendBooleanValue uses for the same id. For example, id 15135 with false runs
     * state.horizontalExtension = false and never calls setHorizontalExtension. Any id not listed
     * goes on to the superclass.
     */
    protected void writeBooleanField(SelectionState state, int id, boolean value) {
        // The two asserts run only with assertions enabled. Without them, a null state fails at
        // the first field access, and id 0 reaches the superclass.
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            // Each case ends in return, so a handled id never reaches the superclass call.
            // Dropping a return would fall through into the next case's assignment and overwrite a
            // second field with the same value.
            case 3815:
                state.flag3815 = value;

                return;
            case 3816:
                state.flag3816 = value;

                return;
            case 3817:
                state.flag3817 = value;

                return;
            case 3818:
                state.flag3818 = value;

                return;
            case 3819:
                state.flag3819 = value;

                return;
            case 3820:
                state.flag3820 = value;

                return;
            case 3821:
                state.flag3821 = value;

                return;
            case 3975:
                state.flag3975 = value;

                return;
            case 4034:
                state.flag4034 = value;

                return;
            case 4144:
                state.flag4144 = value;

                return;
            case 4163:
                state.flag4163 = value;

                return;
            case 4276:
                state.flag4276 = value;

                return;
            case 4383:
                state.flag4383 = value;

                return;
            case 4546:
                state.flag4546 = value;

                return;
            case 4550:
                state.flag4550 = value;

                return;
            case 4590:
                state.flag4590 = value;

                return;
            case 4591:
                state.flag4591 = value;

                return;
            case 4592:
                state.flag4592 = value;

                return;
            case 4593:
                state.flag4593 = value;

                return;
            // The named flags break the plain flag-number pattern. Id 4594 writes
            // canInsertSilence, and ids 15111, 15112 and 15135 further down write
            // canMoveOneStepLeft, canMoveOneStepRight and horizontalExtension.
            case 4594:
                state.canInsertSilence = value;

                return;
            case 4595:
                state.flag4595 = value;

                return;
            case 4994:
                state.flag4994 = value;

                return;
            case 4995:
                state.flag4995 = value;

                return;
            case 5356:
                state.flag5356 = value;

                return;
            case 6832:
                state.flag6832 = value;

                return;
            case 6833:
                state.flag6833 = value;

                return;
            case 6882:
                state.flag6882 = value;

                return;
            case 6915:
                state.flag6915 = value;

                return;
            case 6929:
                state.flag6929 = value;

                return;
            case 6931:
                state.flag6931 = value;

                return;
            case 6932:
                state.flag6932 = value;

                return;
            case 6933:
                state.flag6933 = value;

                return;
            case 6934:
                state.flag6934 = value;

                return;
            case 10717:
                state.flag10717 = value;

                return;
            case 11404:
                state.flag11404 = value;

                return;
            case 11747:
                state.flag11747 = value;

                return;
            case 11748:
                state.flag11748 = value;

                return;
            case 11749:
                state.flag11749 = value;

                return;
            case 11750:
                state.flag11750 = value;

                return;
            case 11818:
                state.flag11818 = value;

                return;
            case 12002:
                state.flag12002 = value;

                return;
            case 12006:
                state.flag12006 = value;

                return;
            case 14700:
                state.flag14700 = value;

                return;
            case 14838:
                state.flag14838 = value;

                return;
            case 14841:
                state.flag14841 = value;

                return;
            case 14987:
                state.flag14987 = value;

                return;
            case 15111:
                state.canMoveOneStepLeft = value;

                return;
            case 15112:
                state.canMoveOneStepRight = value;

                return;
            case 15135:
                state.horizontalExtension = value;

                return;
            case 15316:
                state.flag15316 = value;

                return;
        }
        // Reached only for ids this switch does not list. The superclass decides what happens to
        // them.
        super.writeBooleanField(state, id, value);
    }


    /**
     * Reads through accessor methods rather than fields, so the value returned is whatever the
     * accessor computes, which is not necessarily the field that writeBooleanField assigned. It
     * handles the same ids as writeBooleanField, and any other id returns the superclass result.
     */
    public boolean readBooleanField(SelectionState state, int id) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3815:
                return state.isFlag3815();

            case 3816:
                return state.isFlag3816();

            case 3817:
                return state.isFlag3817();

            case 3818:
                return state.isFlag3818();

            case 3819:
                return state.isFlag3819();

            case 3820:
                return state.isFlag3820();

            case 3821:
                return state.isFlag3821();

            case 3975:
                return state.isFlag3975();

            case 4034:
                return state.isFlag4034();

            case 4144:
                return state.isFlag4144();

            case 4163:
                return state.isFlag4163();

            case 4276:
                return state.isFlag4276();

            case 4383:
                return state.isFlag4383();

            case 4546:
                return state.isFlag4546();

            case 4550:
                return state.isFlag4550();

            case 4590:
                return state.isFlag4590();

            case 4591:
                return state.isFlag4591();

            case 4592:
                return state.isFlag4592();

            case 4593:
                return state.isFlag4593();

            // Read through isInsertSilenceAllowed, whereas writeBooleanField assigns the field
            // canInsertSilence for the same id 4594.
            case 4594:
                return state.isInsertSilenceAllowed();

            case 4595:
                return state.isFlag4595();

            case 4994:
                return state.isFlag4994();

            case 4995:
                return state.isFlag4995();

            case 5356:
                return state.isFlag5356();

            case 6832:
                return state.isFlag6832();

            case 6833:
                return state.isFlag6833();

            case 6882:
                return state.isFlag6882();

            case 6915:
                return state.isFlag6915();

            case 6929:
                return state.isFlag6929();

            case 6931:
                return state.isFlag6931();

            case 6932:
                return state.isFlag6932();

            case 6933:
                return state.isFlag6933();

            case 6934:
                return state.isFlag6934();

            case 10717:
                return state.isFlag10717();

            case 11404:
                return state.isFlag11404();

            case 11747:
                return state.isFlag11747();

            case 11748:
                return state.isFlag11748();

            case 11749:
                return state.isFlag11749();

            case 11750:
                return state.isFlag11750();

            case 11818:
                return state.isFlag11818();

            case 12002:
                return state.isFlag12002();

            case 12006:
                return state.isFlag12006();

            case 14700:
                return state.isFlag14700();

            case 14838:
                return state.isFlag14838();

            case 14841:
                return state.isFlag14841();

            case 14987:
                return state.isFlag14987();

            // Ids 15111 and 15112 read through isMoveOneStepLeftAllowed and
            // isMoveOneStepRightAllowed, whose names differ from the fields written for the same
            // ids.
            case 15111:
                return state.isMoveOneStepLeftAllowed();

            case 15112:
                return state.isMoveOneStepRightAllowed();

            case 15135:
                return state.isHorizontalExtension();

            case 15316:
                return state.isFlag15316();
        }
        // Ids not listed above, the double ids 3653 and 3654 among them, get their answer from the
        // superclass.
        return super.readBooleanField(state, id);
    }


    /**
     * Handles just two ids itself: 4034 goes to applyFlag4034 and 15135 goes to
     * applyHorizontalExtension. Every other id, including the ones writeBooleanField and
     * sendBooleanValue handle, is passed to the superclass. For example, id 4594 here ends up in
     * super.applyBooleanValue.
     */
    public void applyBooleanValue(SelectionState state, int id, boolean value) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 4034:
                state.applyFlag4034(value);

                return;

            case 15135:
                state.applyHorizontalExtension(value);

                return;
        }
        super.applyBooleanValue(state, id, value);
    }


    /**
     * Updates each boolean through its set method, where writeBooleanField assigns the field
     * directly. For example, id 4594 calls setCanInsertSilence(value), and id 15135 calls
     * setHorizontalExtension(value). It covers the same ids as writeBooleanField, and any other id
     * goes to the superclass.
     */
    public void sendBooleanValue(SelectionState state, int id, boolean value) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3815:
                state.setFlag3815(value);

                return;

            case 3816:
                state.setFlag3816(value);

                return;

            case 3817:
                state.setFlag3817(value);

                return;

            case 3818:
                state.setFlag3818(value);

                return;

            case 3819:
                state.setFlag3819(value);

                return;

            case 3820:
                state.setFlag3820(value);

                return;

            case 3821:
                state.setFlag3821(value);

                return;

            case 3975:
                state.setFlag3975(value);

                return;

            case 4034:
                state.setFlag4034(value);

                return;

            case 4144:
                state.setFlag4144(value);

                return;

            case 4163:
                state.setFlag4163(value);

                return;

            case 4276:
                state.setFlag4276(value);

                return;

            case 4383:
                state.setFlag4383(value);

                return;

            case 4546:
                state.setFlag4546(value);

                return;

            case 4550:
                state.setFlag4550(value);

                return;

            case 4590:
                state.setFlag4590(value);

                return;

            case 4591:
                state.setFlag4591(value);

                return;

            case 4592:
                state.setFlag4592(value);

                return;

            case 4593:
                state.setFlag4593(value);

                return;

            case 4594:
                state.setCanInsertSilence(value);

                return;

            case 4595:
                state.setFlag4595(value);

                return;

            case 4994:
                state.setFlag4994(value);

                return;

            case 4995:
                state.setFlag4995(value);

                return;

            case 5356:
                state.setFlag5356(value);

                return;

            case 6832:
                state.setFlag6832(value);

                return;

            case 6833:
                state.setFlag6833(value);

                return;

            case 6882:
                state.setFlag6882(value);

                return;

            case 6915:
                state.setFlag6915(value);

                return;

            case 6929:
                state.setFlag6929(value);

                return;

            case 6931:
                state.setFlag6931(value);

                return;

            case 6932:
                state.setFlag6932(value);

                return;

            case 6933:
                state.setFlag6933(value);

                return;

            case 6934:
                state.setFlag6934(value);

                return;

            case 10717:
                state.setFlag10717(value);

                return;

            case 11404:
                state.setFlag11404(value);

                return;

            case 11747:
                state.setFlag11747(value);

                return;

            case 11748:
                state.setFlag11748(value);

                return;

            case 11749:
                state.setFlag11749(value);

                return;

            case 11750:
                state.setFlag11750(value);

                return;

            case 11818:
                state.setFlag11818(value);

                return;

            case 12002:
                state.setFlag12002(value);

                return;

            case 12006:
                state.setFlag12006(value);

                return;

            case 14700:
                state.setFlag14700(value);

                return;

            case 14838:
                state.setFlag14838(value);

                return;

            case 14841:
                state.setFlag14841(value);

                return;

            case 14987:
                state.setFlag14987(value);

                return;

            case 15111:
                state.setCanMoveOneStepLeft(value);

                return;

            case 15112:
                state.setCanMoveOneStepRight(value);

                return;

            case 15135:
                state.setHorizontalExtension(value);

                return;

            case 15316:
                state.setFlag15316(value);

                return;
        }
        // Ids outside the list above are passed to the superclass unchanged.
        super.sendBooleanValue(state, id, value);
    }


    /**
     * Registers the listener with the state for one boolean id by calling the matching add method,
     * such as addHorizontalExtensionListener for 15135. To detach it later, sendValueField must be
     * called with the same id and listener. The double ids 3653 and 3654 are not handled here:
     * their listeners go through assignValueField instead, and here they would reach the
     * superclass.
     */
    public void writeValueField(SelectionState state, int id, ValueListener listener) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3815:
                state.addFlag3815Listener(listener);

                return;

            case 3816:
                state.addFlag3816Listener(listener);

                return;

            case 3817:
                state.addFlag3817Listener(listener);

                return;

            case 3818:
                state.addFlag3818Listener(listener);

                return;

            case 3819:
                state.addFlag3819Listener(listener);

                return;

            case 3820:
                state.addFlag3820Listener(listener);

                return;

            case 3821:
                state.addFlag3821Listener(listener);

                return;

            case 3975:
                state.addFlag3975Listener(listener);

                return;

            case 4034:
                state.addFlag4034Listener(listener);

                return;

            case 4144:
                state.addFlag4144Listener(listener);

                return;

            case 4163:
                state.addFlag4163Listener(listener);

                return;

            case 4276:
                state.addFlag4276Listener(listener);

                return;

            case 4383:
                state.addFlag4383Listener(listener);

                return;

            case 4546:
                state.addFlag4546Listener(listener);

                return;

            case 4550:
                state.addFlag4550Listener(listener);

                return;

            case 4590:
                state.addFlag4590Listener(listener);

                return;

            case 4591:
                state.addFlag4591Listener(listener);

                return;

            case 4592:
                state.addFlag4592Listener(listener);

                return;

            case 4593:
                state.addFlag4593Listener(listener);

                return;

            // Id 4594 registers with addCanInsertSilenceListener, following the named-flag pattern
            // used in the other boolean switches.
            case 4594:
                state.addCanInsertSilenceListener(listener);

                return;

            case 4595:
                state.addFlag4595Listener(listener);

                return;

            case 4994:
                state.addFlag4994Listener(listener);

                return;

            case 4995:
                state.addFlag4995Listener(listener);

                return;

            case 5356:
                state.addFlag5356Listener(listener);

                return;

            case 6832:
                state.addFlag6832Listener(listener);

                return;

            case 6833:
                state.addFlag6833Listener(listener);

                return;

            case 6882:
                state.addFlag6882Listener(listener);

                return;

            case 6915:
                state.addFlag6915Listener(listener);

                return;

            case 6929:
                state.addFlag6929Listener(listener);

                return;

            case 6931:
                state.addFlag6931Listener(listener);

                return;

            case 6932:
                state.addFlag6932Listener(listener);

                return;

            case 6933:
                state.addFlag6933Listener(listener);

                return;

            case 6934:
                state.addFlag6934Listener(listener);

                return;

            case 10717:
                state.addFlag10717Listener(listener);

                return;

            case 11404:
                state.addFlag11404Listener(listener);

                return;

            case 11747:
                state.addFlag11747Listener(listener);

                return;

            case 11748:
                state.addFlag11748Listener(listener);

                return;

            case 11749:
                state.addFlag11749Listener(listener);

                return;

            case 11750:
                state.addFlag11750Listener(listener);

                return;

            case 11818:
                state.addFlag11818Listener(listener);

                return;

            case 12002:
                state.addFlag12002Listener(listener);

                return;

            case 12006:
                state.addFlag12006Listener(listener);

                return;

            case 14700:
                state.addFlag14700Listener(listener);

                return;

            case 14838:
                state.addFlag14838Listener(listener);

                return;

            case 14841:
                state.addFlag14841Listener(listener);

                return;

            case 14987:
                state.addFlag14987Listener(listener);

                return;

            case 15111:
                state.addCanMoveOneStepLeftListener(listener);

                return;

            case 15112:
                state.addCanMoveOneStepRightListener(listener);

                return;

            case 15135:
                state.addHorizontalExtensionListener(listener);

                return;

            case 15316:
                state.addFlag15316Listener(listener);

                return;
        }
        // Unlisted ids are passed to the superclass, which decides how to register their
        // listeners.
        super.writeValueField(state, id, listener);
    }


    /**
     * Removes a listener, with each case calling the remove method that pairs with the add method
     * used for the same id in writeValueField. Passing a listener that was never registered for
     * that id simply reaches that remove method; what happens then is up to the state.
     */
    public void sendValueField(SelectionState state, int id, ValueListener listener) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3815:
                state.removeFlag3815Listener(listener);

                return;

            case 3816:
                state.removeFlag3816Listener(listener);

                return;

            case 3817:
                state.removeFlag3817Listener(listener);

                return;

            case 3818:
                state.removeFlag3818Listener(listener);

                return;

            case 3819:
                state.removeFlag3819Listener(listener);

                return;

            case 3820:
                state.removeFlag3820Listener(listener);

                return;

            case 3821:
                state.removeFlag3821Listener(listener);

                return;

            case 3975:
                state.removeFlag3975Listener(listener);

                return;

            case 4034:
                state.removeFlag4034Listener(listener);

                return;

            case 4144:
                state.removeFlag4144Listener(listener);

                return;

            case 4163:
                state.removeFlag4163Listener(listener);

                return;

            case 4276:
                state.removeFlag4276Listener(listener);

                return;

            case 4383:
                state.removeFlag4383Listener(listener);

                return;

            case 4546:
                state.removeFlag4546Listener(listener);

                return;

            case 4550:
                state.removeFlag4550Listener(listener);

                return;

            case 4590:
                state.removeFlag4590Listener(listener);

                return;

            case 4591:
                state.removeFlag4591Listener(listener);

                return;

            case 4592:
                state.removeFlag4592Listener(listener);

                return;

            case 4593:
                state.removeFlag4593Listener(listener);

                return;

            case 4594:
                state.removeCanInsertSilenceListener(listener);

                return;

            case 4595:
                state.removeFlag4595Listener(listener);

                return;

            case 4994:
                state.removeFlag4994Listener(listener);

                return;

            case 4995:
                state.removeFlag4995Listener(listener);

                return;

            case 5356:
                state.removeFlag5356Listener(listener);

                return;

            case 6832:
                state.removeFlag6832Listener(listener);

                return;

            case 6833:
                state.removeFlag6833Listener(listener);

                return;

            case 6882:
                state.removeFlag6882Listener(listener);

                return;

            case 6915:
                state.removeFlag6915Listener(listener);

                return;

            case 6929:
                state.removeFlag6929Listener(listener);

                return;

            case 6931:
                state.removeFlag6931Listener(listener);

                return;

            case 6932:
                state.removeFlag6932Listener(listener);

                return;

            case 6933:
                state.removeFlag6933Listener(listener);

                return;

            case 6934:
                state.removeFlag6934Listener(listener);

                return;

            case 10717:
                state.removeFlag10717Listener(listener);

                return;

            case 11404:
                state.removeFlag11404Listener(listener);

                return;

            case 11747:
                state.removeFlag11747Listener(listener);

                return;

            case 11748:
                state.removeFlag11748Listener(listener);

                return;

            case 11749:
                state.removeFlag11749Listener(listener);

                return;

            case 11750:
                state.removeFlag11750Listener(listener);

                return;

            case 11818:
                state.removeFlag11818Listener(listener);

                return;

            case 12002:
                state.removeFlag12002Listener(listener);

                return;

            case 12006:
                state.removeFlag12006Listener(listener);

                return;

            case 14700:
                state.removeFlag14700Listener(listener);

                return;

            case 14838:
                state.removeFlag14838Listener(listener);

                return;

            case 14841:
                state.removeFlag14841Listener(listener);

                return;

            case 14987:
                state.removeFlag14987Listener(listener);

                return;

            case 15111:
                state.removeCanMoveOneStepLeftListener(listener);

                return;

            case 15112:
                state.removeCanMoveOneStepRightListener(listener);

                return;

            case 15135:
                state.removeHorizontalExtensionListener(listener);

                return;

            case 15316:
                state.removeFlag15316Listener(listener);

                return;
        }
        // Ids not listed are handed to the superclass for removal.
        super.sendValueField(state, id, listener);
    }


    /**
     * Assigns fromTime or toTime on the state directly, bypassing setFromTime and setToTime, which
     * sendDoubleValue calls. Nothing here checks that fromTime stays at or below toTime. For
     * example, writing 5.0 to 3653 while toTime is 2.0 leaves the state with that order.
     */
    protected void writeDoubleField(SelectionState state, int id, double value) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3653:
                state.fromTime = value;

                return;

            case 3654:
                state.toTime = value;

                return;
        }
        super.writeDoubleField(state, id, value);
    }


    /**
     * Reads through getFromTime and getToTime on the state rather than the fields that
     * writeDoubleField assigns. Unlisted ids return the superclass value.
     */
    public double readDoubleField(SelectionState state, int id) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3653:
                return state.getFromTime();

            case 3654:
                return state.getToTime();
        }
        return super.readDoubleField(state, id);
    }


    /**
     * Calls applyFromTime or applyToTime, a third path next to the direct field write and the
     * setter call. Unlike applyBooleanValue, it handles both of this group's double ids.
     */
    public void applyDoubleValue(SelectionState state, int id, double value) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3653:
                state.applyFromTime(value);

                return;

            case 3654:
                state.applyToTime(value);

                return;
        }
        super.applyDoubleValue(state, id, value);
    }


    /**
     * Calls setFromTime or setToTime. For example, a value of 2.5 with id 3654 results in
     * state.setToTime(2.5), and unlisted ids go to the superclass.
     */
    public void sendDoubleValue(SelectionState state, int id, double value) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3653:
                state.setFromTime(value);

                return;

            case 3654:
                state.setToTime(value);

                return;
        }
        super.sendDoubleValue(state, id, value);
    }


    /**
     * Adds a listener for the two double ids. The removal counterpart is assignEngineValue, not
     * sendValueField, so a listener added here has to be removed there with the same id.
     */
    public void assignValueField(SelectionState state, int id, ValueListener listener) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3653:
                state.addFromTimeListener(listener);

                return;

            case 3654:
                state.addToTimeListener(listener);

                return;
        }
        // The cast to Container selects the superclass's Container overload. Calling this class's
        // Container overload instead would cast back to SelectionState and re-enter this method,
        // recursing without end for any unlisted id.
        super.assignValueField((Container) state, id, listener);
    }


    /**
     * Removes the listeners added through assignValueField for ids 3653 and 3654. Other ids reach
     * the superclass through the same Container cast as in assignValueField.
     */
    public void assignEngineValue(SelectionState state, int id, ValueListener listener) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 3653:
                state.removeFromTimeListener(listener);

                return;

            case 3654:
                state.removeToTimeListener(listener);

                return;
        }
        // Calls super with the Container cast so it does not come back through the Container
        // overload, which would re-enter this method.
        super.assignEngineValue((Container) state, id, listener);
    }


    /**
     * Runs a command on the state by id, reading its arguments by position from list. Calls with
     * no result return null, and a few return what the state method returns. A wrong element type
     * throws ClassCastException, and a null Double or Boolean throws NullPointerException when
     * unboxed. The no-argument cases never touch list.
     */
    public Object invokeEngineCall(SelectionState state, int id, List list) {
        assert Preconditions.check(state != null);
        assert Preconditions.check(id != 0);
        switch (id) {
            case 604:
                // The argument is the first list element, cast to AbstractNode. Ids 604, 605 and
                // 948 use this single-node form, while 606 takes no arguments.
                state.action604((AbstractNode) list.get(0));

                return null;

            case 605:
                state.action605((AbstractNode) list.get(0));

                return null;

            case 606:
                state.action606();

                return null;

            case 948:
                state.action948((AbstractNode) list.get(0));

                return null;

            case 2615:
                state.action2615();

                return null;

            case 2616:
                state.action2616();

                return null;

            case 2617:
                state.action2617();

                return null;

            case 2618:
                state.action2618();

                return null;

            case 2619:
                state.action2619();

                return null;

            case 2903:
                state.action2903();

                return null;

            case 2904:
                state.action2904();

                return null;

            case 2913:
                // Expects one TimePosition at position 0. Any extra list elements are ignored.
                state.action2913((TimePosition) list.get(0));

                return null;

            case 3692:
                // Matches the two-argument declaration in getSetTimeRange: position 0 is from_time
                // and position 1 is to_time. A list of [0.0, 4.0] calls setTimeRange(0.0, 4.0). A
                // one-element list fails at list.get(1) before the state is touched.
                state.setTimeRange(((Double) list.get(0)).doubleValue(), ((Double) list.get(1)).doubleValue());

                return null;

            case 3827:
                state.split();

                return null;

            case 3828:
                state.loopSelection();

                return null;

            case 3833:
                state.action3833();

                return null;

            case 3849:
                // One of the cases that passes back the state method's result instead of null. The
                // others are 4035 to 4038, 4041 to 4044, 4190, 4191, 4302 and 4303.
                return state.action3849((AbstractNode) list.get(0));

            case 4035:
                // Unboxes the first element as a Boolean and returns the state's result. For
                // example, a list [true] calls action4035(true).
                return state.action4035(((Boolean) list.get(0)).booleanValue());

            case 4036:
                return state.action4036(((Boolean) list.get(0)).booleanValue());

            case 4037:
                return state.action4037();

            case 4038:
                return state.action4038();

            case 4040:
                // Takes two TimePositions from positions 0 and 1 and returns null. Case 4302 below
                // takes the same pair but returns the state's result.
                state.action4040((TimePosition) list.get(0), (TimePosition) list.get(1));

                return null;

            case 4041:
                return state.action4041();

            case 4042:
                return state.action4042();

            case 4043:
                return state.action4043();

            case 4044:
                return state.action4044();

            case 4164:
                // Mixed types by position: a Double at 0 and a Boolean at 1. A list of [2.0,
                // false] calls action4164(2.0, false), and swapping the two elements throws
                // ClassCastException.
                state.action4164(((Double) list.get(0)).doubleValue(), ((Boolean) list.get(1)).booleanValue());

                return null;

            case 4187:
                state.action4187();

                return null;

            case 4188:
                state.action4188();

                return null;

            case 4189:
                state.action4189();

                return null;

            case 4190:
                return state.action4190();

            case 4191:
                return state.action4191();

            case 4302:
                return state.action4302((TimePosition) list.get(0), (TimePosition) list.get(1));

            case 4303:
                return state.action4303();

            case 4389:
                state.action4389();

                return null;

            case 4547:
                state.action4547();

                return null;

            case 4551:
                state.action4551();

                return null;

            case 4584:
                // The action created by getInsertSilence, id 4584. It calls insertSilence with no
                // arguments.
                state.insertSilence();

                return null;

            case 4585:
                state.action4585();

                return null;

            case 4586:
                state.action4586();

                return null;

            case 4587:
                state.action4587();

                return null;

            case 4588:
                state.action4588();

                return null;

            case 4589:
                state.action4589();

                return null;

            case 4673:
                state.action4673();

                return null;

            case 4674:
                state.action4674();

                return null;

            case 4784:
                state.action4784();

                return null;

            case 4788:
                state.action4788();

                return null;

            case 4996:
                state.action4996();

                return null;

            case 4997:
                state.action4997();

                return null;

            case 5357:
                state.action5357();

                return null;

            case 6012:
                state.action6012();

                return null;

            case 6013:
                state.action6013();

                return null;

            case 6321:
                state.action6321();

                return null;

            case 6322:
                state.action6322();

                return null;

            case 6323:
                state.action6323();

                return null;

            case 6324:
                state.action6324();

                return null;

            case 6325:
                state.action6325();

                return null;

            case 6326:
                state.action6326();

                return null;

            case 6327:
                state.action6327();

                return null;

            case 6328:
                state.action6328();

                return null;

            case 6331:
                state.action6331();

                return null;

            case 6332:
                state.action6332();

                return null;

            case 6333:
                state.action6333();

                return null;

            case 6334:
                state.action6334();

                return null;

            case 6817:
                state.action6817();

                return null;

            case 6819:
                state.action6819();

                return null;

            case 6824:
                // Two Booleans at positions 0 and 1. Case 6828 below takes three and case 6847
                // takes two, all unboxed in list order.
                state.action6824(((Boolean) list.get(0)).booleanValue(), ((Boolean) list.get(1)).booleanValue());

                return null;

            case 6828:
                state.action6828(((Boolean) list.get(0)).booleanValue(), ((Boolean) list.get(1)).booleanValue(),
                        ((Boolean) list.get(2)).booleanValue());

                return null;

            case 6847:
                state.action6847(((Boolean) list.get(0)).booleanValue(), ((Boolean) list.get(1)).booleanValue());

                return null;

            case 6884:
                state.action6884();

                return null;

            case 6885:
                state.action6885();

                return null;

            case 6916:
                state.action6916();

                return null;

            case 6930:
                state.action6930();

                return null;

            case 6935:
                state.action6935();

                return null;

            case 6936:
                state.action6936();

                return null;

            case 6937:
                state.action6937();

                return null;

            case 6938:
                state.action6938();

                return null;

            case 10132:
                // A single Double at position 0. Case 10133 has the same form.
                state.action10132(((Double) list.get(0)).doubleValue());

                return null;

            case 10133:
                state.action10133(((Double) list.get(0)).doubleValue());

                return null;

            case 10422:
                state.action10422();

                return null;

            case 10423:
                state.action10423();

                return null;

            case 10424:
                state.action10424();

                return null;

            case 10711:
                state.action10711();

                return null;

            case 11378:
                state.action11378();

                return null;

            case 11379:
                // Expects [Double, Double, TimeGrid]. For example, a list [1.0, 2.0, grid] calls
                // action11379(1.0, 2.0, grid). Case 11380 reads the same three positions.
                state.action11379(((Double) list.get(0)).doubleValue(), ((Double) list.get(1)).doubleValue(),
                        (TimeGrid) list.get(2));

                return null;

            case 11380:
                state.action11380(((Double) list.get(0)).doubleValue(), ((Double) list.get(1)).doubleValue(),
                        (TimeGrid) list.get(2));

                return null;

            case 11396:
                // The single argument at position 0 is cast to Color.
                state.action11396((Color) list.get(0));

                return null;

            case 11751:
                state.action11751();

                return null;

            case 11752:
                state.action11752();

                return null;

            case 11753:
                state.action11753();

                return null;

            case 11754:
                state.action11754();

                return null;

            case 11755:
                state.action11755();

                return null;

            case 11756:
                state.action11756();

                return null;

            case 11819:
                state.action11819();

                return null;

            case 12003:
                state.action12003();

                return null;

            case 12007:
                state.action12007();

                return null;

            case 13982:
                state.action13982();

                return null;

            case 14701:
                state.action14701();

                return null;

            case 14839:
                state.action14839();

                return null;

            case 14842:
                state.action14842();

                return null;

            case 15113:
                // Ids 15113 to 15118 belong to the move actions built by the getters above. Each
                // calls its no-argument state method and returns null.
                state.moveSelectionRangeOneStepLeft();

                return null;

            case 15114:
                state.moveSelectionRangeOneStepRight();

                return null;

            case 15115:
                state.moveSelectionRangeOneEventLeft();

                return null;

            case 15116:
                state.moveSelectionRangeOneEventRight();

                return null;

            case 15117:
                state.moveSelectionRangeToLastEvent();

                return null;

            case 15118:
                state.moveSelectionRangeToFirstEvent();

                return null;

            case 15119:
                // Ids 15119 to 15124 belong to the extend actions, in the same order as their
                // getters.
                state.extendSelectionRangeToPreviousStep();

                return null;

            case 15120:
                state.extendSelectionRangeToNextStep();

                return null;

            case 15121:
                state.extendSelectionRangeToPreviousEvent();

                return null;

            case 15122:
                state.extendSelectionRangeToNextEvent();

                return null;

            case 15123:
                state.extendSelectionRangeToFirstEvent();

                return null;

            case 15124:
                state.extendSelectionRangeToLastEvent();

                return null;

            case 15176:
                // Ids 15176 and 15177 come from getSelectStartOfSelectionRange and
                // getSelectEndOfSelectionRange.
                state.selectStartOfSelectionRange();

                return null;

            case 15177:
                state.selectEndOfSelectionRange();

                return null;

            case 15307:
                // Ids 15307 and 15308 are the fade actions. Like the other action cases they
                // ignore list, because their parameters declare no arguments.
                state.fadeInToHere();

                return null;

            case 15308:
                state.fadeOutFromHere();

                return null;

            case 15313:
                // Ids 15313 and 15314 come from getSetEventStart and getSetEventEnd.
                state.setEventStart();

                return null;

            case 15314:
                state.setEventEnd();

                return null;

            case 15354:
                state.action15354();

                return null;

            case 15355:
                state.action15355();

                return null;
        }
        // Any id not listed is passed to the superclass with the same state and list, and its
        // result is returned as is.
        return super.invokeEngineCall(state, id, list);
    }


    /**
     * The GroupState overloads from here down cast to SelectionState and call the typed method of
     * the same name, so the id handling lives in one place. A GroupState that is not a
     * SelectionState throws ClassCastException at the cast.
     */
    @Override
    public Object invokeEngineCall(GroupState state, int id, List list) {
        return invokeEngineCall((SelectionState) state, id, list);
    }


    @Override
    public void sendValueField(GroupState state, int id, ValueListener listener) {
        sendValueField((SelectionState) state, id, listener);
    }


    @Override
    public void writeValueField(GroupState state, int id, ValueListener listener) {
        writeValueField((SelectionState) state, id, listener);
    }


    @Override
    public void sendBooleanValue(GroupState state, int id, boolean value) {
        sendBooleanValue((SelectionState) state, id, value);
    }


    @Override
    public void applyBooleanValue(GroupState state, int id, boolean value) {
        applyBooleanValue((SelectionState) state, id, value);
    }


    @Override
    public boolean readBooleanField(GroupState state, int id) {
        return readBooleanField((SelectionState) state, id);
    }


    @Override
    protected void writeBooleanField(GroupState state, int id, boolean value) {
        writeBooleanField((SelectionState) state, id, value);
    }


    /**
     * The BaseState overloads follow the same cast-and-forward rule as the GroupState ones.
     */
    @Override
    public Object invokeEngineCall(BaseState state, int id, List list) {
        return invokeEngineCall((SelectionState) state, id, list);
    }


    @Override
    public void sendValueField(BaseState state, int id, ValueListener listener) {
        sendValueField((SelectionState) state, id, listener);
    }


    @Override
    public void writeValueField(BaseState state, int id, ValueListener listener) {
        writeValueField((SelectionState) state, id, listener);
    }


    @Override
    public void sendBooleanValue(BaseState state, int id, boolean value) {
        sendBooleanValue((SelectionState) state, id, value);
    }


    @Override
    public boolean readBooleanField(BaseState state, int id) {
        return readBooleanField((SelectionState) state, id);
    }


    @Override
    protected void writeBooleanField(BaseState state, int id, boolean value) {
        writeBooleanField((SelectionState) state, id, value);
    }


    /**
     * Returns the state from SelectionState.createDefault, not the constructor-built one from
     * createNode.
     */
    @Override
    public AbstractNode getDefaultNode() {
        return createDefaultEngine();
    }


    /**
     * The Container overloads cast to SelectionState and forward. The typed assignValueField and
     * assignEngineValue call super with a Container cast for this reason: calling these overloads
     * instead would loop back into the typed methods.
     */
    @Override
    public Object invokeEngineCall(Container state, int id, List list) {
        return invokeEngineCall((SelectionState) state, id, list);
    }


    @Override
    public void assignEngineValue(Container state, int id, ValueListener listener) {
        assignEngineValue((SelectionState) state, id, listener);
    }


    @Override
    public void assignValueField(Container state, int id, ValueListener listener) {
        assignValueField((SelectionState) state, id, listener);
    }


    @Override
    public void sendDoubleValue(Container state, int id, double value) {
        sendDoubleValue((SelectionState) state, id, value);
    }


    @Override
    public void applyDoubleValue(Container state, int id, double value) {
        applyDoubleValue((SelectionState) state, id, value);
    }


    @Override
    protected void writeDoubleField(Container state, int id, double value) {
        writeDoubleField((SelectionState) state, id, value);
    }


    @Override
    public double readDoubleField(Container state, int id) {
        return readDoubleField((SelectionState) state, id);
    }


    @Override
    public void sendValueField(Container state, int id, ValueListener listener) {
        sendValueField((SelectionState) state, id, listener);
    }


    @Override
    public void writeValueField(Container state, int id, ValueListener listener) {
        writeValueField((SelectionState) state, id, listener);
    }


    @Override
    public void sendBooleanValue(Container state, int id, boolean value) {
        sendBooleanValue((SelectionState) state, id, value);
    }


    @Override
    public void applyBooleanValue(Container state, int id, boolean value) {
        applyBooleanValue((SelectionState) state, id, value);
    }


    @Override
    protected void writeBooleanField(Container state, int id, boolean value) {
        writeBooleanField((SelectionState) state, id, value);
    }


    @Override
    public boolean readBooleanField(Container state, int id) {
        return readBooleanField((SelectionState) state, id);
    }


    /**
     * Builds a new node through createEngine, so each call returns a fresh SelectionState from its
     * constructor.
     */
    @Override
    protected AbstractNode createNode() {
        return createEngine();
    }
}
