// Stand-in for the in-house com.rainy utils library (not served by any registry): only getGson(),
// which hands on to Gson.
package com.rainy.utils

import com.google.gson.Gson

private val gson = Gson()

fun getGson(): Gson = gson
