/*
 * Composes the app's top-level UI from the view model's state: a welcome screen until the user
 * asks to sign in, then a sign-in screen while the state has no user, then a scaffold with a
 * bottom navigation bar around the navigation host. Remembered slots keep the sign-in flag, any
 * pending update found by a one-time launched effect, and the navigate callback across
 * recompositions. While an update is pending, an alert dialog is composed before the scaffold.
 * Bottom-bar icons are built from vector paths into static fields once and reused by later
 * compositions.
 */
package app.nav.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import bible.AuthUser;

import app.contacts.Screens;
import app.contacts.CalmevioState;
import app.contacts.CalmevioViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import text.ComposeAdapters;

import updates.UpdateInfo;

/**
 * Top-level app shell: welcome and sign-in gating, the update dialog and the
 * scaffold with the bottom navigation.
 */
public abstract class MainScreen {
    // Composable lambdas that capture nothing, created once: the update dialog's "Install" and
    // "Later" button labels.
    public static final ComposableLambda installLabel;
    public static final ComposableLambda laterLabel;
    // The bottom-bar icons, each built from its path on first use and kept.
    private static ImageVector homeIcon;
    /**
     * A null icon field means the vector has not been built yet; renderScreen checks it, builds
     * the vector and stores it, so later compositions reuse the stored object.
     */
    private static ImageVector historyIcon;
    private static ImageVector groupsIcon;
    private static ImageVector settingsIcon;

    static {
        // ActionButtonContent's type selects the label, 0 for Install and 1 for Later; the false
        // argument makes each instance untracked, which suits a lambda that never changes.
        ActionButtonContent installLambda = new ActionButtonContent(0);
        installLabel = ComposableLambdaKt.composableLambdaInstance(-1697069610, false, installLambda);
        ActionButtonContent laterLambda = new ActionButtonContent(1);
        laterLabel = ComposableLambdaKt.composableLambdaInstance(1192706008, false, laterLambda);
    }

    /** Composes the full app shell: welcome and sign-in screens, update dialog, bottom nav scaffold. */
    public static final void renderScreen(CalmevioViewModel viewModel, Composer $composer, int $changed) {
        // startRestartGroup opens a group that Compose can re-run on its own. Every exit must
        // close it with endRestartGroup: the welcome and sign-in branches do this themselves
        // before returning, and the remaining paths do it at the bottom.
        $composer = $composer.startRestartGroup(750645897);
        // dirty adds the view model's change bits to the caller's flags: 4 if the instance differs
        // from the one seen at this call site last time, 2 if it is the same. Example: the caller
        // passes $changed 0 with the same view model, so dirty is 2, (dirty & 3) == 2, and
        // shouldExecute may let the whole body be skipped.
        int dirty = $changed | ($composer.changedInstance(viewModel) ? 4 : 2);
        if ($composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Subscribes to the view model's state flow. Every uiState.getValue read below makes
            // this group recompose when a new state is emitted. The null is the coroutine context,
            // which the trailing default flag leaves at its default.
            State uiState = SnapshotStateKt.collectAsState(viewModel.state, null, $composer, 0, 1);

            // The rememberedValue/updateRememberedValue pair is remember: rememberedValue returns the
            // value stored at this slot, and the sentinel Composer.Companion.getEmpty() means nothing
            // has been stored yet.
            Object showSignIn = $composer.rememberedValue();
            // The sentinel is fetched once here and compared by reference in every remember block
            // below.
            Object empty = Composer.Companion.getEmpty();
            if (showSignIn == empty) {
                // The flag starts false, so a fresh composition shows the welcome screen. The
                // structural policy means that writing an equal value causes no recomposition.
                showSignIn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(showSignIn);
            }
            MutableState showSignIn$delegate = (MutableState) showSignIn;

            // Remembered slots are matched by position, so these remember blocks must run in the
            // same order on every composition. Reordering them, or making one conditional, would
            // hand each block another block's stored value.
            Object updateInfo = $composer.rememberedValue();
            if (updateInfo == empty) {
                // Null means no update is pending. The launched effect below may fill this state,
                // and the dialog's dismiss action clears it.
                updateInfo = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(updateInfo);
            }
            MutableState updateInfo$delegate = (MutableState) updateInfo;

            // No extra navigators are passed, so the controller only has the defaults that
            // rememberNavController adds.
            Navigator[] navigators = new Navigator[0];
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            // The controller is remembered through a saver, so its back stack survives
            // configuration changes.
            NavHostController navController = NavHostControllerKt.rememberNavController(navigators, $composer, 0);

            // Coroutines launched in this scope are cancelled when renderScreen leaves the
            // composition. The update dialog's confirm button receives this scope.
            CoroutineScope installScope = EffectsKt.rememberCoroutineScope(null, $composer, 0, 1);
            // Reads the current Android Context from LocalContext; the confirm button receives it
            // together with the scope.
            Context context = (Context) $composer.consume(localContext);

            // Remembering the effect block keeps a single Function2 instance in this slot, so
            // recompositions do not allocate a new one.
            Object updateCheck = $composer.rememberedValue();
            if (updateCheck == empty) {
                // ScreenEffect receives only the update-info state, and the dialog below reads
                // that same state.
                updateCheck = (Function2) (scope, cont) -> new ScreenEffect(updateInfo$delegate).run((Continuation) cont);
                $composer.updateRememberedValue(updateCheck);
            }
            // The effect is keyed on Unit, which never changes. It therefore starts once, when
            // this call first enters the composition, and recompositions do not restart it. It is
            // cancelled if the call leaves the composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) updateCheck, $composer, 6);

            // Reading the flag subscribes this scope, so when StateSetter type 0 sets it to true
            // the group recomposes into the sign-in path.
            if (!(Boolean) showSignIn$delegate.getValue()) {
                // Each branch has its own replace-group key, so switching branches discards the
                // other branch's slots instead of reusing them.
                $composer.startReplaceGroup(-1402286792);
                Object onShowSignIn = $composer.rememberedValue();
                if (onShowSignIn == empty) {
                    // StateSetter type 0 writes true, which is how the welcome screen hands over
                    // to the sign-in branch.
                    onShowSignIn = new StateSetter(showSignIn$delegate, 0);
                    $composer.updateRememberedValue(onShowSignIn);
                }
                Screens.WelcomeScreen((Function0) onShowSignIn, $composer, 6);
                $composer.endReplaceGroup();
                // This branch returns early, so it closes the restart group here. If
                // endRestartGroup returns a scope, a RecomposeBlock built from the same view model
                // and caller flags is registered with it.
                ScopeUpdateScope welcomeScope = $composer.endRestartGroup();
                if (welcomeScope != null) {
                    welcomeScope.updateScope(new RecomposeBlock(viewModel, $changed, 1));
                }
                return;
            } else {
                // An empty group under its own key records that the welcome branch was not taken,
                // which keeps the group structure of the two paths apart.
                $composer.startReplaceGroup(-1402224327);
                $composer.endReplaceGroup();
                // A null user keeps the sign-in screen showing. Once the view model's state
                // carries a user, recomposition moves on to the main shell.
                if (((CalmevioState) uiState.getValue()).user == null) {
                    $composer.startReplaceGroup(-1402194040);
                    Object onSignedIn = $composer.rememberedValue();
                    if (onSignedIn == empty) {
                        onSignedIn = new SignInAction();
                        $composer.updateRememberedValue(onSignedIn);
                    }
                    // dirty & 14 passes along only the view model's change bits, bits 1 to 3, so
                    // SignInScreen can skip its work when the view model is unchanged.
                    Screens.SignInScreen(viewModel, (Function0) onSignedIn, $composer, (dirty & 14) | 48);
                    $composer.endReplaceGroup();
                    ScopeUpdateScope signInScope = $composer.endRestartGroup();
                    if (signInScope != null) {
                        // The last RecomposeBlock argument differs per exit: 1 after the welcome
                        // screen, 2 after the sign-in screen, and 0 at the normal end.
                        signInScope.updateScope(new RecomposeBlock(viewModel, $changed, 2));
                    }
                    return;
                } else {
                    $composer.startReplaceGroup(-1402146951);
                    $composer.endReplaceGroup();

                    // A non-null value shows the update dialog above the shell. Because the value
                    // is read through the state, setting or clearing it recomposes this group.
                    UpdateInfo pendingUpdate = (UpdateInfo) updateInfo$delegate.getValue();
                    if (pendingUpdate != null) {
                        $composer.startReplaceGroup(-1402113161);
                        Object onDismissUpdate = $composer.rememberedValue();
                        if (onDismissUpdate == empty) {
                            // Type 2 clears the update info, which hides the dialog.
                            onDismissUpdate = new StateSetter(updateInfo$delegate, 2);
                            $composer.updateRememberedValue(onDismissUpdate);
                        }
                        // Arguments in order: the dismiss request, the confirm button, the modifier
                        // slot, the dismiss button, the icon slot, the title, the body, and then
                        // defaults; the three trailing ints are the change masks and the default mask.
                        ComposeAdapters.AlertDialog(
                                (Function0) onDismissUpdate,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1024956071, true,
                                        new UpdateConfirmButton(installScope, context, pendingUpdate, updateInfo$delegate),
                                        $composer, 54),
                                null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1864819547, true, new DismissLambda(updateInfo$delegate, 0), $composer, 54),
                                null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(459627869, true, new MessageContent(pendingUpdate, 0), $composer, 54),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-242967970, true, new MessageContent(pendingUpdate, 1), $composer, 54),
                                null,
                                0L,
                                0L,
                                0L,
                                0L,
                                0.0F,
                                null,
                                $composer,
                                1772598,
                                0,
                                16276);
                        $composer.endReplaceGroup();
                    } else {
                        // This key differs by one from the dialog branch's key, so compositions
                        // with and without the dialog never share slots.
                        $composer.startReplaceGroup(-1402113162);
                        $composer.endReplaceGroup();
                    }

                    // changedInstance compares by identity with the controller seen last time. If
                    // a different controller arrives, a new NavigateLambda is built, so the
                    // callback always targets the current controller.
                    boolean navChanged = $composer.changedInstance(navController);
                    Object navigate = $composer.rememberedValue();
                    if (navChanged || navigate == empty) {
                        // NavigateLambda type 0 takes a route string and navigates with the shared
                        // tab options.
                        navigate = new NavigateLambda(navController, 0);
                        $composer.updateRememberedValue(navigate);
                    }
                    Function1 onNavigate = (Function1) navigate;

                    AuthUser currentUser = ((CalmevioState) uiState.getValue()).user;
                    // If the user is missing, the role is null, or the role is anything other than
                    // the exact string admin, isAdmin stays false and the Groups item is hidden.
                    // areEqual uses equals, so the check is case-sensitive: Admin gives false.
                    boolean isAdmin = currentUser != null && Intrinsics.areEqual(currentUser.role, "admin");

                    // Bottom navigation items; each icon is built once and cached. Groups is admin-only.
                    List navItems = CollectionsKt.createListBuilder(10);
                    // Items are added in bar order: Home, History, Groups for admins only, then
                    // Settings. The builder starts with room for 10 items.
                    ImageVector homeVector = homeIcon;
                    if (homeVector == null) {
                        // 24x24 dp viewport.
                        ImageVector.Builder imgBuilder = ComposeAdapters.ImageVectorBuilder("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        // 0xFF000000 is opaque black in ARGB, and every icon below uses the same
                        // fill.
                        long fillSpec = ColorKt.Color(0xFF000000L);
                        Brush fillBrush = ComposeAdapters.SolidColor(fillSpec);
                        // Plain calls take absolute coordinates, and the Relative calls take
                        // offsets from the current point. Trace: start at (10,20), up 6 to
                        // (10,14), right 4 to (14,14), down 6 to (14,20), right 5 to (19,20), up 8
                        // to (19,12), right 3 to (22,12), line to (12,3), line to (2,12), right 3
                        // to (5,12), down 8 to (5,20); close returns to (10,20).
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(10.0f, 20.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineToRelative(5.0f);
                        pathBuilder.verticalLineToRelative(-8.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.lineTo(12.0f, 3.0f);
                        pathBuilder.lineTo(2.0f, 12.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(8.0f);
                        pathBuilder.close();
                        List pathNodes = pathBuilder.getNodes();
                        // addPath turns the collected nodes into one path filled with the brush,
                        // and build then produces the finished vector.
                        ComposeAdapters.addPath(imgBuilder, pathNodes, fillBrush);
                        homeVector = imgBuilder.build();
                        // Storing the vector in the static field means later compositions skip
                        // this whole block.
                        homeIcon = homeVector;
                    }
                    navItems.add(new NavItem("home", "Home", homeVector));
                    ImageVector historyVector = historyIcon;
                    if (historyVector == null) {
                        ImageVector.Builder imgBuilder = ComposeAdapters.ImageVectorBuilder("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        long fillSpec = ColorKt.Color(0xFF000000L);
                        Brush fillBrush = ComposeAdapters.SolidColor(fillSpec);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(13.0f, 3.0f);
                        // In curveToRelative the first two pairs are control points and the last
                        // pair is the end point, all relative; from (13,3) this curve ends at
                        // (4,12).
                        pathBuilder.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        pathBuilder.lineTo(1.0f, 12.0f);
                        pathBuilder.lineToRelative(3.89f, 3.89f);
                        pathBuilder.lineToRelative(0.07f, 0.14f);
                        pathBuilder.lineTo(9.0f, 12.0f);
                        pathBuilder.lineTo(6.0f, 12.0f);
                        pathBuilder.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        // A reflective curve mirrors the previous curve's second control point
                        // about the current point, so only one control point and the end point are
                        // given.
                        pathBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        pathBuilder.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        pathBuilder.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        pathBuilder.lineToRelative(-1.42f, 1.42f);
                        pathBuilder.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        pathBuilder.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        pathBuilder.close();
                        // moveTo starts a second subpath in the same node list, which is filled
                        // with the same brush.
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.lineToRelative(4.28f, 2.54f);
                        pathBuilder.lineToRelative(0.72f, -1.21f);
                        pathBuilder.lineToRelative(-3.5f, -2.08f);
                        pathBuilder.lineTo(13.5f, 8.0f);
                        pathBuilder.lineTo(12.0f, 8.0f);
                        pathBuilder.close();
                        ComposeAdapters.addPath(imgBuilder, pathBuilder.getNodes(), fillBrush);
                        historyVector = imgBuilder.build();
                        historyIcon = historyVector;
                    }
                    navItems.add(new NavItem("history", "History", historyVector));
                    // The Groups icon is built and added only when isAdmin is true, so groupsIcon
                    // stays null until a composition with an admin user runs.
                    if (isAdmin) {
                        ImageVector groupsVector = groupsIcon;
                        if (groupsVector == null) {
                            ImageVector.Builder imgBuilder = ComposeAdapters.ImageVectorBuilder("Filled.Groups", 24.0f, 24.0f, 24.0f, 24.0f, false);
                            long fillSpec = ColorKt.Color(0xFF000000L);
                            Brush fillBrush = ComposeAdapters.SolidColor(fillSpec);
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.moveTo(12.0f, 12.75f);
                            pathBuilder.curveToRelative(1.63f, 0.0f, 3.07f, 0.39f, 4.24f, 0.9f);
                            pathBuilder.curveToRelative(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f);
                            pathBuilder.lineTo(18.0f, 18.0f);
                            List pathNodes = pathBuilder.getNodes();
                            // pathNodes is the builder's own node list, the same list that is passed
                            // to the image builder below.
                            pathBuilder.horizontalLineTo(6.0f);
                            pathBuilder.lineToRelative(0.0f, -1.61f);
                            pathBuilder.curveToRelative(0.0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f);
                            pathBuilder.curveTo(8.93f, 13.14f, 10.37f, 12.75f, 12.0f, 12.75f);
                            pathBuilder.close();
                            pathBuilder.moveTo(4.0f, 13.0f);
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.curveTo(2.0f, 12.1f, 2.9f, 13.0f, 4.0f, 13.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(5.13f, 14.1f);
                            pathBuilder.curveTo(4.76f, 14.04f, 4.39f, 14.0f, 4.0f, 14.0f);
                            pathBuilder.curveToRelative(-0.99f, 0.0f, -1.93f, 0.21f, -2.78f, 0.58f);
                            pathBuilder.curveTo(0.48f, 14.9f, 0.0f, 15.62f, 0.0f, 16.43f);
                            pathBuilder.verticalLineTo(18.0f);
                            pathBuilder.lineToRelative(4.5f, 0.0f);
                            pathBuilder.verticalLineToRelative(-1.61f);
                            pathBuilder.curveTo(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f);
                            pathBuilder.close();
                            pathBuilder.moveTo(20.0f, 13.0f);
                            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.curveTo(18.0f, 12.1f, 18.9f, 13.0f, 20.0f, 13.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(24.0f, 16.43f);
                            pathBuilder.curveToRelative(0.0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f);
                            pathBuilder.curveTo(21.93f, 14.21f, 20.99f, 14.0f, 20.0f, 14.0f);
                            pathBuilder.curveToRelative(-0.39f, 0.0f, -0.76f, 0.04f, -1.13f, 0.1f);
                            pathBuilder.curveToRelative(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f);
                            pathBuilder.verticalLineTo(18.0f);
                            pathBuilder.lineToRelative(4.5f, 0.0f);
                            pathBuilder.verticalLineTo(16.43f);
                            pathBuilder.close();
                            pathBuilder.moveTo(12.0f, 6.0f);
                            pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
                            pathBuilder.curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
                            pathBuilder.reflectiveCurveToRelative(-3.0f, -1.34f, -3.0f, -3.0f);
                            pathBuilder.curveTo(9.0f, 7.34f, 10.34f, 6.0f, 12.0f, 6.0f);
                            pathBuilder.close();
                            ComposeAdapters.addPath(imgBuilder, pathNodes, fillBrush);
                            groupsVector = imgBuilder.build();
                            groupsIcon = groupsVector;
                        }
                        navItems.add(new NavItem("groups", "Groups", groupsVector));
                    }
                    ImageVector settingsVector = settingsIcon;
                    if (settingsVector == null) {
                        ImageVector.Builder imgBuilder = ComposeAdapters.ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, false);
                        long fillSpec = ColorKt.Color(0xFF000000L);
                        Brush fillBrush = ComposeAdapters.SolidColor(fillSpec);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(19.14f, 12.94f);
                        pathBuilder.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        pathBuilder.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        pathBuilder.lineToRelative(2.03f, -1.58f);
                        pathBuilder.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        pathBuilder.lineToRelative(-1.92f, -3.32f);
                        pathBuilder.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        pathBuilder.lineToRelative(-2.39f, 0.96f);
                        pathBuilder.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        pathBuilder.lineTo(14.4f, 2.81f);
                        pathBuilder.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        pathBuilder.horizontalLineToRelative(-3.84f);
                        pathBuilder.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        pathBuilder.lineTo(9.25f, 5.35f);
                        pathBuilder.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        pathBuilder.lineTo(5.24f, 5.33f);
                        pathBuilder.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        pathBuilder.lineTo(2.74f, 8.87f);
                        pathBuilder.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        pathBuilder.lineToRelative(2.03f, 1.58f);
                        pathBuilder.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        pathBuilder.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                        pathBuilder.lineToRelative(-2.03f, 1.58f);
                        pathBuilder.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        pathBuilder.lineToRelative(1.92f, 3.32f);
                        pathBuilder.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        pathBuilder.lineToRelative(2.39f, -0.96f);
                        pathBuilder.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        pathBuilder.lineToRelative(0.36f, 2.54f);
                        pathBuilder.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        pathBuilder.horizontalLineToRelative(3.84f);
                        pathBuilder.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        pathBuilder.lineToRelative(0.36f, -2.54f);
                        pathBuilder.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        pathBuilder.lineToRelative(2.39f, 0.96f);
                        pathBuilder.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        pathBuilder.lineToRelative(1.92f, -3.32f);
                        pathBuilder.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        pathBuilder.lineTo(19.14f, 12.94f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 15.6f);
                        pathBuilder.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        pathBuilder.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                        pathBuilder.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                        List pathNodes = pathBuilder.getNodes();
                        pathBuilder.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f);
                        pathBuilder.close();
                        ComposeAdapters.addPath(imgBuilder, pathNodes, fillBrush);
                        settingsVector = imgBuilder.build();
                        settingsIcon = settingsVector;
                    }
                    // Settings is always added last, after the optional Groups item.
                    navItems.add(new NavItem("settings", "Settings", settingsVector));
                    // Finishes the list and marks it read-only; an empty list is replaced by the
                    // shared empty instance.
                    // There are always at least three items (Home, History, Settings), so the
                    // list is never empty in practice.
                    List bottomNav = CollectionsKt.build(navItems);

                    // ScreenContent type 0 receives the controller, the finished item list and the
                    // navigate callback for the bar.
                    ScreenContent bottomBar = new ScreenContent(navController, bottomNav, onNavigate, 0);
                    // The ScreenContent navigation bar goes in the scaffold's bottom-bar slot and
                    // NavBarSlot (the NavHost) in its content slot; 805306752 is the change mask.
                    ComposeAdapters.Scaffold(
                            null,
                            null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1730232882, true, bottomBar, $composer, 54),
                            null, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(18825112, true, new NavBarSlot(navController, onNavigate, viewModel), $composer, 54),
                            $composer, 805306752, 507);
                }
            }
        } else {
            // Nothing changed and nothing forced a run, so the composer keeps this group's
            // previous output.
            $composer.skipToGroupEnd();
        }

        // Only the normal paths reach this point, because the early returns above closed the group
        // themselves. A non-null scope gets a RecomposeBlock, so Compose can call renderScreen
        // again with the same view model and flags when state read here changes.
        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RecomposeBlock(viewModel, $changed, 0));
        }
    }
}
