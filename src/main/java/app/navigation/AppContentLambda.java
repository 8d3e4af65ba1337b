/*
 * Compose content lambda with two modes chosen by the constructor: kind 1 forwards the view model,
 * the notification flag and the permission callback to p6.a_2.e, while kind 0 builds the app shell
 * itself. In kind 0 it creates a navigation controller, tracks the current route from the
 * controller's back-stack flow, collects the view model's UI state and sets up an effect that goes
 * with the state's message. It then shows one of four screens in priority order: loading,
 * age-and-terms acceptance, unlock, or the main content, which receives the route, the controller,
 * the host state and the callbacks.
 */
package app.navigation;

import app.worker.c0_2;
import app.worker.g0_2;
import app.worker.m0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import app.actions.v_2;

import c.d0_2;

import app.settings.RifqUiState;
import app.settings.SettingsViewModel;

import app.chat.dispatch.h1_2;

import java.util.Arrays;

import app.screens2.ScreenLambdaFactory4;
import app.screens2.UnlockScreens;
import app.screens2.WorryScreens;

import net.draletec.rifq.data.Dialect;

import t4.f0_2;
import t4.u_2;
import androidx.navigation.NavHostController;

import y0.d4;
import y0.y2_2;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppContentLambda
implements Function2 {
    /**
     * 0 builds the shell inside invoke and 1 delegates to p6.a_2.e; the value is set only by which
     * constructor is used.
     */
    public final int kind;
    public final boolean notificationsGranted;
    public final Function0 onRequestNotificationPermission;
    public final SettingsViewModel viewModel;

    public AppContentLambda(SettingsViewModel settingsViewModel, boolean notificationsGranted, Function0 onRequestNotificationPermission) {
        this.kind = 0;
        this.viewModel = settingsViewModel;
        this.notificationsGranted = notificationsGranted;
        this.onRequestNotificationPermission = onRequestNotificationPermission;
    }

    /**
     * Picking this overload sets kind to 1, whatever variant holds.
     */
    public AppContentLambda(SettingsViewModel settingsViewModel, boolean notificationsGranted, Function0 onRequestNotificationPermission, int variant) {
        this.kind = 1;
        this.viewModel = settingsViewModel;
        this.notificationsGranted = notificationsGranted;
        this.onRequestNotificationPermission = onRequestNotificationPermission;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // Kind 1 passes b1.b_2.x(1) in place of the caller's changed bits; the Integer is
                // only null-checked through getClass.
                int updatedChanged = b1.b_2.x(1);
                p6.a_2.e(this.viewModel, this.notificationsGranted, this.onRequestNotificationPermission, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            case 0:
        }
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Runs the whole body unless the parameters are unchanged and the composer allows skipping;
        // then skipToGroupEnd is called.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Starts with no navigators; the copy, not this array, is what goes to k1.k_2.c.
            f0_2[] navigators = new f0_2[]{};
            Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            f0_2[] navigatorsCopy = Arrays.copyOf(navigators, navigators.length);
            v5.c_2 saver = new v5.c_2(new ScreenLambdaFactory4(8, (byte) 0), new DispatchLambda(13, context));
            // The factory is rebuilt only when the Context instance changes or nothing is
            // remembered yet. Kind 2 matches neither switch case in VoiceRecorderFactory.invoke,
            // so it returns a new VoiceRecorder.
            boolean contextChanged = composer.changedInstance(context);
            Object cachedFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (contextChanged || cachedFactory == empty) {
                cachedFactory = new VoiceRecorderFactory(context, 2);
                composer.updateRememberedValue(cachedFactory);
            }
            NavHostController navController = (NavHostController)k1.k_2.c(navigatorsCopy, saver, (Function0)cachedFactory, composer, 0, 4);
            m0_2 backStackFlow = navController.b.z;
            // route stays null when the collected entry or its destination is null, and only the
            // main content below receives it.
            t4.j_2 entry = (t4.j_2)b1.b_2.j(new g0_2(backStackFlow), null, null, composer, 48, 2).getValue();
            u_2 destination;
            String route;
            if (entry != null && (destination = entry.f) != null) {
                route = (String)destination.f.e;
            } else {
                route = null;
            }
            SettingsViewModel viewModel = this.viewModel;
            MutableState uiState = v5.f_2.j(viewModel.stateView, composer);
            // Remembered with no keys, so the same d4 host state lasts across recompositions and
            // is shared by the message effect and the main content.
            Object cachedHostState = composer.rememberedValue();
            if (cachedHostState == empty) {
                cachedHostState = new d4();
                composer.updateRememberedValue(cachedHostState);
            }
            d4 hostState = (d4)cachedHostState;
            String message = ((RifqUiState)uiState.getValue()).message;
            // The effect object is rebuilt when uiState or the view model instance changes, and
            // b1.b_2.e receives the current message together with it.
            boolean effectKeysChanged = composer.changed(uiState) | composer.changedInstance(viewModel);
            Object effect = composer.rememberedValue();
            if (effectKeysChanged || effect == empty) {
                effect = new c0_2(uiState, hostState, viewModel, null, 6);
                composer.updateRememberedValue(effect);
            }
            b1.b_2.e(composer, message, (Function2)effect);
            // Priority order: loading comes first, then unaccepted age and terms, then the lock,
            // then the main content. For example, isLoading false, terms accepted and isLocked
            // true shows UnlockContent.
            if (((RifqUiState)uiState.getValue()).isLoading) {
                // Each branch opens a group with its own distinct key, and endReplaceGroup() closes it;
                // every startReplaceGroup call needs a matching endReplaceGroup call.
                composer.startReplaceGroup(-138686386);
                WorryScreens.LoadingContent(0, composer);
                composer.endReplaceGroup();
            } else {
                // When a branch is not taken, an empty group with its own key is still opened and
                // closed, so each condition leaves a group in the composition whichever way it
                // goes.
                composer.startReplaceGroup(-138606623);
                composer.endReplaceGroup();
                if (!((RifqUiState)uiState.getValue()).data.getAcceptedAgeAndTerms()) {
                    composer.startReplaceGroup(-138552776);
                    Dialect dialect = ((RifqUiState)uiState.getValue()).data.getSettings().getDialect();
                    boolean dialectKeyChanged = composer.changedInstance(viewModel);
                    Object onDialect = composer.rememberedValue();
                    if (dialectKeyChanged || onDialect == empty) {
                        // Bound reference to viewModel.setDialect, remembered and rebuilt only
                        // when the view model instance changes, so AgeAndTermsContent gets the
                        // same callback across recompositions.
                        onDialect = new h1_2(1, viewModel, SettingsViewModel.class, "setDialect", "setDialect(Lnet/draletec/rifq/data/Dialect;)V", 0, 1);
                        composer.updateRememberedValue(onDialect);
                    }
                    boolean acceptKeyChanged = composer.changedInstance(viewModel);
                    Object onAccept = composer.rememberedValue();
                    if (acceptKeyChanged || onAccept == empty) {
                        // acceptAgeAndTerms takes no arguments, so it is wrapped as a Function0.
                        onAccept = new d0_2(0, viewModel, SettingsViewModel.class, "acceptAgeAndTerms", "acceptAgeAndTerms()V", 0, 3);
                        composer.updateRememberedValue(onAccept);
                    }
                    WorryScreens.AgeAndTermsContent(dialect, (Function1)onDialect, (Function0)onAccept, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-138298111);
                    composer.endReplaceGroup();
                    if (((RifqUiState)uiState.getValue()).isLocked) {
                        composer.startReplaceGroup(-138260105);
                        boolean biometricEnabled = ((RifqUiState)uiState.getValue()).data.getSettings().getBiometricEnabled();
                        boolean pinKeyChanged = composer.changedInstance(viewModel);
                        Object onPin = composer.rememberedValue();
                        if (pinKeyChanged || onPin == empty) {
                            // Per its descriptor, unlockWithPin takes a char array and returns a
                            // boolean; it is passed as the Function1 for PIN entry.
                            onPin = new h1_2(1, viewModel, SettingsViewModel.class, "unlockWithPin", "unlockWithPin([C)Z", 0, 2);
                            composer.updateRememberedValue(onPin);
                        }
                        boolean biometricKeyChanged = composer.changedInstance(viewModel);
                        Object onBiometric = composer.rememberedValue();
                        if (biometricKeyChanged || onBiometric == empty) {
                            onBiometric = new d0_2(0, viewModel, SettingsViewModel.class, "unlockWithBiometric", "unlockWithBiometric()V", 0, 4);
                            composer.updateRememberedValue(onBiometric);
                        }
                        UnlockScreens.UnlockContent(biometricEnabled, (Function1)onPin, (Function0)onBiometric, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-137973727);
                        composer.endReplaceGroup();
                        // Reached only when the state is loaded, accepted and unlocked. y2_2.a
                        // receives three keyed composable lambdas: one built from the route and
                        // navController, one from hostState, and the PaddedScaffoldContent body,
                        // which holds the UI state, the view model, the permission callback, the
                        // controller and the notification flag.
                        y2_2.a(null, null, j1.j_2.d(-510883898, new v_2(2, route, navController), composer), j1.j_2.d(1970290695, new b0.l_2(11, hostState), composer), null, 0, 0L, 0L, null, j1.j_2.d(534015760, new PaddedScaffoldContent(uiState, viewModel, this.onRequestNotificationPermission, navController, this.notificationsGranted), composer), composer, 805309824);
                    }
                }
            }
        } else {
            // Skipping is allowed here, so the composer keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
