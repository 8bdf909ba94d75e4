package app.nav.screens;

import K.X_2;

import androidx.lifecycle.K_2;

import app.contacts.CalmevioState;
import app.contacts.CalmevioViewModel;
import app.contacts.SelectionUpdater;

import bible.RecipientGroup;
import bible.SendRecord;

import gemini.Suggestion;

import java.util.regex.Matcher;

import members.MemberEntry;

import n4.G_2;

/**
 * No-argument callback whose behaviour depends on kind; receiver and argument are cast per kind,
 * so constructing with a mismatched pair fails with ClassCastException on invoke.
 */
public final class ActionCallback implements Z3.a {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ActionCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String route = ((NavItem) this.argument).route;
                    ((Z3.c_2) this.receiver).invoke(route);
                    return M3.o_2.a;
                }
            case 1:
                {
                    // Clears the draft before opening the compose screen.
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.receiver;
                    viewModel.composeText = "";
                    viewModel.composePosition = 0;
                    viewModel.composeOffset = 0;
                    viewModel.composeDirty = false;
                    viewModel.composeLocked = false;
                    G_2 stateFlow;
                    Object current;
                    N3.u_2 emptyList;
                    // Compare-and-set loop: retries with the latest value until no concurrent
                    // update slipped in between read and write, so no other change to the state is
                    // lost.
                    do {
                        stateFlow = viewModel.uiState;
                    } while (!stateFlow.i(current = stateFlow.getValue(),
                            CalmevioState.copy((CalmevioState) current, null, false, null, "", "", null, "", null, emptyList = N3.u_2.a, null, null,
                            null, false, null, "", false, false, null, emptyList, false, 1399811)));
                    // Navigation happens only after the state is reset, so the compose screen
                    // never sees the old draft.
                    B1.C_2.j((B1.C_2) this.argument, "compose", null, 6);
                    return M3.o_2.a;
                }
            case 2:
                ((X_2) this.receiver).setValue(Boolean.TRUE);
                ((X_2) this.argument).setValue(null);
                return M3.o_2.a;
            case 3:
                {
                    RecipientGroup group = (RecipientGroup) this.argument;
                    String id = group.id;
                    U.r_2 selected = (U.r_2) this.receiver;
                    // Toggles membership by group id: present ids are removed, absent ones added,
                    // so a second tap undoes the first.
                    boolean contains = selected.contains(id);
                    String groupId = group.id;
                    if (contains) {
                        selected.remove(groupId);
                    } else {
                        selected.add(groupId);
                    }
                    return M3.o_2.a;
                }
            case 4:
                {
                    ((Z3.c_2) this.receiver).invoke((SendRecord) this.argument);
                    return M3.o_2.a;
                }
            case 5:
                {
                    CalmevioViewModel viewModel = (CalmevioViewModel) this.receiver;
                    Suggestion suggestion = (Suggestion) this.argument;
                    a4.k_2.f(suggestion, "suggestion");
                    // Runs the update on the view model's scope, so the work is cancelled when the
                    // view model is cleared.
                    k4.G_2.w(K_2.k(viewModel), null, new SelectionUpdater(viewModel, suggestion, null), 3);
                    return M3.o_2.a;
                }
            case 6:
                {
                    ((U.r_2) this.receiver).remove((MemberEntry) this.argument);
                    return M3.o_2.a;
                }
            default:
                {
                    i4.e regex = (i4.e) this.receiver;
                    String input = (String) this.argument;
                    Matcher matcher = regex.a.matcher(input);
                    a4.k_2.e(matcher, "matcher(...)");
                    // Returns null when the input has no match from index 0, otherwise a match
                    // result wrapping the matcher.
                    return !matcher.find(0) ? null : new i4.c_2(matcher, input);
                }
        }
    }
}
