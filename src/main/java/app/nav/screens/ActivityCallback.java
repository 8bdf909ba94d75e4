/*
 * Returns one of the given activity's view-model parts each time it is invoked, chosen by type: 0
 * gives its ViewModelStore, 1 its default creation extras, and any other value its default
 * ViewModelProvider factory. Nothing is cached, so each call asks the activity again.
 */
package app.nav.screens;

import com.codemunch.calmevio.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lambdas that forward to {@link MainActivity}. */
public final class ActivityCallback extends Lambda implements Function0 {
    public final int type;
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelCreationExtras();
            default:
                return this.activity.getDefaultViewModelProviderFactory();
        }
    }
}
