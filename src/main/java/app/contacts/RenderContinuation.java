package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending lookupReference in ShareViewModel. label holds the resume point
 * and result holds the value delivered on resume.
 */
public final class RenderContinuation extends ContinuationImpl {
    public final ShareViewModel viewModel;

    public Object result;

    public int label;

    public RenderContinuation(ShareViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells lookupReference that it is being resumed, not called fresh. Without
        // it, resuming would start the call over.
        this.label |= Integer.MIN_VALUE;
        return ShareViewModel.lookupReference(this.viewModel, null, this);
    }
}
