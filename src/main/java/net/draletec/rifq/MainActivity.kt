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
import app.worker.observeSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.SettingsViewModel

class MainActivity : FragmentActivity() {

    /**
     * The state flow drives both the reminder rebuild in onCreate and the lock check in onStart,
     * and it holds lastActivity across activity recreation.
     */
    private val viewModel: SettingsViewModel by viewModels()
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
        // Rebuild reminders only when one of the inputs that changes them changes.
        lifecycleScope.launch {
            // The key is the language mode, the quiet-hours start and end with the reminder flag,
            // and the mood entries. Any other settings change is dropped by distinctUntilChanged.
            viewModel.state
                .map { s ->
                    Triple(
                        s.data.settings.languageMode,
                        Triple(s.data.settings.sukunStartHour, s.data.settings.sukunEndHour, s.data.settings.reminderEnabled),
                        s.data.settings.moodEntries,
                    )
                }
                .distinctUntilChanged()
                .collectLatest { (mode, sukun, _) ->
                    withContext(Dispatchers.Default) { observeSettings(mode, sukun, viewModel.state.value.mood) }
                }
        }
        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()
            RifqTheme {
                // permissionGranted.value is read inside composition, so a change from the
                // launcher or from onStart recomposes the root.
                RifqRoot(state.value, permissionGranted = permissionGranted.value,
                    onUpdateSettings = viewModel::updateSettings,
                    onUpdateDiariesOnly = viewModel::updateDiariesOnly,
                    onRequestPermission = viewModel::requestNotificationPermission,
                    onRequestNotificationPermission = { requestNotificationPermission() },
                    onAddReflection = viewModel::addReflection,
                    onDeleteReflection = viewModel::deleteReflection,
                    onUpdateReflection = viewModel::updateReflection,
                    reflectionsState = viewModel.reflections.collectAsStateWithLifecycle().value,
                    onAddDua = viewModel::addDua,
                    onDeleteDua = viewModel::deleteDua,
                    onQuickMood = viewModel::quickMood,
                    onSetCalendarFilter = viewModel::setCalendarFilter,
                    onEnableRemindersTonight = viewModel::enableRemindersTonight,
                    onSetPin = viewModel::setPin, onVerifyPin = viewModel::verifyPin,
                    onLock = viewModel::lock, onUnlock = viewModel::unlockWithBiometric,
                    onKeepLocked = viewModel::keepLocked,
                    onVerifyCurrentPin = viewModel::verifyCurrentPin, onChangePin = viewModel::changePin,
                    onSaveLockSettings = viewModel::saveLockSettings,
                    onExportBackup = viewModel::exportBackup, onImportBackup = viewModel::importBackup,
                    onMeaningStatement = viewModel::acknowledgeMeaningStatement,
                    onRegenerateDua = viewModel::regenerateDua,
                    onLanguageModeChange = viewModel::setLanguageMode,
                    onAddCommitment = { t, toneOverride -> viewModel.addCommitment(t, toneOverride) },
                    onArchiveCommitment = viewModel::archiveCommitment,
                    onUnarchiveCommitment = viewModel::unarchiveCommitment,
                    onDeleteCommitment = viewModel::deleteCommitment,
                    onDeleteAllSealed = viewModel::deleteAllSealed,
                    onFeatherModeChange = viewModel::setFeatherMode,
                    onArchiveTagline = { id, c -> viewModel.setArchiveTagline(id, c) },
                    onArchiveNoteKind = viewModel::setArchiveNoteKind,
                    onSetPanicCompose = viewModel::setPanicCompose,
                    onSetPanicAppearsCrash = viewModel::setPanicAppearsCrash,
                    onSetPanicWipeLimit = viewModel::setPanicWipeLimit,
                    onVoiceStart = { viewModel.startVoice().isSuccess },
                    onVoiceCancel = viewModel::cancelVoice,
                    onVoiceStop = { viewModel.stopAndStoreVoice() },
                    onVoiceAmplitude = viewModel::voiceAmplitude,
                    onVoicePlay = viewModel::playVoice,
                    onVoiceStop2 = viewModel::stopVoice,
                    onVoicePause = viewModel::pauseVoice,
                    onVoiceResume = viewModel::resumeVoice,
                    onVoiceSeek = viewModel::seekVoice,
                    onVoicePosition = viewModel::voicePositionMs,
                    onVoiceDuration = viewModel::voiceDurationMs,
                    onVoiceIsPlaying = viewModel::isVoicePlaying,
                    onVoiceActiveId = viewModel::activeVoiceId,
                )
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
        val vm = viewModel
        val s = vm.state.value
        val set = s.data.settings
        // With lastActivity set and a timeout of 60 s, a return after 59 s stays unlocked and one
        // after 60 s locks. The seconds come from integer division, so the fraction is dropped.
        if (set.lockEnabled && set.hasPin && vm.lastActivity != 0L &&
            (System.currentTimeMillis() - vm.lastActivity) / 1000 >= set.lockTimeoutSeconds
        ) {
            // The update is atomic on the state flow, so it does not overwrite a change made at
            // the same moment.
            vm.state.update { it.copy(isLocked = true) }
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
