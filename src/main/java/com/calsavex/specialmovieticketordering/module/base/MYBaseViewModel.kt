/*
 * View model base that exposes the owning Application as a Context through context, read from
 * getApplication on each access.
 */
package com.calsavex.specialmovieticketordering.module.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

open class MYBaseViewModel(app: Application) : AndroidViewModel(app) {
    val context: Context get() = getApplication()
}
