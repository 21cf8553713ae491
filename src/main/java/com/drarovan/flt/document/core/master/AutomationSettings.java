package com.drarovan.flt.document.core.master;

import java.util.ArrayDeque;
import java.util.Deque;

import unnamed.CommandException;
import unnamed.ConnectionState;

/**
 * The master of a document: runs its commands and keeps the undo history.
 */
public class AutomationSettings extends DocumentMaster implements com.drarovan.flt.document.core.iface.DeviceInterface
{
    /**
     * Both deques are used as stacks: push and poll work on the head.
     */
    private final Deque<MasterCommand> undoStack = new ArrayDeque<MasterCommand>();
    private final Deque<MasterCommand> redoStack = new ArrayDeque<MasterCommand>();
    private Step step;
    /**
     * Nesting depth of beginStep; a step is made only when the depth goes from 0 to 1.
     */
    private int stepDepth;
    private MasterCommand lastCommand;
    private MasterCommand pendingCommand;
    private ConnectionState connectionState = ConnectionState.CONNECTED;
    private boolean undoing;
    private boolean writeEnabled;
    private int schedulingThreshold;
    private final unnamed.MasterClock masterClock = new unnamed.MasterClock();
    private final unnamed.AutomationWriter writer = new unnamed.AutomationWriter();
    private final unnamed.TransportState transport = new unnamed.TransportState();

    /**
     * Runs the command; an undoable one goes onto the undo history. Returns false when the command
     * refused to run, in which case nothing is recorded.
     */
    public boolean execute(MasterCommand command)
    {
        assert Checks.check(command != null);
        try
        {
            command.execute();
        }
        catch (CommandException e)
        {
            // A refused command leaves the undo and redo stacks, lastCommand and pendingCommand
            // untouched.
            return false;
        }
        if (command.isUndoable())
        {
            // Inside an open step, the command joins that step instead of the history, so it is
            // undone together with the step.
            if (step != null)
                step.commands.add(command);
            else
                undoStack.push(command);
            // Any new undoable command drops what could be redone.
            redoStack.clear();
        }
        lastCommand = command;
        // Set for every command that ran, undoable or not.
        pendingCommand = command;
        return true;
    }

    /** Makes the change now as an undoable command of the history: undo runs the other action, redo the change again. */
    public void execute(final Runnable change, final Runnable undo)
    {
        // The boolean result is dropped, so a change that throws CommandException is not reported
        // to the caller and is not recorded.
        execute(new MasterCommand(this)
        {
            @Override
            public void execute()
            {
                change.run();
            }

            @Override
            public void undo()
            {
                undo.run();
            }

            @Override
            public boolean isUndoable()
            {
                return true;
            }
        });
    }

    /**
     * Undoes the most recent undoable command; returns false when there is none.
     */
    public boolean undo()
    {
        // poll takes the most recently pushed command, or null when the stack is empty.
        MasterCommand command = undoStack.poll();
        if (command == null)
            return false;
        // The flag lets changes made during undo see isUndoing; finally clears it even when undo
        // throws.
        undoing = true;
        try
        {
            command.undo();
        }
        finally
        {
            undoing = false;
        }
        // Only the command just undone stops being the last command, so a later tweak cannot
        // update a command that is no longer applied.
        if (lastCommand == command)
            lastCommand = null;
        // Undo closes the open edit, so the next tweak makes a command of its own.
        pendingCommand = null;
        redoStack.push(command);
        return true;
    }

    /**
     * Makes the most recently undone command again; returns false when there is none. A new command
     * drops what could be redone.
     */
    public boolean redo()
    {
        MasterCommand command = redoStack.poll();
        if (command == null)
            return false;
        // Uses the same flag as undo, so the changes redo makes are not recorded again.
        undoing = true;
        try
        {
            command.redo();
        }
        finally
        {
            undoing = false;
        }
        // Unlike execute, redo keeps the rest of the redo stack and leaves lastCommand as it is.
        undoStack.push(command);
        pendingCommand = null;
        return true;
    }

    /** How many undone commands redo can make again. */
    public int getRedoDepth()
    {
        return redoStack.size();
    }

    /**
     * Opens a step: the commands executed and the changes made to the events of the document's lanes
     * until the matching endStep are undone and redone as one command. Steps nest; the outermost
     * one records.
     */
    @Override
    public void beginStep(String name)
    {
        // Only the outermost beginStep takes the snapshot and names the step. Inner calls only
        // count, and their names are dropped.
        if (stepDepth++ == 0)
            step = new Step(this, name, eventState());
    }

    @Override
    public void endStep()
    {
        // An endStep with no matching beginStep fails this assertion when assertions are enabled.
        assert Checks.check(stepDepth > 0);
        // An inner endStep only decrements the depth; the outermost one closes the step.
        if (--stepDepth > 0)
            return;
        // The field is cleared first, so a following beginStep starts a new step.
        final Step done = step;
        step = null;
        done.after = eventState();
        // A step with no commands and no event change is dropped, so empty steps never reach the
        // history. The comparison relies on the equals of the events and of their states.
        if (!done.commands.isEmpty() || !done.after.equals(done.before))
        {
            undoStack.push(done);
            redoStack.clear();
            lastCommand = done;
        }
    }

    /** The events of each lane of the document, in order, each with its state. */
    private java.util.Map<unnamed.EventContainer, java.util.List<Object>> eventState()
    {
        final java.util.Map<unnamed.EventContainer, java.util.List<Object>> state = new java.util.LinkedHashMap<>();
        // Without a document the snapshot is empty, and restoring it changes nothing.
        if (document != null)
        {
            for (unnamed.ArrangerLane lane : document.getRootGroup().getLanes())
            {
                final java.util.List<Object> events = new java.util.ArrayList<>();
                for (unnamed.TimelineEvent event : lane.getItem().getAllEvents())
                {
                    // Entries are stored in pairs: the event, then its state. Two events give four
                    // entries, and restore reads them two at a time.
                    events.add(event);
                    events.add(event.getEventState());
                }
                state.put(lane.getItem(), events);
            }
        }
        return state;
    }

    /** Puts the events of the lanes back as the state holds them. */
    private static void restore(java.util.Map<unnamed.EventContainer, java.util.List<Object>> state)
    {
        for (java.util.Map.Entry<unnamed.EventContainer, java.util.List<Object>> entry : state.entrySet())
        {
            final unnamed.EventContainer container = entry.getKey();
            // The lane is emptied first, and the events are then put back in their recorded order.
            for (unnamed.TimelineEvent event : container.getAllEvents())
                container.removeEvent(event);
            final java.util.List<Object> events = entry.getValue();
            for (int i = 0; i < events.size(); i += 2)
            {
                final unnamed.TimelineEvent event = (unnamed.TimelineEvent) events.get(i);
                // An event that moved to another lane since the snapshot is taken out of that lane
                // first, so it never sits in two lanes.
                if (event.getContainer() != null)
                    event.getContainer().removeEvent(event);
                // The state is set before the add, so the event enters the lane already restored.
                event.setEventState(events.get(i + 1));
                container.addEvent(event);
            }
        }
    }

    /** One step of the history: its commands and the lanes' events before and after it. */
    private static final class Step extends MasterCommand
    {
        private final String name;
        private final java.util.List<MasterCommand> commands = new java.util.ArrayList<>();
        private final java.util.Map<unnamed.EventContainer, java.util.List<Object>> before;
        private java.util.Map<unnamed.EventContainer, java.util.List<Object>> after;

        Step(AutomationSettings master, String name, java.util.Map<unnamed.EventContainer, java.util.List<Object>> before)
        {
            super(master);
            this.name = name;
            this.before = before;
        }

        /**
         * Does nothing. The commands already ran while the step was open, and endStep pushes the
         * step without executing it.
         */
        @Override
        public void execute()
        {
        }

        @Override
        public void undo()
        {
            // Undoes the commands in reverse order, then restores the snapshot, which also covers
            // event changes made outside any command.
            for (int i = commands.size() - 1; i >= 0; i--)
                commands.get(i).undo();
            restore(before);
        }

        @Override
        public void redo()
        {
            // Redoes the commands in their original order, then applies the after snapshot.
            for (MasterCommand command : commands)
                command.redo();
            restore(after);
        }

        @Override
        public boolean isUndoable()
        {
            return true;
        }

        @Override
        public String toString()
        {
            return name;
        }
    }

    /** How many commands the undo history holds. */
    public int getUndoDepth()
    {
        return undoStack.size();
    }

    /** True while a command is being undone or redone; the changes it makes are not recorded again. */
    public boolean isUndoing()
    {
        return undoing;
    }

    /** The command most recently executed, which a run of tweaks may update in place. */
    public MasterCommand getLastCommand()
    {
        return lastCommand;
    }

    /** The command executed in the edit that is still open, or null. */
    public MasterCommand getPendingCommand()
    {
        return pendingCommand;
    }

    /** Closes the open edit, so that the next step executes a command of its own. */
    public void finishEdit()
    {
        pendingCommand = null;
    }

    /** True while automation is being written: automatable changes then go to the writer. */
    public boolean isWriteEnabled()
    {
        return writeEnabled;
    }

    public boolean isAutomationEnabled()
    {
        return isWriteEnabled();
    }

    /** The source of the automation values of these settings: whether automation is written. */
    public com.drarovan.ramona.protocol.ValueSource getSource()
    {
        // The source reads the flag on every query, so later setWriteEnabled calls show through
        // it.
        return this::isAutomationEnabled;
    }

    public boolean isAutomationRecording()
    {
        return isWriteEnabled();
    }

    public void setWriteEnabled(boolean writeEnabled)
    {
        this.writeEnabled = writeEnabled;
    }

    /** The transport: the document's tempo and play position. */
    public unnamed.TransportState getTransport()
    {
        return transport;
    }

    /** The clock playback runs on. */
    public unnamed.MasterClock getMasterClock()
    {
        return masterClock;
    }

    /**
     * The delay in milliseconds above which deferred item updates go through the document's
     * scheduler instead of running at once.
     */
    public int getSchedulingThreshold()
    {
        return schedulingThreshold;
    }

    public void setSchedulingThreshold(int schedulingThreshold)
    {
        this.schedulingThreshold = schedulingThreshold;
    }

    /** The writer that takes the automatable changes of this document while writing is enabled. */
    public unnamed.AutomationWriter getWriter()
    {
        return writer;
    }

    /** Maps a time in the audio source, in seconds, to beats at the transport's tempo. */
    public double mapTime(double seconds)
    {
        // Example: 30 seconds at a tempo of 120 give 30 * 120 / 60 = 60 beats.
        return seconds * transport.getTempo() / 60.0;
    }

    public ConnectionState getConnectionState()
    {
        return connectionState;
    }

    public void setConnectionState(ConnectionState connectionState)
    {
        this.connectionState = connectionState;
    }

    /** The document whose master this is, or null before a document takes it. */
    public unnamed.Document getDocument()
    {
        return document;
    }

    public void setDocument(unnamed.Document document)
    {
        this.document = document;
    }

    /** True when edits may stretch the time of the document's clips. */
    public boolean allowsTimeStretch()
    {
        return timeStretchAllowed;
    }

    public void setTimeStretchAllowed(boolean timeStretchAllowed)
    {
        this.timeStretchAllowed = timeStretchAllowed;
    }

    /** True when edits may repeat a time range of the document. */
    public boolean allowsRangeRepeat()
    {
        return rangeRepeatAllowed;
    }

    public void setRangeRepeatAllowed(boolean rangeRepeatAllowed)
    {
        this.rangeRepeatAllowed = rangeRepeatAllowed;
    }

    /** Pending changes are closed into their own step before a new edit: alias of finishEdit. */
    public void flushPending()
    {
        finishEdit();
    }

    /** True when the document takes edits now: not while a command is being undone. */
    public boolean isEditable()
    {
        // Edits are refused while a command is being undone or redone.
        return !undoing;
    }

    /** Runs the prepared edit's changes as the open command of the master. */
    public void runEdit(unnamed.PreparedEdit edit, Runnable changes)
    {
        assert Checks.check(edit != null && changes != null);
        execute(new MasterCommand(this)
        {
            @Override
            public void execute()
            {
                changes.run();
            }

            @Override
            public void undo()
            {
            }
        });
    }

    /** The lane of the document whose timeline has the id, or null when none has. */
    public unnamed.ArrangerLane forTrack(int trackId)
    {
        if (document != null)
        {
            // Searches only the lanes of the root group; the first lane whose item has the id
            // wins.
            for (unnamed.ArrangerLane lane : document.getRootGroup().getLanes())
            {
                if (lane.getItem().getId() == trackId)
                    return lane;
            }
        }
        return null;
    }

    /** The edit session of the given name, made when first asked for. */
    public EditSession lookup(String name)
    {
        // There is one session per name, shared by all later calls, and nothing here removes it.
        return sessions.computeIfAbsent(name, key -> new EditSession(this));
    }

    /** The document's tracks with clips, from top to bottom (groups have none of their own). */
    public java.util.List<TrackNode> getTracks(boolean includeGroups)
    {
        return document == null ? java.util.Collections.<TrackNode>emptyList() : document.getTrackList().getTracks();
    }

    /** Readies the master for an edit: the open edit is closed first. Alias of finishEdit. */
    public void prepareEdit()
    {
        finishEdit();
    }

    /** The items selected in the document, in the order they were selected. */
    public java.util.List<Object> getSelection()
    {
        return java.util.Collections.unmodifiableList(selection);
    }

    public void clearSelection()
    {
        selection.clear();
    }

    /** Adds the items to the selection, once each; the callback, when given, runs after. */
    public void select(java.util.Collection<?> items, Runnable done)
    {
        for (Object item : items)
        {
            // An item already selected keeps its place, so the list stays in order of first
            // selection.
            if (!selection.contains(item))
                selection.add(item);
        }
        if (done != null)
            done.run();
    }

    private final java.util.List<Object> selection = new java.util.ArrayList<>();

    /** Drops the command that waits to be finished, so that it is not finished with the next edit. Alias of finishEdit. */
    public void clearPending()
    {
        finishEdit();
    }

    /**
     * Runs the edit on the references given; while it runs, getEditedRefs answers them, so that
     * what the edit changes can be told apart.
     */
    public void apply(java.util.Collection<?> refs, Runnable edit)
    {
        // The previous refs are put back in finally, so a nested apply restores the outer set even
        // when the edit throws.
        final java.util.List<Object> previous = editedRefs;
        // A copy, so later changes to the caller's collection do not alter what getEditedRefs
        // answers.
        editedRefs = new java.util.ArrayList<>(refs);
        try
        {
            edit.run();
        }
        finally
        {
            editedRefs = previous;
        }
    }

    /** The references the running edit works on; empty outside an edit. */
    public java.util.List<Object> getEditedRefs()
    {
        return java.util.Collections.unmodifiableList(editedRefs);
    }

    private java.util.List<Object> editedRefs = new java.util.ArrayList<>();
    private unnamed.Document document;
    private final java.util.Map<String, EditSession> sessions = new java.util.HashMap<String, EditSession>();
    private boolean timeStretchAllowed = true;
    private boolean rangeRepeatAllowed = true;
}
