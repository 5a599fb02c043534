/*
 * Checks that the sign ignores entry order, is 32 lowercase hex characters, and changes with the
 * first argument, with any value and when a key is removed.
 */
package com.calsavex.specialmovieticketordering.data.net

import com.calsavex.specialmovieticketordering.util.SignUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign every MyApi request carries, as the view models sign. */
class MyApiTest {
    @Test
    fun signRules() {
        val map = mapOf("b" to "2", "a" to "1", "c" to "")
        val sign = SignUtil.getApiSign("t", map)
        assertEquals(sign, SignUtil.getApiSign("t", map.toList().reversed().toMap()))
        assertTrue(sign.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(sign, SignUtil.getApiSign("t2", map))
        assertNotEquals(sign, SignUtil.getApiSign("t", map + ("c" to "3")))
        // c has an empty value, yet removing it still changes the sign, so empty values take part.
        assertNotEquals(sign, SignUtil.getApiSign("t", map - "c"))
    }
}
