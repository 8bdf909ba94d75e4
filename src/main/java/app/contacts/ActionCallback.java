package app.contacts;

import bible.RecipientGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback type for sign-in (kind 0), sign-up (kind 1) and group save (any other kind); fields
 * are read with casts that depend on kind.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final K.X_2 textState;
    public final K.X_2 valueState;

    /**
     * The group-save constructor always sets kind 2, so it lands in the default branch.
     */
    public ActionCallback(Function1 onSave, RecipientGroup group, U.r_2 members, K.X_2 nameState,
            K.X_2 sendIndividuallyState) {
        this.kind = 2;
        this.target = onSave;
        this.argument = group;
        this.extra = members;
        this.textState = nameState;
        this.valueState = sendIndividuallyState;
    }

    public ActionCallback(CalmevioViewModel viewModel, K.X_2 emailState, K.X_2 passwordState, X.h_2 handle,
            Function0 onDone, int kind) {
        this.kind = kind;
        this.target = viewModel;
        this.textState = emailState;
        this.valueState = passwordState;
        this.argument = handle;
        this.extra = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String email = (String) this.textState.getValue();
                String password = (String) this.valueState.getValue();
                AuthResultCallback callback = new AuthResultCallback((X.h_2) this.argument, (Function0) this.extra, 0);
                CalmevioViewModel viewModel = (CalmevioViewModel) this.target;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                // The job is launched in the view model's scope, so it is cancelled with the view
                // model rather than the screen.
                k4.G_2.w(androidx.lifecycle.K_2.k(viewModel), null,
                        new SignInJob(viewModel, email, password, callback, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                String email = (String) this.textState.getValue();
                String password = (String) this.valueState.getValue();
                AuthResultCallback callback = new AuthResultCallback((X.h_2) this.argument, (Function0) this.extra, 1);
                CalmevioViewModel viewModel = (CalmevioViewModel) this.target;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                k4.G_2.w(androidx.lifecycle.K_2.k(viewModel), null,
                        new SignUpJob(viewModel, email, password, callback, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) this.textState.getValue();
                boolean sendIndividually = (Boolean) this.valueState.getValue();
                // Takes a snapshot of the members at click time, so later edits to the list do not
                // alter the saved group.
                O.c_2 memberSet = ((U.r_2) this.extra).j().c;
                String str2 = ((RecipientGroup) this.argument).id;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(memberSet, "members");
                // Keeps the existing group id, so saving replaces that group rather than creating
                // a new one.
                RecipientGroup it = new RecipientGroup(str2, name, sendIndividually, memberSet);
                ((Function1) this.target).invoke(it);
                return Unit.INSTANCE;
            }
        }
    }
}
