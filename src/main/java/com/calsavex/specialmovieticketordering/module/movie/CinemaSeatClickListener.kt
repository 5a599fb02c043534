/*
 * Handles taps on the seat map. It toggles an available seat and, for a couple seat, its
 * neighbouring partner, then rebuilds the view model's chosen-seats text from the fragment's
 * seatList, which SubmitSeatOrderAction later filters the same way.
 */
package com.calsavex.specialmovieticketordering.module.movie

import android.view.View
import com.calsavex.specialmovieticketordering.data.bean.Seat

class CinemaSeatClickListener(val cinemaSeatFragment: CinemaSeatFragment):BindingListAdapter.OnItemClickListener<Seat> {
    override fun onItemClick(itemView: View, view: View, item: Seat, position: Int) {
        // Only seats with status "N" change; a tap on any other seat still re-runs the summary
        // below.
        if (item.status == "N"){
            item.selectStatus.set(!item.selectStatus.get())

            if (item.lovestatus == 0){
                //不支持情侣

            }else if (item.lovestatus==1){
                //是情侣座
                if (position+1<cinemaSeatFragment.seatList.size&&cinemaSeatFragment.seatList[position+1].lovestatus==2){
                    // An end marked 1 looks for its partner at position+1, then at position-1,
                    // each only if in range and marked 2; e.g. tapping position 4 with a 2 at
                    // position 5 toggles both 4 and 5.
                    cinemaSeatFragment.seatList[position+1].selectStatus.set(!cinemaSeatFragment.seatList[position+1].selectStatus.get())
                }else{//右边不是情侣座的另一端
                    if (position-1>=0&&cinemaSeatFragment.seatList[position-1].lovestatus==2){
                        cinemaSeatFragment.seatList[position-1].selectStatus.set(!cinemaSeatFragment.seatList[position-1].selectStatus.get())
                    }
                }

            }else if (item.lovestatus ==2){
                //是情侣座的一端
                if (position-1>=0&&cinemaSeatFragment.seatList[position-1].lovestatus==1){//如果左边是情侣座
                    // Mirror of the case above: an end marked 2 looks left first, then right, for
                    // an end marked 1.
                    cinemaSeatFragment.seatList[position-1].selectStatus.set(!cinemaSeatFragment.seatList[position-1].selectStatus.get())
                }else{//左边不是情侣座
                    if (position+1<cinemaSeatFragment.seatList.size&&cinemaSeatFragment.seatList[position+1].lovestatus==1){
                        cinemaSeatFragment.seatList[position+1].selectStatus.set(!cinemaSeatFragment.seatList[position+1].selectStatus.get())
                    }
                }
            }
        }

        // Recomputed from the whole list on every tap, so the text matches the current selections.
        val allSelectedseat = cinemaSeatFragment.seatList.filter {
            it.selectStatus.get() && it.status == "N"
        }
        // The selected seat numbers joined by "、", or "" when none remain selected.
        cinemaSeatFragment.viewModel.chosenSeats.value = if (allSelectedseat.isNotEmpty())
        {
            allSelectedseat.map { it.seatNo }
                .joinToString("、", transform = CinemaSeatFragment.Formatter.instance)
        } else ""

    }
}
