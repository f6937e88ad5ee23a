// Stand-in for com.google.firebase.remoteconfig.ktx.remoteConfig (Firebase Remote Config KTX, not
// served): the default remote config.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import remote.RemoteConfigProvider

val Firebase.remoteConfig: RemoteConfigProvider
    get() = RemoteConfigProvider.get()
