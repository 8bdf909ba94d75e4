package app.nav.screens;

import K.X_2;

import androidx.lifecycle.K_2;

import app.contacts.DeleteItemJob;
import app.contacts.LoadBitmapJob;
import app.contacts.CalmevioViewModel;

import bible.RecipientGroup;
import bible.SendRecord;

import k4.G_2;

/**
 * Single-argument handler: kinds 0 and 1 load a send record and then navigate; any other kind
 * deletes a group.
 */
public final class SendHandler implements Z3.c_2 {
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
                    a4.k_2.f(record, "send");
                    // Kind 3 and 4 actions both navigate to "preview"; they differ only in kind.
                    PopBackStackAction action = new PopBackStackAction((B1.C_2) target, 3);
                    CalmevioViewModel viewModel = this.viewModel;
                    // The load runs on the view model's scope, and the navigation action is passed
                    // in so it runs after the job finishes, not immediately.
                    G_2.w(K_2.k(viewModel), null, new LoadBitmapJob(viewModel, record, action, null), 3);
                    return M3.o_2.a;
                }
            case 1:
                {
                    SendRecord record = (SendRecord) arg;
                    a4.k_2.f(record, "send");
                    PopBackStackAction action = new PopBackStackAction((B1.C_2) target, 4);
                    CalmevioViewModel viewModel = this.viewModel;
                    G_2.w(K_2.k(viewModel), null, new LoadBitmapJob(viewModel, record, action, null), 3);
                    return M3.o_2.a;
                }
            default:
                {
                    RecipientGroup group = (RecipientGroup) arg;
                    a4.k_2.f(group, "it");
                    CalmevioViewModel viewModel = this.viewModel;
                    // The deletion is only launched here, so the selection is cleared before the
                    // delete has finished.
                    G_2.w(K_2.k(viewModel), null, new DeleteItemJob(viewModel, group, null), 3);
                    ((X_2) target).setValue(null);
                    return M3.o_2.a;
                }
        }
    }
}
