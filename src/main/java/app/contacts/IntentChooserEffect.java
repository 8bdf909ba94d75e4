package app.contacts;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lists.ItemKeySelectors;

/**
 * Three unrelated behaviours selected by constructor: kind 0 registers a resume launcher, kind 1
 * fills a lazy list of history, kind 2 launches intents.
 */
public final class IntentChooserEffect implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object list;
    public final K.X_2 state;
    public final K.X_2 state2;

    public IntentChooserEffect(K.X_2 state, K.X_2 state2, U.r_2 list, c.m_2 owner) {
        this.kind = 0;
        this.owner = owner;
        this.list = list;
        this.state = state;
        this.state2 = state2;
    }

    public IntentChooserEffect(K.X_2 state, MainViewModel viewModel, Function1 callback, K.X_2 state2) {
        this.kind = 1;
        this.state = state;
        this.owner = viewModel;
        this.list = callback;
        this.state2 = state2;
    }

    public IntentChooserEffect(U.r_2 list, Context context, K.X_2 state, K.X_2 state2) {
        this.kind = 2;
        this.list = list;
        this.owner = context;
        this.state = state;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    c.m_2 activity = (c.m_2) this.owner;
                    ResumeIntentLauncher resumeIntentLauncher = new ResumeIntentLauncher(this.state, this.state2, (U.r_2) this.list, activity);
                    // Returns an object built from the activity and the launcher, presumably so
                    // the registration can be undone when the effect leaves.
                    activity.a_2.a(resumeIntentLauncher);
                    return new A.H0_2(3, activity, resumeIntentLauncher);
                }
            case 1:
                {
                    v.e lazyColumn = (v.e) obj;
                    List history = ((MainState) this.state.getValue()).history;
                    ItemKeySelectors keySelector = new ItemKeySelectors(11);
                    int size = history.size();
                    // Item keys come from the history list through selector 11, so equal keys
                    // across entries would break list item identity.
                    A.X_2 itemKey = new A.X_2(20, keySelector, history);
                    ItemContentLambda itemContentType = new ItemContentLambda(2, history);
                    // Each item gets the view model, the callback and the second state.
                    ListItemsBlock itemsBlock = new ListItemsBlock(history, (MainViewModel) this.owner, (Function1) this.list, this.state2);
                    lazyColumn.a(size, itemKey, itemContentType, new S.d_2(-632812321, itemsBlock, true));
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
                        if (intent.resolveActivity(((c.m_2) context).getPackageManager()) != null) {
                            resolvable.add(candidate);
                        }
                    }
                    // If no app can handle any intent, only the flag in state is raised and
                    // nothing is launched.
                    if (resolvable.isEmpty()) {
                        this.state.setValue(Boolean.TRUE);
                    } else {
                        U.r_2 pending = (U.r_2) this.list;
                        // The pending list is replaced, not appended, so leftovers from an earlier
                        // batch are dropped.
                        pending.clear();
                        pending.addAll(resolvable);
                        // Flag is set before launching; the first intent is removed and started,
                        // leaving the rest queued for later launches.
                        this.state2.setValue(Boolean.TRUE);
                        ((c.m_2) this.owner).startActivity((Intent) pending.remove(0));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
