/*
 * Callback that reloads the movie page by calling its reload().
 */
package com.calsavex.specialmovieticketordering.module.movie

class ReloadMoviePageAction(private val moviePageFragment: MoviePageFragment):() -> Unit{
    override fun invoke() {
        moviePageFragment.reload()
    }
}
