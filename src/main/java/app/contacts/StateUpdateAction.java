/*
 * Click callback whose target, argument and state fields mean different things by kind. Kind 0
 * calls target as a one-argument function with argument, then sets state to false. Any other kind
 * treats target as a view model and argument as a SendRecord, launches DeleteFile for that record
 * and clears state to null.
 */
package app.contacts;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import bible.SendRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final MutableState state;

    public StateUpdateAction(Object target, Object argument, MutableState state, int kind) {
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
                // Runs only after the call returns; if the call throws, state keeps its old value.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CalmevioViewModel viewModel = (CalmevioViewModel) this.target;
                SendRecord record = (SendRecord) this.argument;
                // DeleteFile runs later in viewModelScope; state is cleared at once, before the
                // delete finishes, and a failed delete does not restore it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> DeleteFileKt.DeleteFile(viewModel, record, (Continuation) cont));
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
