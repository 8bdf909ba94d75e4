/*
 * Callback that runs one view-model operation picked by kind. Kinds 0 to 4 each launch a job in
 * the view model scope and return without waiting: a SummaryJob, a ReferenceImageLoadJob with true
 * or false, a ClearSearchJob or a ReferenceSearchJob. Kind 5 swaps the state flow to a copy of the
 * current state, and any other kind rebuilds the message through the view model.
 */
package app.contacts;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelActionRunner implements Function0 {
    public final int kind;
    public final CalmevioViewModel viewModel;

    public ViewModelActionRunner(CalmevioViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Launching with EmptyCoroutineContext and default start runs each job on
                // viewModelScope's own dispatcher, schedules it at once and cancels it if the view
                // model is cleared; invoke returns before the job finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new SummaryJob(this.viewModel).run((Continuation) cont));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 start the same job and differ only in its boolean, true here and
                // false in kind 2; SignOutAction's second kind launches the same true variant.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new ReferenceImageLoadJob(this.viewModel, true).run((Continuation) cont));
                return Unit.INSTANCE;
            case 2:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new ReferenceImageLoadJob(this.viewModel, false).run((Continuation) cont));
                return Unit.INSTANCE;
            case 3:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new ClearSearchJob(this.viewModel).run((Continuation) cont));
                return Unit.INSTANCE;
            case 4:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> new ReferenceSearchJob(this.viewModel).run((Continuation) cont));
                return Unit.INSTANCE;
            case 5:
                CalmevioViewModel viewModel = this.viewModel;
                while (true) {
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    Object value = stateFlow.getValue();
                    // Kind 5 runs synchronously: each try rebuilds the copy from the latest value,
                    // and the loop repeats until no other writer changed the flow between read and
                    // swap. The final int tells copy which fields keep their current values, so it
                    // must change along with the argument list.
                    if (stateFlow.compareAndSet(value, CalmevioState.copy((CalmevioState) value, null, false, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, null, CollectionsKt.emptyList(), false, 1572863))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Writing another message: clears the loaded flag and advances the image variation before
                // rebuilding the message, since updateMessage reads both.
                this.viewModel.hasLoaded = false;
                this.viewModel.imageVariation++;
                this.viewModel.updateMessage();
                return Unit.INSTANCE;
        }
    }
}
