// Stand-in for com.google.firebase.FirebaseApp (Firebase, not served): the initialised app and its context.
package appcore

import android.content.Context

class AppInstance(val context: Context)
