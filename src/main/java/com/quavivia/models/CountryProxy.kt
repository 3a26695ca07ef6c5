/*
 * Holds TCP and UDP string lists read from JSON keys tcp and udp, plus a mutable isSelected flag.
 */
package com.quavivia.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class CountryProxy(
    @JsonName("tcp")
    val tcp: List<String>,
    @JsonName("udp")
    val udp: List<String>,
    var isSelected: Boolean
)
