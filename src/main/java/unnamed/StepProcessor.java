package unnamed;

/**
 * A processing step: attached to a host once, bound to a context, then driven through prepare,
 * process and finish, with pause, resume and stop on the way.
 */
public interface StepProcessor {

    void attach(StepHost host);

    /**
     * Returns a processor bound to the context, which may be this one or another.
     */
    StepProcessor bind(ContextSource context);

    StepResult prepare();

    StepResult process();

    void onStop();

    StepResult finish();

    void onPause();

    void onResume();

    void cleanup();
}
