package app.nav.screens;

import android.os.BaseBundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

/**
 * Navigation action by kind: 1 pops to "home", every other kind navigates to "send" or "preview".
 */
public final class PopBackStackAction implements Z3.a {
    public final int kind;
    public final B1.C_2 controller;

    public PopBackStackAction(B1.C_2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                B1.C_2.j(this.controller, "send", null, 6);
                return M3.o_2.a;
            case 1:
                {
                    // Pops the back stack down to the "home" route.
                    B1.C_2 controller = this.controller;
                    controller.getClass();
                    N3.k_2 backQueue = controller.g;
                    // On an empty back stack nothing is popped and b is not called.
                    boolean empty = backQueue.isEmpty();
                    boolean popped = false;
                    if (!empty) {
                        ArrayList navigators = new ArrayList<>();
                        // Walks from the top entry downward, collecting the navigator of every
                        // entry above the first "home" match; these are the ones to pop.
                        ListIterator iterator = backQueue.listIterator(backQueue.b());
                        B1.x_2 destination;
                        Object candidate;
                        int matched;
                        do {
                            boolean hasPrevious = iterator.hasPrevious();
                            destination = null;
                            if (!hasPrevious) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.previous();
                            B1.h_2 entry = (B1.h_2) candidate;
                            B1.x_2 entryDestination = entry.b;
                            BaseBundle arguments = entry.f();
                            entryDestination.getClass();
                            a4.k_2.f("home", "route");
                            boolean sameRoute = a4.k_2.a(entryDestination.k, "home");
                            matched = 1;
                            checked: {
                                if (!sameRoute) {
                                    // A destination whose route is not "home" can still match
                                    // through its deep-link style route match, if that match
                                    // resolves to the same destination and its argument keys are
                                    // all present.
                                    B1.w_2 match = entryDestination.i("home");
                                    mismatch: {
                                        if (entryDestination.equals(match != null ? match.a : null)) {
                                            if (arguments != null) {
                                                BaseBundle matchingArgs = match.b;
                                                if (matchingArgs != null) {
                                                    Set<String> keys = matchingArgs.keySet();
                                                    a4.k_2.e(keys, "matchingArgs.keySet()");
                                                    for (String key : keys) {
                                                        if (!arguments.containsKey(key)) {
                                                            break mismatch;
                                                        }
                                                        if (match.a.e_2.get(key) != null) {
                                                            throw new ClassCastException();
                                                        }
                                                    }
                                                    break checked;
                                                }
                                            } else {
                                                match.getClass();
                                            }
                                        }
                                    }
                                    matched = 0;
                                }
                            }
                            if (matched == 0) {
                                String navigatorName = entry.b.a_2;
                                navigators.add(controller.v.b(navigatorName));
                            }
                        } while (matched == 0);
                        B1.h_2 found = (B1.h_2) candidate;
                        if (found != null) {
                            destination = found.b;
                        }
                        if (destination == null) {
                            // When "home" is not on the back stack only a log line is written and
                            // the stack is left as is.
                            Log.i("NavController",
                                    new StringBuilder("Ignoring popBackStack to route ").append("home")
                                    .append(" as it was not found on the current back stack").toString());
                        } else {
                            // The false flags keep the "home" entry itself on the stack and do not
                            // save state for the popped entries.
                            popped = controller.c(navigators, destination, false, false);
                        }
                    }
                    if (popped) {
                        // Post-pop dispatch runs only when something was actually popped.
                        controller.b();
                    }
                    return M3.o_2.a;
                }
            case 2:
                B1.C_2.j(this.controller, "preview", null, 6);
                return M3.o_2.a;
            case 3:
                B1.C_2.j(this.controller, "preview", null, 6);
                return M3.o_2.a;
            default:
                B1.C_2.j(this.controller, "preview", null, 6);
                return M3.o_2.a;
        }
    }
}
