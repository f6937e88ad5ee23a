// Stand-in for the success continuation of Firebase Remote Config's setDefaultsAsync (not served):
// once the defaults are stored it completes with no value.
package com.google.android.gms.internal.ads

import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskUtils

class w8_2 : SuccessContinuation<Any?, Void?> {
    override fun then(result: Any?): Task<Void?> = TaskUtils.forResult(null)
}
