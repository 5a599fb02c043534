package com.calsavex.specialmovieticketordering.util

import java.security.MessageDigest

object SignUtil {
    /**
     * MD5 (lower-case hex) of "k1=v1&k2=v2&...&token=<token>" with the keys sorted, so the same
     * values give the same sign whatever the map's order.
     */
    fun getApiSign(token: String, params: Map<String, String>): String {
        val text = params.toSortedMap().entries.joinToString("") { "${it.key}=${it.value}&" } + "token=" + token
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
