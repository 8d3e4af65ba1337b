package net.draletec.rifq

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import stubs.AndroidKeyStoreProvider

/**
 * What the device gives the app before it starts, for each test's fresh application: the
 * Keystore (a stand-in) and WorkManager (started by androidx.startup on a device).
 */
class HostServices : ExternalResource() {
    override fun before() {
        // Installed again for every test, because each test gets a fresh application.
        AndroidKeyStoreProvider.install()
        // Without a delegate, WorkManager.getInstance throws, as no initializer has run in the
        // test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(ApplicationProvider.getApplicationContext(), Configuration.Builder().build()))
    }
}
