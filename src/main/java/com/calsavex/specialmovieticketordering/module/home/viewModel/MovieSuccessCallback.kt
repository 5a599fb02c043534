/*
 * Forwards a movie to the success callback and ignores null, so the callback never receives null.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.calsavex.specialmovieticketordering.data.bean.MovieBean

class MovieSuccessCallback(private val success: (MovieBean) -> Unit) {
    operator fun invoke(bean: MovieBean?) {
        bean?.let(success)
    }
}
