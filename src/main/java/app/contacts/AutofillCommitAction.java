package app.contacts;

import android.view.autofill.AutofillManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds behave identically: commit pending autofill data, then run the action.
 */
public final class AutofillCommitAction implements Function0 {
    public final int kind;
    public final X.h_2 handle;
    public final Function0 action;

    public AutofillCommitAction(X.h_2 handle, Function0 action, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    X.h_2 autofillHandle = this.handle;
                    // A null handle skips the commit but the action still runs.
                    if (autofillHandle != null) {
                        ((AutofillManager) ((X.b_2) autofillHandle).a.b).commit();
                    }
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    X.h_2 autofillHandle = this.handle;
                    if (autofillHandle != null) {
                        ((AutofillManager) ((X.b_2) autofillHandle).a.b).commit();
                    }
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
