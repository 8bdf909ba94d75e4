package app.nav.screens;

import com.codemunch.calmevio.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lambdas that forward to {@link MainActivity}. */
public final class ActivityCallback extends Lambda implements Function0 {
    public final int type;
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity, int i) {
        // super(0) gives the function an arity of zero, matching invoke().
        super(0);
        this.type = i;
        this.activity = mainActivity;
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
