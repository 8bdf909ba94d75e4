package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending lookupReference in CalmevioViewModel. label holds the resume point
 * and result holds the value delivered on resume.
 */
public final class RenderContinuation extends ContinuationImpl {
    public final CalmevioViewModel viewModel;

    public Object result;

    public int label;

    public RenderContinuation(CalmevioViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells lookupReference that it is being resumed, not called fresh. Without
        // it, resuming would start the call over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.lookupReference(null, this);
    }
}
