// Stand-in for the Firebase installations / analytics provider that Remote Config is built with
// (Firebase, not served). The app only passes it along.
package analytics

class AnalyticsProvider
