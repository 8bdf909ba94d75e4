package app.nav.screens;

import B1.I_2;

import D3.r0_2;

import H.H0_2;
import H.O0_2;

import K.S_2;
import K.T0_2;
import K.U0_2;
import K.X_2;
import K.p0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import bible.AuthUser;

import app.contacts.Screens;
import app.contacts.CalmevioState;
import app.contacts.ShareViewModel;

import d0.H_2;

import j0.G_2;

import java.util.ArrayList;
import java.util.Arrays;

import updates.AppInfo;

/**
 * Top-level app shell: welcome and sign-in gating, the update dialog and the
 * scaffold with the bottom navigation.
 */
public abstract class MainScreen {
    // Composable lambdas that capture nothing, created once.
    public static final S.d_2 firstSingletonContent;
    /**
     * Both are built once in the static initializer, so every composition reuses the same
     * instances.
     */
    public static final S.d_2 secondSingletonContent;

    static {
        SingletonContent firstLambda = new SingletonContent(0);
        // The int key identifies this lambda's group in the composer, and false marks it as not
        // tracked for recomposition.
        firstSingletonContent = new S.d_2(-1697069610, firstLambda, false);
        SingletonContent secondLambda = new SingletonContent(1);
        secondSingletonContent = new S.d_2(1192706008, secondLambda, false);
    }

    /** Composes the full app shell: welcome and sign-in screens, update dialog, bottom nav scaffold. */
    public static final void renderScreen(ShareViewModel viewModel, K.o_2 $composer, int $changed) {
        // Opens a restart group whose key must stay unique and match the matching close when the
        // scope ends.
        $composer.U(750645897);
        // Bit 4 means viewModel changed since the last composition and bit 2 means it did not; bit
        // 1 stays as the caller passed it.
        int dirty = $changed | ($composer.i(viewModel) ? 4 : 2);
        // Skip the body only when the low bits say "unchanged" (2) and the composer allows it;
        // otherwise everything below runs.
        if ($composer.K(dirty & 1, (dirty & 3) != 2)) {
            // Collects the view model's state flow as Compose state, so a change to it recomposes
            // this screen.
            T0_2 uiState = K.b_2.j(viewModel.state, $composer, 0);

            // The H/d0 pair is remember: H returns the value stored at this slot, and the sentinel
            // K.k_2.a means nothing has been stored yet.
            Object tmpSignIn = $composer.H();
            S_2 tmpSignIn$1 = K.k_2.a;
            if (tmpSignIn == tmpSignIn$1) {
                // Starts as false, so the welcome screen is shown until its callback sets this to
                // true.
                tmpSignIn = K.b_2.q(Boolean.FALSE);
                $composer.d0(tmpSignIn);
            }
            X_2 showSignIn$delegate = (X_2) tmpSignIn;

            Object tmpShare = $composer.H();
            if (tmpShare == tmpSignIn$1) {
                // Holds the pending update info; null means no update dialog is shown.
                tmpShare = K.b_2.q(null);
                $composer.d0(tmpShare);
            }
            X_2 shareInfo$delegate = (X_2) tmpShare;

            // No extra navigators are passed, so the controller only has the defaults that the
            // factory lambdas add.
            I_2[] navigators = new I_2[0];
            $composer.T(-312215566);
            U0_2 localContext = AndroidCompositionLocals_androidKt.b;
            Context navContext = (Context) $composer.k(localContext);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            C1.r_2 saverSource = C1.r_2.a;
            A.c_2 saverFactory = new A.c_2(navContext, 7);
            C.t_2 baseSaver = T.l_2.a;
            // The controller is remembered through a saver, so its back stack survives
            // configuration changes; 72 and 4 are the composer's change and default masks.
            B1.C_2 navController = (B1.C_2) n0.c_2.M(inputs, new C.t_2(18, saverSource, saverFactory),
                    new A.r_2(navContext, 5), $composer, 72, 4);
            // Closes the group opened just above; the close must stay paired with that open.
            $composer.p(false);

            Object tmpScope = $composer.H();
            if (tmpScope == tmpSignIn$1) {
                // A coroutine scope tied to this composition, used later to launch the update
                // action from the dialog button.
                tmpScope = K.b_2.l($composer);
                $composer.d0(tmpScope);
            }
            k4.E_2 shareScope = (k4.E_2) tmpScope;
            Context context = (Context) $composer.k(localContext);
            M3.o_2 unit = M3.o_2.a;

            Object tmpEffectKey = $composer.H();
            if (tmpEffectKey == tmpSignIn$1) {
                // The effect is keyed on the constant unit, so it starts once per entry into
                // composition and is not restarted on recomposition.
                tmpEffectKey = new ScreenEffect(shareInfo$delegate, null);
                $composer.d0(tmpEffectKey);
            }
            K.b_2.e($composer, (Z3.e) tmpEffectKey, unit);

            // Each branch below opens and closes its own group, so the composer can tell the
            // branches apart across recompositions.
            if (!(Boolean) showSignIn$delegate.getValue()) {
                $composer.S(-1402286792);
                Object tmpOnSignIn = $composer.H();
                if (tmpOnSignIn == tmpSignIn$1) {
                    // Type 0 sets the flag to true, which moves the user on to the sign-in branch.
                    tmpOnSignIn = new StateSetter(showSignIn$delegate, 0);
                    $composer.d0(tmpOnSignIn);
                }
                Screens.WelcomeScreen((Z3.a) tmpOnSignIn, $composer, 6);
                $composer.p(false);
                // This path returns early, so it has to register its own restart block with a
                // distinct tag.
                p0_2 welcomeScope = $composer.r();
                if (welcomeScope != null) {
                    welcomeScope.d = new RecomposeBlock(viewModel, $changed, 1);
                }
                return;
            } else {
                $composer.S(-1402224327);
                $composer.p(false);
                // Runs only after the welcome screen is dismissed; a null user keeps the sign-in
                // screen up.
                if (((CalmevioState) uiState.getValue()).user == null) {
                    $composer.S(-1402194040);
                    Object tmpContinue = $composer.H();
                    if (tmpContinue == tmpSignIn$1) {
                        tmpContinue = new SignInAction();
                        $composer.d0(tmpContinue);
                    }
                    // (dirty & 14) forwards the viewModel change bits; 48 marks the second
                    // argument as unchanged.
                    Screens.SignInScreen(viewModel, (Z3.a) tmpContinue, $composer, (dirty & 14) | 48);
                    $composer.p(false);
                    p0_2 signInScope = $composer.r();
                    if (signInScope != null) {
                        signInScope.d = new RecomposeBlock(viewModel, $changed, 2);
                    }
                    return;
                } else {
                    $composer.S(-1402146951);
                    $composer.p(false);

                    // The dialog is shown only while the remembered info is non-null; both dismiss
                    // paths set it back to null.
                    AppInfo pendingShare = (AppInfo) shareInfo$delegate.getValue();
                    if (pendingShare != null) {
                        $composer.S(-1402113161);
                        Object tmpDismissShare = $composer.H();
                        if (tmpDismissShare == tmpSignIn$1) {
                            // Type 2 clears the share info, which hides the dialog.
                            tmpDismissShare = new StateSetter(shareInfo$delegate, 2);
                            $composer.d0(tmpDismissShare);
                        }
                        // Arguments in order: the dismiss request, the confirm button, an unused
                        // slot, the dismiss button, the title, the body, and then defaults; the
                        // two trailing ints are the change and default masks.
                        H0_2.a(
                                (Z3.a) tmpDismissShare,
                                S.e.e(-1024956071,
                                        new UpdateConfirmButton(shareScope, context, pendingShare, shareInfo$delegate),
                                        $composer),
                                null,
                                S.e.e(1864819547, new DismissLambda(shareInfo$delegate, 0), $composer),
                                S.e.e(459627869, new MessageContent(pendingShare, 0), $composer),
                                S.e.e(-242967970, new MessageContent(pendingShare, 1), $composer),
                                null,
                                0L,
                                0L,
                                0L,
                                0L,
                                0.0F,
                                null,
                                $composer,
                                1772598,
                                16276);
                        $composer.p(false);
                    } else {
                        // The empty group keeps the group structure the same whether or not the
                        // dialog is present.
                        $composer.S(-1402113162);
                        $composer.p(false);
                    }

                    // The navigate lambda is rebuilt when the controller instance changes, so a
                    // stale controller is never captured.
                    boolean navChanged = $composer.i(navController);
                    Object tmpNavigate = $composer.H();
                    if (navChanged || tmpNavigate == tmpSignIn$1) {
                        tmpNavigate = new NavigateLambda(navController, 0);
                        $composer.d0(tmpNavigate);
                    }
                    Z3.c_2 onNavigate = (Z3.c_2) tmpNavigate;

                    AuthUser currentUser = ((CalmevioState) uiState.getValue()).user;
                    // The role is compared by equality with the exact string "admin"; a null user
                    // or any other role hides Groups.
                    boolean isAdmin = currentUser != null && a4.k_2.a(currentUser.role, "admin");

                    // Bottom navigation items; each icon is built once and cached. Groups is admin-only.
                    O3.c_2 navItems = new O3.c_2(10);
                    // Each icon is stored in a static field after its first build, so the path is
                    // parsed once per process, not on every recomposition.
                    j0.f_2 tmpHome = N3.n_2.d;
                    if (tmpHome == null) {
                        // 24x24 dp viewport; the final 96 is a default mask for the constructor's
                        // omitted parameters.
                        j0.e imgBuilder = new j0.e("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int path = G_2.a;
                        long fillSpec = d0.p_2.b;
                        H_2 fillBrush = new H_2(fillSpec);
                        r0_2 pathBuilder = new r0_2(1);
                        // h is move-to, k a relative vertical line, e a relative horizontal line,
                        // f an absolute line-to and b closes the path.
                        pathBuilder.h(10.0f, 20.0f);
                        pathBuilder.k(-6.0f);
                        pathBuilder.e(4.0f);
                        pathBuilder.k(6.0f);
                        pathBuilder.e(5.0f);
                        pathBuilder.k(-8.0f);
                        pathBuilder.e(3.0f);
                        pathBuilder.f(12.0f, 3.0f);
                        pathBuilder.f(2.0f, 12.0f);
                        pathBuilder.e(3.0f);
                        pathBuilder.k(8.0f);
                        pathBuilder.b();
                        ArrayList pathNodes = pathBuilder.b;
                        j0.e.a(imgBuilder, pathNodes, fillBrush);
                        tmpHome = imgBuilder.b();
                        N3.n_2.d = tmpHome;
                    }
                    navItems.add(new NavItem("home", "Home", tmpHome));
                    j0.f_2 tmpHistory = z2.d_2.c;
                    if (tmpHistory == null) {
                        j0.e imgBuilder = new j0.e("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int path = G_2.a;
                        long fillSpec = d0.p_2.b;
                        H_2 fillBrush = new H_2(fillSpec);
                        r0_2 pathBuilder = new r0_2(1);
                        pathBuilder.h(13.0f, 3.0f);
                        pathBuilder.d(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        pathBuilder.f(1.0f, 12.0f);
                        pathBuilder.g(3.89f, 3.89f);
                        pathBuilder.g(0.07f, 0.14f);
                        pathBuilder.f(9.0f, 12.0f);
                        pathBuilder.f(6.0f, 12.0f);
                        pathBuilder.d(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        pathBuilder.i(7.0f, 3.13f, 7.0f, 7.0f);
                        pathBuilder.i(-3.13f, 7.0f, -7.0f, 7.0f);
                        pathBuilder.d(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        pathBuilder.g(-1.42f, 1.42f);
                        pathBuilder.c(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        pathBuilder.d(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        pathBuilder.i(-4.03f, -9.0f, -9.0f, -9.0f);
                        pathBuilder.b();
                        pathBuilder.h(12.0f, 8.0f);
                        pathBuilder.k(5.0f);
                        pathBuilder.g(4.28f, 2.54f);
                        pathBuilder.g(0.72f, -1.21f);
                        pathBuilder.g(-3.5f, -2.08f);
                        pathBuilder.f(13.5f, 8.0f);
                        pathBuilder.f(12.0f, 8.0f);
                        pathBuilder.b();
                        j0.e.a(imgBuilder, pathBuilder.b, fillBrush);
                        tmpHistory = imgBuilder.b();
                        z2.d_2.c = tmpHistory;
                    }
                    navItems.add(new NavItem("history", "History", tmpHistory));
                    if (isAdmin) {
                        j0.f_2 tmpGroups = x3.u_2.c_3;
                        if (tmpGroups == null) {
                            j0.e imgBuilder = new j0.e("Filled.Groups", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int path = G_2.a;
                            long fillSpec = d0.p_2.b;
                            H_2 fillBrush = new H_2(fillSpec);
                            r0_2 pathBuilder = new r0_2(1);
                            pathBuilder.h(12.0f, 12.75f);
                            pathBuilder.d(1.63f, 0.0f, 3.07f, 0.39f, 4.24f, 0.9f);
                            pathBuilder.d(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f);
                            pathBuilder.f(18.0f, 18.0f);
                            ArrayList path1 = pathBuilder.b;
                            // Appends a node to the builder's list directly; path1 is the same
                            // list that is passed to the image builder below.
                            path1.add(new j0.l_2(6.0f));
                            pathBuilder.g(0.0f, -1.61f);
                            pathBuilder.d(0.0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f);
                            pathBuilder.c(8.93f, 13.14f, 10.37f, 12.75f, 12.0f, 12.75f);
                            pathBuilder.b();
                            pathBuilder.h(4.0f, 13.0f);
                            pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.i(-2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.c(2.0f, 12.1f, 2.9f, 13.0f, 4.0f, 13.0f);
                            pathBuilder.b();
                            pathBuilder.h(5.13f, 14.1f);
                            pathBuilder.c(4.76f, 14.04f, 4.39f, 14.0f, 4.0f, 14.0f);
                            pathBuilder.d(-0.99f, 0.0f, -1.93f, 0.21f, -2.78f, 0.58f);
                            pathBuilder.c(0.48f, 14.9f, 0.0f, 15.62f, 0.0f, 16.43f);
                            pathBuilder.j(18.0f);
                            pathBuilder.g(4.5f, 0.0f);
                            pathBuilder.k(-1.61f);
                            pathBuilder.c(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f);
                            pathBuilder.b();
                            pathBuilder.h(20.0f, 13.0f);
                            pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.i(-2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.c(18.0f, 12.1f, 18.9f, 13.0f, 20.0f, 13.0f);
                            pathBuilder.b();
                            pathBuilder.h(24.0f, 16.43f);
                            pathBuilder.d(0.0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f);
                            pathBuilder.c(21.93f, 14.21f, 20.99f, 14.0f, 20.0f, 14.0f);
                            pathBuilder.d(-0.39f, 0.0f, -0.76f, 0.04f, -1.13f, 0.1f);
                            pathBuilder.d(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f);
                            pathBuilder.j(18.0f);
                            pathBuilder.g(4.5f, 0.0f);
                            pathBuilder.j(16.43f);
                            pathBuilder.b();
                            pathBuilder.h(12.0f, 6.0f);
                            pathBuilder.d(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
                            pathBuilder.d(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
                            pathBuilder.i(-3.0f, -1.34f, -3.0f, -3.0f);
                            pathBuilder.c(9.0f, 7.34f, 10.34f, 6.0f, 12.0f, 6.0f);
                            pathBuilder.b();
                            j0.e.a(imgBuilder, path1, fillBrush);
                            tmpGroups = imgBuilder.b();
                            x3.u_2.c_3 = tmpGroups;
                        }
                        navItems.add(new NavItem("groups", "Groups", tmpGroups));
                    }
                    j0.f_2 tmpSettings = c4.a.a_2;
                    if (tmpSettings == null) {
                        j0.e imgBuilder = new j0.e("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int path = G_2.a;
                        long fillSpec = d0.p_2.b;
                        H_2 fillBrush = new H_2(fillSpec);
                        r0_2 pathBuilder = new r0_2(1);
                        pathBuilder.h(19.14f, 12.94f);
                        pathBuilder.d(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        pathBuilder.d(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        pathBuilder.g(2.03f, -1.58f);
                        pathBuilder.d(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        pathBuilder.g(-1.92f, -3.32f);
                        pathBuilder.d(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        pathBuilder.g(-2.39f, 0.96f);
                        pathBuilder.d(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        pathBuilder.f(14.4f, 2.81f);
                        pathBuilder.d(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        pathBuilder.e(-3.84f);
                        pathBuilder.d(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        pathBuilder.f(9.25f, 5.35f);
                        pathBuilder.c(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        pathBuilder.f(5.24f, 5.33f);
                        pathBuilder.d(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        pathBuilder.f(2.74f, 8.87f);
                        pathBuilder.c(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        pathBuilder.g(2.03f, 1.58f);
                        pathBuilder.c(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        pathBuilder.i(0.02f, 0.64f, 0.07f, 0.94f);
                        pathBuilder.g(-2.03f, 1.58f);
                        pathBuilder.d(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        pathBuilder.g(1.92f, 3.32f);
                        pathBuilder.d(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        pathBuilder.g(2.39f, -0.96f);
                        pathBuilder.d(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        pathBuilder.g(0.36f, 2.54f);
                        pathBuilder.d(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        pathBuilder.e(3.84f);
                        pathBuilder.d(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        pathBuilder.g(0.36f, -2.54f);
                        pathBuilder.d(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        pathBuilder.g(2.39f, 0.96f);
                        pathBuilder.d(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        pathBuilder.g(1.92f, -3.32f);
                        pathBuilder.d(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        pathBuilder.f(19.14f, 12.94f);
                        pathBuilder.b();
                        pathBuilder.h(12.0f, 15.6f);
                        pathBuilder.d(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        pathBuilder.i(1.62f, -3.6f, 3.6f, -3.6f);
                        pathBuilder.i(3.6f, 1.62f, 3.6f, 3.6f);
                        ArrayList nodes1 = pathBuilder.b;
                        nodes1.add(new j0.p_2(13.98f, 15.6f, 12.0f, 15.6f));
                        pathBuilder.b();
                        j0.e.a(imgBuilder, nodes1, fillBrush);
                        tmpSettings = imgBuilder.b();
                        c4.a.a_2 = tmpSettings;
                    }
                    navItems.add(new NavItem("settings", "Settings", tmpSettings));
                    // Finishes the list and marks it read-only; an empty list is replaced by the
                    // shared empty instance.
                    navItems.k();
                    navItems.c = true;
                    // There are always at least three items (Home, History, Settings), so the
                    // first branch is the one taken in practice.
                    O3.c_2 bottomNav = navItems.b > 0 ? navItems : O3.c_2.d;

                    scaffoldLambda2 scaffoldContent = new scaffoldLambda2(navController, bottomNav, onNavigate, 0);
                    // The content lambda goes in the scaffold's content slot and NavBarSlot in its
                    // bottom-bar slot; 805306752 is the change mask.
                    O0_2.a(
                            null,
                            null,
                            S.e.e(-1730232882, scaffoldContent, $composer),
                            null, null, 0, 0L, 0L, null,
                            S.e.e(18825112, new NavBarSlot(navController, onNavigate, viewModel), $composer),
                            $composer, 805306752);
                }
            }
        } else {
            // Skipping reuses the previous output without running the body.
            $composer.N();
        }

        p0_2 scopeUpdate = $composer.r();
        if (scopeUpdate != null) {
            // Tag 0 is the normal exit; the early returns register tags 1 and 2 of their own.
            scopeUpdate.d = new RecomposeBlock(viewModel, $changed, 0);
        }
    }
}
