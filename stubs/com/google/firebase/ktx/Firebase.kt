// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX, not served): the receiver of the KTX
// entry points.
package com.google.firebase.ktx

object Firebase
