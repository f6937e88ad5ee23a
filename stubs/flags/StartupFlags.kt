// Stand-in for an SDK switch (Firebase or Facebook SDK, not served; which one is not visible from the
// app) that the app turns on before it initialises the SDK. Nothing in the app reads it back.
package flags

object StartupFlags {
    @JvmStatic
    var enabled = false
}
