package app.nav.screens;

import com.codemunch.calmevio.MainActivity;

/** Lambdas that forward to {@link MainActivity}. */
public final class ActivityCallback extends a4.l_2 implements Z3.a {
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
                return this.activity.d();
            case 1:
                return this.activity.e();
            default:
                return this.activity.a();
        }
    }
}
