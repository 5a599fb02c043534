/*
 * Resolves the data-binding class for each of this module's 45 layouts, given an inflated root
 * view (or an array of root views) and a layout resource id. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a dense local id that the switch statements branch on. Each branch first
 * confirms that the root view carries the exact tag string expected for that layout, then
 * constructs the matching binding or throws. InnerLayoutIdLookup maps those same tag strings back
 * to R.layout ids for getLayoutId, and InnerBrLookup maps bindable property ids to their names.
 * collectDependencies returns the mappers of other modules, and a null result from getDataBinder
 * means this mapper has no binding for the id.
 */
package com.calsavex.specialmovieticketordering;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsavex.specialmovieticketordering.databinding.BaseFragmentListBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.BaseItemRecyclerBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.DialogBaseLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.DialogEtLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.DialogHintLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.DialogListLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.DialogPermissonCommentBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.DialogTipLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.EmptyLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.EmptyListLayoutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentCinemaInfoBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentCinemaSeatBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentCinemaShowBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentCitySelectBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentHomePageBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMineBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMoreMovieBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMovieAddressBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMovieInfoBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMoviePageBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMovieSearchBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentMyCollectBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentOrderBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentOrderInfoBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentOrderListBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentPayOrderBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentTabHomeBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.FragmentVipBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemCinemaBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemCinemaShowBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemCodeBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemDialogBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemGoodBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemHotCityBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemHotMovieBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemMovieAddressBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemOrderBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemPicMovieBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemRecommendMovieBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemRowBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemSearchMovieBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemSeatBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemSeatOutBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.ItemTimeBindingImpl;
import com.calsavex.specialmovieticketordering.databinding.MineItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once during class initialization, so instances carry no fields of
 * their own and every method only reads the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 45, one per layout. They must stay above zero because
   * getDataBinder treats a lookup result of 0 as a layout this mapper does not know; a constant of
   * 0 would make its layout unreachable. They must also be unique, since each switch case keys on
   * one of them.
   */
  private static final int LAYOUT_BASEFRAGMENTLIST = 1;

  private static final int LAYOUT_BASEITEMRECYCLER = 2;

  private static final int LAYOUT_DIALOGBASELAYOUT = 3;

  private static final int LAYOUT_DIALOGETLAYOUT = 4;

  private static final int LAYOUT_DIALOGHINTLAYOUT = 5;

  private static final int LAYOUT_DIALOGLISTLAYOUT = 6;

  private static final int LAYOUT_DIALOGPERMISSONCOMMENT = 7;

  private static final int LAYOUT_DIALOGTIPLAYOUT = 8;

  private static final int LAYOUT_EMPTYLAYOUT = 9;

  private static final int LAYOUT_EMPTYLISTLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTCINEMAINFO = 11;

  private static final int LAYOUT_FRAGMENTCINEMASEAT = 12;

  private static final int LAYOUT_FRAGMENTCINEMASHOW = 13;

  private static final int LAYOUT_FRAGMENTCITYSELECT = 14;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTMOREMOVIE = 17;

  private static final int LAYOUT_FRAGMENTMOVIEADDRESS = 18;

  private static final int LAYOUT_FRAGMENTMOVIEINFO = 19;

  private static final int LAYOUT_FRAGMENTMOVIEPAGE = 20;

  private static final int LAYOUT_FRAGMENTMOVIESEARCH = 21;

  private static final int LAYOUT_FRAGMENTMYCOLLECT = 22;

  private static final int LAYOUT_FRAGMENTORDER = 23;

  private static final int LAYOUT_FRAGMENTORDERINFO = 24;

  private static final int LAYOUT_FRAGMENTORDERLIST = 25;

  private static final int LAYOUT_FRAGMENTPAYORDER = 26;

  private static final int LAYOUT_FRAGMENTTABHOME = 27;

  private static final int LAYOUT_FRAGMENTVIP = 28;

  private static final int LAYOUT_ITEMCINEMA = 29;

  private static final int LAYOUT_ITEMCINEMASHOW = 30;

  private static final int LAYOUT_ITEMCODE = 31;

  private static final int LAYOUT_ITEMDIALOG = 32;

  private static final int LAYOUT_ITEMGOOD = 33;

  private static final int LAYOUT_ITEMHOTCITY = 34;

  private static final int LAYOUT_ITEMHOTMOVIE = 35;

  private static final int LAYOUT_ITEMMOVIEADDRESS = 36;

  private static final int LAYOUT_ITEMORDER = 37;

  private static final int LAYOUT_ITEMPICMOVIE = 38;

  private static final int LAYOUT_ITEMRECOMMENDMOVIE = 39;

  private static final int LAYOUT_ITEMROW = 40;

  private static final int LAYOUT_ITEMSEARCHMOVIE = 41;

  private static final int LAYOUT_ITEMSEAT = 42;

  private static final int LAYOUT_ITEMSEATOUT = 43;

  private static final int LAYOUT_ITEMTIME = 44;

  /**
   * The last local id; the count of 45 matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_MINEITEM = 45;

  /**
   * Keyed by the app's R.layout resource id and valued by the local ids above. The capacity of 45
   * is only a sizing hint and does not cap the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // These puts run once when the class loads. If a key were repeated, the later put would
    // replace the earlier local id and leave the earlier layout's case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.base_fragment_list, LAYOUT_BASEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.base_item_recycler, LAYOUT_BASEITEMRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.dialog_base_layout, LAYOUT_DIALOGBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.dialog_et_layout, LAYOUT_DIALOGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.dialog_hint_layout, LAYOUT_DIALOGHINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.dialog_list_layout, LAYOUT_DIALOGLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.dialog_permisson_comment, LAYOUT_DIALOGPERMISSONCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.dialog_tip_layout, LAYOUT_DIALOGTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_cinema_info, LAYOUT_FRAGMENTCINEMAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_cinema_seat, LAYOUT_FRAGMENTCINEMASEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_cinema_show, LAYOUT_FRAGMENTCINEMASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_city_select, LAYOUT_FRAGMENTCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_more_movie, LAYOUT_FRAGMENTMOREMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_movie_address, LAYOUT_FRAGMENTMOVIEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_movie_info, LAYOUT_FRAGMENTMOVIEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_movie_page, LAYOUT_FRAGMENTMOVIEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_movie_search, LAYOUT_FRAGMENTMOVIESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_my_collect, LAYOUT_FRAGMENTMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_order_info, LAYOUT_FRAGMENTORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_pay_order, LAYOUT_FRAGMENTPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_cinema, LAYOUT_ITEMCINEMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_cinema_show, LAYOUT_ITEMCINEMASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_code, LAYOUT_ITEMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_hot_city, LAYOUT_ITEMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_hot_movie, LAYOUT_ITEMHOTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_movie_address, LAYOUT_ITEMMOVIEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_pic_movie, LAYOUT_ITEMPICMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_recommend_movie, LAYOUT_ITEMRECOMMENDMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_row, LAYOUT_ITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_search_movie, LAYOUT_ITEMSEARCHMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_seat, LAYOUT_ITEMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_seat_out, LAYOUT_ITEMSEATOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.item_time, LAYOUT_ITEMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calsavex.specialmovieticketordering.R.layout.mine_item, LAYOUT_MINEITEM);
  }

  /**
   * Builds the binding for a single inflated root view in three steps: translate layoutId to a
   * local id, check the view's tag, then construct the class for that case. Example:
   * R.layout.item_seat yields local id 42, which selects the LAYOUT_ITEMSEAT case. If the tag is
   * "layout/item_seat_0", the method returns a new ItemSeatBindingImpl; any other tag throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a resource id that belongs to another
    // module comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return at the end
    // instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's, so views of
      // other layouts may be untagged without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding class, so this fails
        // fast with a RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each local id from 1 to 45 has a case. Each case compares the tag with one fixed string
      // and either returns or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEFRAGMENTLIST: {
          // The constant string is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the throw below. No ClassCastException can occur.
          if ("layout/base_fragment_list_0".equals(tag)) {
            return new BaseFragmentListBindingImpl(component, view);
          }
          // The received tag is appended to the message, so the log shows which tag was actually
          // found on the view passed in.
          throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
        }
        // The tag string must name this exact layout. A view inflated from another layout but
        // passed with R.layout.base_item_recycler fails here, even if the two layouts look alike.
        case  LAYOUT_BASEITEMRECYCLER: {
          if ("layout/base_item_recycler_0".equals(tag)) {
            return new BaseItemRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASELAYOUT: {
          if ("layout/dialog_base_layout_0".equals(tag)) {
            return new DialogBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGETLAYOUT: {
          if ("layout/dialog_et_layout_0".equals(tag)) {
            return new DialogEtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_et_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINTLAYOUT: {
          if ("layout/dialog_hint_layout_0".equals(tag)) {
            return new DialogHintLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTLAYOUT: {
          if ("layout/dialog_list_layout_0".equals(tag)) {
            return new DialogListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSONCOMMENT: {
          if ("layout/dialog_permisson_comment_0".equals(tag)) {
            return new DialogPermissonCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permisson_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPLAYOUT: {
          if ("layout/dialog_tip_layout_0".equals(tag)) {
            return new DialogTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTLAYOUT: {
          if ("layout/empty_list_layout_0".equals(tag)) {
            return new EmptyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
        }
        // The remaining cases follow the same pattern; only the tag string, the class built and
        // the message differ. Adding a layout means keeping four things in step: a local id
        // constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case here and an InnerLayoutIdLookup
        // key.
        case  LAYOUT_FRAGMENTCINEMAINFO: {
          if ("layout/fragment_cinema_info_0".equals(tag)) {
            return new FragmentCinemaInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cinema_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCINEMASEAT: {
          if ("layout/fragment_cinema_seat_0".equals(tag)) {
            return new FragmentCinemaSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cinema_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCINEMASHOW: {
          if ("layout/fragment_cinema_show_0".equals(tag)) {
            return new FragmentCinemaShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cinema_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYSELECT: {
          if ("layout/fragment_city_select_0".equals(tag)) {
            return new FragmentCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREMOVIE: {
          if ("layout/fragment_more_movie_0".equals(tag)) {
            return new FragmentMoreMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEADDRESS: {
          if ("layout/fragment_movie_address_0".equals(tag)) {
            return new FragmentMovieAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEINFO: {
          if ("layout/fragment_movie_info_0".equals(tag)) {
            return new FragmentMovieInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEPAGE: {
          if ("layout/fragment_movie_page_0".equals(tag)) {
            return new FragmentMoviePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIESEARCH: {
          if ("layout/fragment_movie_search_0".equals(tag)) {
            return new FragmentMovieSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECT: {
          if ("layout/fragment_my_collect_0".equals(tag)) {
            return new FragmentMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERINFO: {
          if ("layout/fragment_order_info_0".equals(tag)) {
            return new FragmentOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYORDER: {
          if ("layout/fragment_pay_order_0".equals(tag)) {
            return new FragmentPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCINEMA: {
          if ("layout/item_cinema_0".equals(tag)) {
            return new ItemCinemaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cinema is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCINEMASHOW: {
          if ("layout/item_cinema_show_0".equals(tag)) {
            return new ItemCinemaShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cinema_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCODE: {
          if ("layout/item_code_0".equals(tag)) {
            return new ItemCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if ("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCITY: {
          if ("layout/item_hot_city_0".equals(tag)) {
            return new ItemHotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTMOVIE: {
          if ("layout/item_hot_movie_0".equals(tag)) {
            return new ItemHotMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVIEADDRESS: {
          if ("layout/item_movie_address_0".equals(tag)) {
            return new ItemMovieAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICMOVIE: {
          if ("layout/item_pic_movie_0".equals(tag)) {
            return new ItemPicMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDMOVIE: {
          if ("layout/item_recommend_movie_0".equals(tag)) {
            return new ItemRecommendMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROW: {
          if ("layout/item_row_0".equals(tag)) {
            return new ItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMOVIE: {
          if ("layout/item_search_movie_0".equals(tag)) {
            return new ItemSearchMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_movie is invalid. Received: " + tag);
        }
        // Example mismatch: a view tagged "layout/item_seat_out_0" but passed with
        // R.layout.item_seat reaches this case, fails equals and throws with that tag in the
        // message. It does not get redirected to the item_seat_out case.
        case  LAYOUT_ITEMSEAT: {
          if ("layout/item_seat_0".equals(tag)) {
            return new ItemSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEATOUT: {
          if ("layout/item_seat_out_0".equals(tag)) {
            return new ItemSeatOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seat_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        // mine_item is the one layout that the array overload also handles. Its binding is built
        // from a View array, so the lone view is wrapped in a one-element array here.
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    // This null is reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A known layout
    // with a missing or wrong tag always throws before getting here.
    return null;
  }

  /**
   * Builds a binding from several root views that share one layout. Only mine_item is handled; any
   * other layout, whether known to this mapper or not, returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, which also keeps the views[0] read
    // below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, again with 0 meaning the layout belongs to no
    // entry here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding constructor
      // without any tag check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same fail-fast rule as the single-view overload: a known layout whose first view has no
        // tag throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has only the mine_item case. Known single-root layouts such as item_seat drop
      // out of it silently and reach the null return below.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEITEM: {
          if ("layout/mine_item_0".equals(tag)) {
            return new MineItemBindingImpl(component, views);
          }
          // A wrong tag on the first view throws even though other views in the array are never
          // inspected.
          throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, returning 0 for both a null
   * tag and an unknown string. Example: "layout/item_time_0" returns R.layout.item_time, while
   * "layout/item_time_1" returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The conditional on the next line keeps that null
    // from being unboxed into an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed here. Using 0 as the not-found value works because Android
    // resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name through InnerBrLookup. Any id other than the 26
   * entries from 0 to 25 comes back as null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds fresh mapper instances and returns them in a new list. The initial capacity
   * of 13 equals the number of add calls below.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The first entry is the data binding library's own base-adapters mapper. The twelve that
    // follow come from other modules' packages, and the list keeps them in the order added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.teenager.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.rainy.ui_view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps bindable property ids to their names; within this code only convertBrIdToString reads it.
   * Ids run from 0 to 25, which is 26 entries and matches the initial capacity.
   */
  public static final class InnerBrLookup {
    /**
     * Keyed by int so that lookups avoid boxing; only the entries put in the block below exist.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 is the data binding library's reserved "_all" entry, which signals a change to every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "checked");
      sKeys.put(2, "descColor");
      sKeys.put(3, "detail");
      sKeys.put(4, "goneImage");
      sKeys.put(5, "goneRight");
      sKeys.put(6, "icon");
      sKeys.put(7, "imgRs");
      sKeys.put(8, "isGone");
      sKeys.put(9, "item");
      sKeys.put(10, "lineColor");
      sKeys.put(11, "loadMoreState");
      sKeys.put(12, "onClickBack");
      sKeys.put(13, "onClickCancel");
      sKeys.put(14, "onClickClose");
      sKeys.put(15, "onClickConfirm");
      sKeys.put(16, "onClickGotoComment");
      sKeys.put(17, "onClickJump");
      sKeys.put(18, "onItemClickListener");
      sKeys.put(19, "page");
      sKeys.put(20, "position");
      sKeys.put(21, "title");
      sKeys.put(22, "titleColor");
      sKeys.put(23, "url");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "vm");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys must match the tag strings compared in
   * getDataBinder character for character. Otherwise a tag accepted there would map back to 0
   * here.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Sized for 45 entries, one per layout; as with the other tables, the capacity is only a hint.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key has the form "layout/<name>_0", and the same 45 layouts appear here as in
      // INTERNAL_LAYOUT_ID_LOOKUP, each paired with its R.layout id.
      sKeys.put("layout/base_fragment_list_0", com.calsavex.specialmovieticketordering.R.layout.base_fragment_list);
      sKeys.put("layout/base_item_recycler_0", com.calsavex.specialmovieticketordering.R.layout.base_item_recycler);
      sKeys.put("layout/dialog_base_layout_0", com.calsavex.specialmovieticketordering.R.layout.dialog_base_layout);
      sKeys.put("layout/dialog_et_layout_0", com.calsavex.specialmovieticketordering.R.layout.dialog_et_layout);
      sKeys.put("layout/dialog_hint_layout_0", com.calsavex.specialmovieticketordering.R.layout.dialog_hint_layout);
      sKeys.put("layout/dialog_list_layout_0", com.calsavex.specialmovieticketordering.R.layout.dialog_list_layout);
      sKeys.put("layout/dialog_permisson_comment_0", com.calsavex.specialmovieticketordering.R.layout.dialog_permisson_comment);
      sKeys.put("layout/dialog_tip_layout_0", com.calsavex.specialmovieticketordering.R.layout.dialog_tip_layout);
      sKeys.put("layout/empty_layout_0", com.calsavex.specialmovieticketordering.R.layout.empty_layout);
      sKeys.put("layout/empty_list_layout_0", com.calsavex.specialmovieticketordering.R.layout.empty_list_layout);
      sKeys.put("layout/fragment_cinema_info_0", com.calsavex.specialmovieticketordering.R.layout.fragment_cinema_info);
      sKeys.put("layout/fragment_cinema_seat_0", com.calsavex.specialmovieticketordering.R.layout.fragment_cinema_seat);
      sKeys.put("layout/fragment_cinema_show_0", com.calsavex.specialmovieticketordering.R.layout.fragment_cinema_show);
      sKeys.put("layout/fragment_city_select_0", com.calsavex.specialmovieticketordering.R.layout.fragment_city_select);
      sKeys.put("layout/fragment_home_page_0", com.calsavex.specialmovieticketordering.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_mine_0", com.calsavex.specialmovieticketordering.R.layout.fragment_mine);
      sKeys.put("layout/fragment_more_movie_0", com.calsavex.specialmovieticketordering.R.layout.fragment_more_movie);
      sKeys.put("layout/fragment_movie_address_0", com.calsavex.specialmovieticketordering.R.layout.fragment_movie_address);
      sKeys.put("layout/fragment_movie_info_0", com.calsavex.specialmovieticketordering.R.layout.fragment_movie_info);
      sKeys.put("layout/fragment_movie_page_0", com.calsavex.specialmovieticketordering.R.layout.fragment_movie_page);
      sKeys.put("layout/fragment_movie_search_0", com.calsavex.specialmovieticketordering.R.layout.fragment_movie_search);
      sKeys.put("layout/fragment_my_collect_0", com.calsavex.specialmovieticketordering.R.layout.fragment_my_collect);
      sKeys.put("layout/fragment_order_0", com.calsavex.specialmovieticketordering.R.layout.fragment_order);
      sKeys.put("layout/fragment_order_info_0", com.calsavex.specialmovieticketordering.R.layout.fragment_order_info);
      sKeys.put("layout/fragment_order_list_0", com.calsavex.specialmovieticketordering.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_pay_order_0", com.calsavex.specialmovieticketordering.R.layout.fragment_pay_order);
      sKeys.put("layout/fragment_tab_home_0", com.calsavex.specialmovieticketordering.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_vip_0", com.calsavex.specialmovieticketordering.R.layout.fragment_vip);
      sKeys.put("layout/item_cinema_0", com.calsavex.specialmovieticketordering.R.layout.item_cinema);
      sKeys.put("layout/item_cinema_show_0", com.calsavex.specialmovieticketordering.R.layout.item_cinema_show);
      sKeys.put("layout/item_code_0", com.calsavex.specialmovieticketordering.R.layout.item_code);
      sKeys.put("layout/item_dialog_0", com.calsavex.specialmovieticketordering.R.layout.item_dialog);
      sKeys.put("layout/item_good_0", com.calsavex.specialmovieticketordering.R.layout.item_good);
      sKeys.put("layout/item_hot_city_0", com.calsavex.specialmovieticketordering.R.layout.item_hot_city);
      sKeys.put("layout/item_hot_movie_0", com.calsavex.specialmovieticketordering.R.layout.item_hot_movie);
      sKeys.put("layout/item_movie_address_0", com.calsavex.specialmovieticketordering.R.layout.item_movie_address);
      sKeys.put("layout/item_order_0", com.calsavex.specialmovieticketordering.R.layout.item_order);
      sKeys.put("layout/item_pic_movie_0", com.calsavex.specialmovieticketordering.R.layout.item_pic_movie);
      sKeys.put("layout/item_recommend_movie_0", com.calsavex.specialmovieticketordering.R.layout.item_recommend_movie);
      sKeys.put("layout/item_row_0", com.calsavex.specialmovieticketordering.R.layout.item_row);
      sKeys.put("layout/item_search_movie_0", com.calsavex.specialmovieticketordering.R.layout.item_search_movie);
      sKeys.put("layout/item_seat_0", com.calsavex.specialmovieticketordering.R.layout.item_seat);
      sKeys.put("layout/item_seat_out_0", com.calsavex.specialmovieticketordering.R.layout.item_seat_out);
      sKeys.put("layout/item_time_0", com.calsavex.specialmovieticketordering.R.layout.item_time);
      sKeys.put("layout/mine_item_0", com.calsavex.specialmovieticketordering.R.layout.mine_item);
    }
  }
}
