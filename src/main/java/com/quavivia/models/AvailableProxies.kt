/*
 * Holds string-keyed CountryProxy entries; @Keep preserves it under code shrinking.
 */
package com.quavivia.models

import androidx.annotation.Keep

@Keep
data class AvailableProxies(
    val proxies: HashMap<String, CountryProxy>
)
