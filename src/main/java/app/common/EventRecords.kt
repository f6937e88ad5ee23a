/*
 * Helpers for event records: the extra-text callback runs at once on the caller's thread, and a
 * record is written to the database box that CommonHelper returns.
 */
package app.common

import com.fenvatra.tool.proxy.model.DBBean

/**
 * Hands the paid-event record its extra text. Where that text comes from is not visible in the app, so it
 * gets none ("").
 */
fun requestPaidEventExtra(onResult: (String) -> Unit) {
    onResult("")
}

/** Stores an event record; the upload loop sends it with the next batch. */
fun saveBean(bean: DBBean) {
    CommonHelper.getDbBox().put(bean)
}
