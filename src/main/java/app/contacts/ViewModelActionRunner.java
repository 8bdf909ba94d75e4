package app.contacts;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Kicks off view model work chosen by kind; kinds 0 to 4 launch coroutines without waiting for
 * them.
 */
public final class ViewModelActionRunner implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;

    public ViewModelActionRunner(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                k4.G_2.w(androidx.lifecycle.K_2.k(this.viewModel), null, new SummaryJob(this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                k4.G_2.w(androidx.lifecycle.K_2.k(this.viewModel), null, new ReferenceImageLoadJob(this.viewModel, true, null), 3);
                return Unit.INSTANCE;
            case 2:
                k4.G_2.w(androidx.lifecycle.K_2.k(this.viewModel), null, new ReferenceImageLoadJob(this.viewModel, false, null), 3);
                return Unit.INSTANCE;
            case 3:
                k4.G_2.w(androidx.lifecycle.K_2.k(this.viewModel), null, new ClearSearchJob(this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 4:
                k4.G_2.w(androidx.lifecycle.K_2.k(this.viewModel), null, new ReferenceSearchJob(this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 5:
                MainViewModel mainViewModel = this.viewModel;
                while (true) {
                    n4.G_2 stateFlow = mainViewModel.stateFlow;
                    Object value = stateFlow.getValue();
                    // Retries until the compare-and-set wins; mask 1572863 keeps every field but
                    // the overridden ones, notably replacing the list with an empty one.
                    if (stateFlow.i(value, MainState.copy((MainState) value, null, false, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, null, EmptyList.INSTANCE, false, 1572863))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Loading the next page: clears the loaded flag and advances the end index before
                // rebuilding the message, since updateMessage reads both.
                this.viewModel.hasLoaded = false;
                this.viewModel.endIndex++;
                this.viewModel.updateMessage();
                return Unit.INSTANCE;
        }
    }
}
