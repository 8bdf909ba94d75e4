/*
 * Click callback that finishes the current autofill session, when a manager is present, and then
 * runs the wrapped action. Every kind value takes these same two steps in this order.
 */
package app.contacts;

import androidx.compose.ui.autofill.AutofillManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutofillCommitAction implements Function0 {
    public final int kind;
    public final AutofillManager handle;
    public final Function0 action;

    /**
     * handle may be null; action is invoked on every call, so it must be non-null.
     */
    public AutofillCommitAction(AutofillManager handle, Function0 action, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AutofillManager autofillHandle = this.handle;
                    // A null handle skips only the commit; the action still runs afterwards.
                    if (autofillHandle != null) {
                        autofillHandle.commit();
                    }
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    AutofillManager autofillHandle = this.handle;
                    if (autofillHandle != null) {
                        autofillHandle.commit();
                    }
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
