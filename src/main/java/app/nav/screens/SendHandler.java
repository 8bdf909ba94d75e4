/*
 * Handles one-argument UI events by launching work in the view model's coroutine scope. Kinds 0
 * and 1 take a SendRecord and run a LoadBitmapJob with the view model, the record and a
 * PopBackStackAction on the controller held in target. Kind 2 deletes a RecipientGroup by its id
 * and clears the MutableState held in target. Each call returns Unit at once, before the launched
 * work finishes.
 */
package app.nav.screens;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import app.contacts.DeleteGroupKt;
import app.contacts.LoadBitmapJob;
import app.contacts.CalmevioViewModel;

import bible.RecipientGroup;
import bible.SendRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SendHandler implements Function1 {
    /**
     * 0 and 1 handle send records and any other value handles group deletion; kind decides whether
     * target is a NavHostController or a MutableState.
     */
    public final int kind;
    public final CalmevioViewModel viewModel;
    public final Object target;

    public SendHandler(CalmevioViewModel viewModel, Object target, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    SendRecord record = (SendRecord) arg;
                    Intrinsics.checkNotNullParameter(record, "send");
                    // The navigation is only built here and runs if and when the job invokes it;
                    // kind 3 navigates to "preview".
                    PopBackStackAction action = new PopBackStackAction((NavHostController) target, 3);
                    CalmevioViewModel viewModel = this.viewModel;
                    // The launched work belongs to the view model's scope, so it outlives the
                    // composable that triggered it and is cancelled when the view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, cont) -> new LoadBitmapJob(viewModel, record, action).run((Continuation) cont));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SendRecord record = (SendRecord) arg;
                    Intrinsics.checkNotNullParameter(record, "send");
                    // Kind 4 also navigates to "preview"; the two send branches differ only in
                    // this kind number.
                    PopBackStackAction action = new PopBackStackAction((NavHostController) target, 4);
                    CalmevioViewModel viewModel = this.viewModel;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, cont) -> new LoadBitmapJob(viewModel, record, action).run((Continuation) cont));
                    return Unit.INSTANCE;
                }
            default:
                {
                    RecipientGroup group = (RecipientGroup) arg;
                    Intrinsics.checkNotNullParameter(group, "it");
                    CalmevioViewModel viewModel = this.viewModel;
                    // The state is set to null right after launching, without waiting for the
                    // deletion, so it is cleared even if the deletion later fails.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, cont) -> DeleteGroupKt.DeleteGroup(viewModel, group.id, (Continuation) cont));
                    ((MutableState) target).setValue(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
