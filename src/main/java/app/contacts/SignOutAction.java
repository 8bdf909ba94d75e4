/*
 * Callback over a view model and a follow-up action. Kind 0 signs out through the repository's
 * auth source, replaces the whole state flow value with a new CalmevioState, then runs the action.
 * Any other kind launches a ReferenceImageLoadJob with true in the view model scope and runs the
 * action straight away.
 */
package app.contacts;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SignOutAction implements Function0 {
    public final int kind;
    public final CalmevioViewModel viewModel;
    public final Function0 action;

    public SignOutAction(CalmevioViewModel viewModel, Function0 action, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.repository.authSource.auth.signOut();
                // Reset the whole screen state
                while (true) {
                    // compareAndSet fails if another writer changed the flow between getValue and
                    // the swap, so the loop retries until the swap lands; action runs once, only
                    // after that.
                    MutableStateFlow stateFlow = this.viewModel.stateFlow;
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, new CalmevioState())) {
                        this.action.invoke();
                        return Unit.INSTANCE;
                    }
                }
            default:
                // launch returns at once, so action runs before the image job finishes; the job
                // lives in viewModelScope and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new ReferenceImageLoadJob(this.viewModel, true).run((Continuation) cont));
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
