package app.contacts;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 signs out and resets state; any other kind starts a reference image load; both then run
 * the action.
 */
public final class SignOutAction implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Function0 action;

    public SignOutAction(MainViewModel viewModel, Function0 action, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((FirebaseAuth) this.viewModel.repository.authSource.auth).c();
                // Reset the whole screen state
                while (true) {
                    n4.G_2 stateFlow = this.viewModel.stateFlow;
                    Object value = stateFlow.getValue();
                    if (stateFlow.i(value, new MainState())) {
                        this.action.invoke();
                        return Unit.INSTANCE;
                    }
                }
            default:
                // The true flag is the same one ViewModelActionRunner kind 1 uses for this job.
                k4.G_2.w(androidx.lifecycle.K_2.k(this.viewModel), null, new ReferenceImageLoadJob(this.viewModel, true, null), 3);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
