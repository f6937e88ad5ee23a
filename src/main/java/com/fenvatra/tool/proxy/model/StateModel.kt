package com.fenvatra.tool.proxy.model

/** A state a view model posts to its screen. */
sealed class StateModel

/** A failure whose [msg] the screen shows. */
class ErrorModel(val msg: String) : StateModel()
