/*
 * No-op no-argument callback, usable where a callback is required but no action is wanted.
 */
package com.calsavex.specialmovieticketordering.module.movie

object EmptyMoviePageCallback:() -> Unit{
    override fun invoke() {

    }
}
