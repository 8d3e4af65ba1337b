/*
 * Re-runs SettingsScreens.SwitchItem with a captured title, subtitle, enabled value and onClick,
 * passing flags from updateChangedFlags(55).
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapperLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onClick;
    public final String subtitle;
    public final String title;

    /**
     * The changed int is dropped; only the four values passed to SwitchItem are kept.
     */
    public ScreenWrapperLambda(String title, String subtitle, boolean enabled, Function1 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The input is the fixed 55 whatever changedArg holds; changedArg is never read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
        SettingsScreens.SwitchItem(this.title, this.subtitle, this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
