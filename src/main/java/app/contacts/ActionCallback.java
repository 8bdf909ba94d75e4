/*
 * A zero-argument callback whose behaviour depends on kind. Kinds 0 and 1 read the email and
 * password states and launch a sign-in or sign-up job in the view model's scope. Any other kind
 * builds a RecipientGroup from the editor's name, flag and members and hands it to the save
 * function. The target, argument and extra fields hold different types in each role, and all state
 * values are read when invoke runs, not at construction.
 */
package app.contacts;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.autofill.AutofillManager;
import androidx.lifecycle.ViewModelKt;

import bible.RecipientGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionCallback implements Function0 {
    /**
     * Chooses the branch in invoke: 0 is sign-in, 1 is sign-up, and any other value is the group
     * save.
     */
    public final int kind;
    /**
     * Holds the view model for kinds 0 and 1 and the save function for the group role; the same
     * applies to argument (AutofillManager or group) and extra (completion function or member
     * list).
     */
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final MutableState textState;
    public final MutableState valueState;

    /**
     * Group-editor constructor; it fixes kind at 2, so invoke always takes the default branch.
     */
    public ActionCallback(Function1 onSave, RecipientGroup group, SnapshotStateList members, MutableState nameState,
            MutableState sendIndividuallyState) {
        this.kind = 2;
        this.target = onSave;
        this.argument = group;
        this.extra = members;
        this.textState = nameState;
        this.valueState = sendIndividuallyState;
    }

    /**
     * The caller's kind is stored unchanged. Any value other than 0 or 1 sends invoke to the group
     * branch, whose casts expect the other constructor's field types.
     */
    public ActionCallback(CalmevioViewModel viewModel, MutableState emailState, MutableState passwordState, AutofillManager handle,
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
                // Reads the fields as they are at click time, so the latest typed text is sent.
                String email = (String) this.textState.getValue();
                String password = (String) this.valueState.getValue();
                // Completion wrapper built from the AutofillManager and done function, with mode
                // 0; the job receives it as its callback.
                AutofillCommitAction callback = new AutofillCommitAction((AutofillManager) this.argument, (Function0) this.extra, 0);
                CalmevioViewModel viewModel = (CalmevioViewModel) this.target;
                // Throws NullPointerException if either state holds null, before any coroutine
                // starts.
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                // Returns as soon as the job is scheduled; the sign-in runs asynchronously in the
                // view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (s, cont) -> new SignInJob(viewModel, email, password, callback).run((Continuation) cont));
                return Unit.INSTANCE;
            }
            case 1: {
                String email = (String) this.textState.getValue();
                String password = (String) this.valueState.getValue();
                // Same path as kind 0, but with mode 1 and a SignUpJob.
                AutofillCommitAction callback = new AutofillCommitAction((AutofillManager) this.argument, (Function0) this.extra, 1);
                CalmevioViewModel viewModel = (CalmevioViewModel) this.target;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (s, cont) -> new SignUpJob(viewModel, email, password, callback).run((Continuation) cont));
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) this.textState.getValue();
                // Unboxing throws NullPointerException if the state holds null.
                boolean sendIndividually = (Boolean) this.valueState.getValue();
                // Takes the members as a list at this moment rather than passing the state list
                // itself.
                List members = ((SnapshotStateList) this.extra).toList();
                // The saved group keeps the edited group's id; only the name, flag and members
                // come from the editor.
                String id = ((RecipientGroup) this.argument).id;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(members, "members");
                RecipientGroup saved = new RecipientGroup(id, name, sendIndividually, members);
                ((Function1) this.target).invoke(saved);
                return Unit.INSTANCE;
            }
        }
    }
}
