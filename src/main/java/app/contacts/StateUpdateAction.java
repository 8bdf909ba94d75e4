package app.contacts;

import bible.SendRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 covering two actions, chosen by kind; target, argument and state are cast to
 * different types per kind.
 */
public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final K.X_2 state;

    public StateUpdateAction(Object target, Object argument, K.X_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(this.argument);
                // Hides the dialog only after the callback has run with the argument.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                MainViewModel viewModel = (MainViewModel) this.target;
                SendRecord record = (SendRecord) this.argument;
                // Deletion runs asynchronously in the view model's scope; the state is cleared at
                // once, before the job completes.
                k4.G_2.w(androidx.lifecycle.K_2.k(viewModel), null, new DeleteFile(viewModel, record, null), 3);
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
