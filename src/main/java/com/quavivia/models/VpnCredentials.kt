/*
 * Immutable VPN username and password pair, kept intact under code shrinking by @Keep.
 */
package com.quavivia.models

import androidx.annotation.Keep

@Keep
data class VpnCredentials(
    val vpnUsername: String,
    val vpnPassword: String
)
