package app.contacts;

import H.H0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper whose kind picks between ActionContent and two buttons with different fixed
 * content.
 */
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * The int argument is ignored; this constructor always builds kind 0.
     */
    public ScreenContent(Function0 action, int i) {
        this.kind = 0;
        this.action = action;
    }

    public ScreenContent(Function0 action, int kind, byte b) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 action = this.action;
        switch (this.kind) {
            case 0:
                {
                    Screens.ActionContent(action, (K.o_2) obj, K.b_2.x(7));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    K.o_2 composer = (K.o_2) obj;
                    int changed = ((Integer) obj2).intValue();
                    // Skips composing when the changed flags mark inputs unchanged and the
                    // composer allows skipping; composer.N() then skips the group.
                    if (composer.K(changed & 1, (changed & 3) != 2)) {
                        S.d_2 content = ComposableLambdas.lambda32;
                        // 805306368 and 510 are changed/default masks for the call; they must
                        // match which parameters are passed versus left default.
                        H0_2.e(action, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.N();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    K.o_2 composer = (K.o_2) obj;
                    int changed = ((Integer) obj2).intValue();
                    if (composer.K(changed & 1, (changed & 3) != 2)) {
                        S.d_2 content = ComposableLambdas.lambda38;
                        H0_2.e(action, null, false, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.N();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
