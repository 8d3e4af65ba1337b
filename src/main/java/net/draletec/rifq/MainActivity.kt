package net.draletec.rifq

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import android.view.WindowManager
import app.settings.SettingsViewModelFactory
import app.ui.theme.ThemeContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.SettingsViewModel
import net.draletec.rifq.data.RifqRepository

class MainActivity : FragmentActivity() {

    /**
     * The state flow drives both the screenshot flag in onCreate and the lock check in onStart,
     * and it holds lastActivity across activity recreation.
     */
    private val viewModel: SettingsViewModel by viewModels {
        SettingsViewModelFactory(RifqRepository(applicationContext), application)
    }
    /**
     * Starts as true so no permission prompt shows before onCreate reads the real grant state.
     */
    private val permissionGranted = mutableStateOf(true)

    // Stores the user's answer to the notification permission prompt.
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            permissionGranted.value = granted
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Create the reminder channel once; it is left alone if it already exists.
        val manager = getSystemService(NotificationManager::class.java)
        // getSystemService may return null, and an existing channel keeps the user's own edits, so
        // it is only built when absent.
        if (manager != null && manager.getNotificationChannel("rifq-gentle-reminders") == null) {
            val channel = NotificationChannel(
                "rifq-gentle-reminders",
                "\u062a\u0630\u0643\u064a\u0631\u0627\u062a \u0631\u0650\u0641\u0642",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            channel.description = "\u062a\u0630\u0643\u064a\u0631\u0627\u062a \u0644\u0637\u064a\u0641\u0629 \u0628\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0645\u0632\u0627\u062c \u0648\u0648\u0642\u062a \u0627\u0644\u0642\u0644\u0642 \u0648\u0627\u0644\u0623\u0630\u0643\u0627\u0631."
            channel.setShowBadge(false)
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
        }
        // Below API 33 there is no runtime notification permission, so it counts as granted.
        permissionGranted.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        // Block screenshots and the recent-apps preview while the setting is on.
        lifecycleScope.launch {
            viewModel.state
                .map { s -> s.data.settings.blockScreenshots }
                .distinctUntilChanged()
                .collectLatest { block ->
                    if (block) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
        }
        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()
            val settings = state.value.data.settings
            ThemeContent(settings.themeMode, settings.themePalette, settings.fontScale) {
                // permissionGranted.value is read inside composition, so a change from the
                // launcher or from onStart recomposes the root.
                RifqRoot(viewModel, permissionGranted.value) { requestNotificationPermission() }
            }
        }
    }

    private fun requestNotificationPermission() {
        // On API 33+ the system prompt is launched only while the permission is missing. Below 33,
        // or when it is already granted, this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onStart() {
        super.onStart()
        // Lock again if the app stayed in the background at least as long as the lock timeout. On a cold
        // start there is no background time yet (lastActivity == 0), so it is not locked here.
        val settings = viewModel.state.value.data.settings
        // With lastActivity set and a timeout of 60 s, a return after 59 s stays unlocked and one
        // after 60 s locks. The seconds come from integer division, so the fraction is dropped.
        if (settings.lockEnabled && settings.hasPin && viewModel.lastActivity != 0L &&
            (System.currentTimeMillis() - viewModel.lastActivity) / 1000 >= settings.lockTimeoutSeconds
        ) {
            // The update is atomic on the state flow, so it does not overwrite a change made at
            // the same moment.
            viewModel.state.update { it.copy(isLocked = true) }
        }
        // Re-check notification permission each time the activity comes back to the foreground.
        permissionGranted.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This runs on every stop, including a configuration change, so a rotation also restarts the
     * timeout clock.
     */
    override fun onStop() {
        super.onStop()
        // The background-lock timeout is measured from here.
        viewModel.lastActivity = System.currentTimeMillis()
    }
}
