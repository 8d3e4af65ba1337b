/*
 * Switch callback for two scheduled settings. It receives the new on/off value and forwards it to
 * onToggle together with two minute values from the AppSettings it holds, with kind choosing which
 * pair.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import net.draletec.rifq.data.AppSettings;

public final class SettingsToggleHandler implements Function1 {
    public final Function3 onToggle;
    public final int kind;
    public final AppSettings settings;

    public SettingsToggleHandler(Function3 onToggle, AppSettings appSettings, int i) {
        this.kind = i;
        this.onToggle = onToggle;
        this.settings = appSettings;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Function3 onToggle = this.onToggle;
        AppSettings appSettings = this.settings;
        // value must be a Boolean. The minute getters run each time the switch fires, on the
        // settings object captured at construction.
        boolean enabled = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                // Kind 0 sends the worry time minutes first and the worry time duration minutes
                // second, in onToggle's second and third positions.
                onToggle.invoke(Boolean.valueOf(enabled), appSettings.getWorryTimeMinutes(), appSettings.getWorryTimeDurationMinutes());
                break;
            default:
                // Any other kind is the briviren switch: it passes the morning and evening minutes.
                onToggle.invoke(Boolean.valueOf(enabled), appSettings.getBrivirenMorningMinutes(), appSettings.getBrivirenEveningMinutes());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
