/*
 * Gives each data-binding variable name a fixed integer id, numbered 0 to 25 in alphabetical
 * order; the binding classes below pass these ids to name the variables their layouts use.
 */
package com.calsavex.specialmovieticketordering;

public class BR {
    /**
     * In Android data binding, id 0 (_all) stands for every variable of a binding at once, not for
     * one named variable.
     */
    public static final int _all = 0;
    public static final int checked = 1;
    public static final int descColor = 2;
    public static final int detail = 3;
    public static final int goneImage = 4;
    public static final int goneRight = 5;
    public static final int icon = 6;
    public static final int imgRs = 7;
    public static final int isGone = 8;
    public static final int item = 9;
    public static final int lineColor = 10;
    public static final int loadMoreState = 11;
    public static final int onClickBack = 12;
    public static final int onClickCancel = 13;
    public static final int onClickClose = 14;
    public static final int onClickConfirm = 15;
    public static final int onClickGotoComment = 16;
    public static final int onClickJump = 17;
    public static final int onItemClickListener = 18;
    public static final int page = 19;
    public static final int position = 20;
    public static final int title = 21;
    public static final int titleColor = 22;
    public static final int url = 23;
    public static final int viewModel = 24;
    public static final int vm = 25;
}
