/*
 * Function1 with three separate bodies, picked by which constructor built it; each constructor
 * stores its arguments in the shared owner, list and two state fields. Kind 0 is a
 * DisposableEffect body that attaches a ResumeIntentLauncher to the activity lifecycle and removes
 * it on dispose. Kind 1 fills a LazyColumn with one item per entry in the state's history. Kind 2
 * keeps only the intents that resolve, then either flags that none can be handled or queues them
 * and starts the first.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import lists.ItemKeySelectors;

public final class IntentChooserEffect implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object list;
    public final MutableState state;
    public final MutableState state2;

    /**
     * Kind 0; sending and onDone reach ResumeIntentLauncher in that order, together with the list
     * that kind 2 fills.
     */
    public IntentChooserEffect(MutableState sending, MutableState onDone, SnapshotStateList pendingIntents, ComponentActivity activity) {
        this.kind = 0;
        this.owner = activity;
        this.list = pendingIntents;
        this.state = sending;
        this.state2 = onDone;
    }

    public IntentChooserEffect(MutableState uiState, CalmevioViewModel viewModel, Function1 open, MutableState deleteTarget) {
        this.kind = 1;
        this.state = uiState;
        this.owner = viewModel;
        this.list = open;
        this.state2 = deleteTarget;
    }

    public IntentChooserEffect(SnapshotStateList pendingIntents, Context context, MutableState noHandler, MutableState sending) {
        this.kind = 2;
        this.list = pendingIntents;
        this.owner = context;
        this.state = noHandler;
        this.state2 = sending;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ComponentActivity activity = (ComponentActivity) this.owner;
                    // The onDispose callback removes exactly this observer instance, so leaving
                    // composition does not leave it attached to the activity lifecycle.
                    ResumeIntentLauncher resumeIntentLauncher = new ResumeIntentLauncher(this.state, this.state2, (SnapshotStateList) this.list, activity);
                    activity.getLifecycle().addObserver(resumeIntentLauncher);
                    return ((DisposableEffectScope) obj).onDispose(() -> {
                        activity.getLifecycle().removeObserver(resumeIntentLauncher);
                        return Unit.INSTANCE;
                    });
                }
            case 1:
                {
                    LazyListScope lazyColumn = (LazyListScope) obj;
                    // Keys, content types and item bodies all read this same list, so index i
                    // means the same entry in each.
                    List history = ((CalmevioState) this.state.getValue()).history;
                    ItemKeySelectors keySelector = new ItemKeySelectors(11);
                    int size = history.size();
                    // The key for index i is keySelector applied to history[i]; LazyColumn
                    // requires these keys to be unique within the list.
                    Function1 itemKey = index -> keySelector.invoke(history.get((Integer) index));
                    ItemTypeLambda itemContentType = new ItemTypeLambda(2, history);
                    ListItemsBlock itemsBlock = new ListItemsBlock(history, (CalmevioViewModel) this.owner, (Function1) this.list, this.state2);
                    lazyColumn.items(size, itemKey, itemContentType, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemsBlock));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Iterable intents = (List) obj;
                    // Keep only the intents that some installed app can handle
                    List resolvable = new ArrayList();
                    for (Object candidate : intents) {
                        Intent intent = (Intent) candidate;
                        Context context = (Context) this.owner;
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            resolvable.add(candidate);
                        }
                    }
                    // With nothing resolvable, only noHandler is set true; the pending list and
                    // sending stay as they were and no activity starts.
                    if (resolvable.isEmpty()) {
                        this.state.setValue(Boolean.TRUE);
                    } else {
                        SnapshotStateList pending = (SnapshotStateList) this.list;
                        pending.clear();
                        pending.addAll(resolvable);
                        // Clearing first drops leftovers from an earlier send; sending turns true
                        // before launch, and the first intent is removed as it starts. For
                        // example, with three resolvable intents one starts now and two stay
                        // pending.
                        this.state2.setValue(Boolean.TRUE);
                        ((ComponentActivity) this.owner).startActivity((Intent) pending.remove(0));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
