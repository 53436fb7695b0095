/*
 * Maps Android layout resource ids to data-binding classes for 71 layouts and answers the reverse
 * lookups a DataBinderMapper must support. A layout id is first turned into a dense local number
 * by INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number checks the root view's tag against one
 * exact string and either builds the matching binding or throws. InnerLayoutIdLookup maps a tag
 * string back to its layout id, InnerBrLookup maps a numeric binding id to its name, and
 * collectDependencies returns the mappers of four other modules. Every table is static, filled
 * once during class initialization and only read afterwards.
 */
package com.melnoto.palmtourism;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnoto.palmtourism.databinding.ActivityBusinessCardListBindingImpl;
import com.melnoto.palmtourism.databinding.ActivityMarketSupervisionBindingImpl;
import com.melnoto.palmtourism.databinding.ActivityNewWebBindingImpl;
import com.melnoto.palmtourism.databinding.ActivityNewWebviewBindingImpl;
import com.melnoto.palmtourism.databinding.ActivityRecommendSettingBindingImpl;
import com.melnoto.palmtourism.databinding.ActivityRecommendTravelListBindingImpl;
import com.melnoto.palmtourism.databinding.BaseTitleBarBindingImpl;
import com.melnoto.palmtourism.databinding.ChongZhouCountyDetailActivityBindingImpl;
import com.melnoto.palmtourism.databinding.CountyDetailActivityBindingImpl;
import com.melnoto.palmtourism.databinding.DialogOnkeyRescueBindingImpl;
import com.melnoto.palmtourism.databinding.DialogRecommendCalendarBindingImpl;
import com.melnoto.palmtourism.databinding.DialogWebVideoPlayBindingImpl;
import com.melnoto.palmtourism.databinding.FindTravelAgencyActivityBindingImpl;
import com.melnoto.palmtourism.databinding.FragmentRecommendSettingBindingImpl;
import com.melnoto.palmtourism.databinding.IncludeSearchTopBindingImpl;
import com.melnoto.palmtourism.databinding.ItemBusinessCardListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyCultureDynamicBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyCultureTravelDynamicBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyHotCardBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyRelaxPlayBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountySpecialCardBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyTopBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyTopScenicBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyTravelStrategyBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyTravelStrategyChildBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCountyVideoInfoBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCultureServiceListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzActivityNewsBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzActivityNewsListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzCountyTopBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzLocalSpecialBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzRecommendScenicListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzRecommendTagBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzRecommendationBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzRedCardListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzScenicListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzTopScenicBackBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzTravelGuideBindingImpl;
import com.melnoto.palmtourism.databinding.ItemCzTravelRouteListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemFindTravelAgencyBindingImpl;
import com.melnoto.palmtourism.databinding.ItemIndexCountyBindingImpl;
import com.melnoto.palmtourism.databinding.ItemIndexCountysBindingImpl;
import com.melnoto.palmtourism.databinding.ItemMarketSupervisionBindingImpl;
import com.melnoto.palmtourism.databinding.ItemNewFoodListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemNewLeisureListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemNewLiveListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjCountyTopBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjFoodListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjHorizontalRecyclerBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjLocalSpecialListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjScenicListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjTravelTipsBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPjTravelTipsListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemPlayRouteListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemRecommendFoodListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemRecommendHotelListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemRecommendListDayBindingImpl;
import com.melnoto.palmtourism.databinding.ItemRecommendListScenicBindingImpl;
import com.melnoto.palmtourism.databinding.ItemShortVideoListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemTravelRouteFilterBindingImpl;
import com.melnoto.palmtourism.databinding.ItemTravelVrListBindingImpl;
import com.melnoto.palmtourism.databinding.ItemTravelagencyDetailRecommendBindingImpl;
import com.melnoto.palmtourism.databinding.NewChengDuLiveListActivityBindingImpl;
import com.melnoto.palmtourism.databinding.NewFoodListActivityBindingImpl;
import com.melnoto.palmtourism.databinding.NewLeiSureListActivityBindingImpl;
import com.melnoto.palmtourism.databinding.PuJiangDetailActivityBindingImpl;
import com.melnoto.palmtourism.databinding.RouteDetailActivityActivityBindingImpl;
import com.melnoto.palmtourism.databinding.RouteListActivityBindingImpl;
import com.melnoto.palmtourism.databinding.TourismItemLayoutBindingImpl;
import com.melnoto.palmtourism.databinding.TouristnewsItemLayoutBindingImpl;
import com.melnoto.palmtourism.databinding.TravelDetailActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers identically from the static tables below, and
 * creating several instances changes nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 71 in the alphabetical order of the layout names, with no gaps.
   * The value 0 is left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYBUSINESSCARDLIST = 1;

  private static final int LAYOUT_ACTIVITYMARKETSUPERVISION = 2;

  private static final int LAYOUT_ACTIVITYNEWWEB = 3;

  private static final int LAYOUT_ACTIVITYNEWWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYRECOMMENDSETTING = 5;

  private static final int LAYOUT_ACTIVITYRECOMMENDTRAVELLIST = 6;

  private static final int LAYOUT_BASETITLEBAR = 7;

  private static final int LAYOUT_CHONGZHOUCOUNTYDETAILACTIVITY = 8;

  private static final int LAYOUT_COUNTYDETAILACTIVITY = 9;

  private static final int LAYOUT_DIALOGONKEYRESCUE = 10;

  private static final int LAYOUT_DIALOGRECOMMENDCALENDAR = 11;

  private static final int LAYOUT_DIALOGWEBVIDEOPLAY = 12;

  private static final int LAYOUT_FINDTRAVELAGENCYACTIVITY = 13;

  private static final int LAYOUT_FRAGMENTRECOMMENDSETTING = 14;

  private static final int LAYOUT_INCLUDESEARCHTOP = 15;

  private static final int LAYOUT_ITEMBUSINESSCARDLIST = 16;

  private static final int LAYOUT_ITEMCOUNTYCULTUREDYNAMIC = 17;

  private static final int LAYOUT_ITEMCOUNTYCULTURETRAVELDYNAMIC = 18;

  private static final int LAYOUT_ITEMCOUNTYHOTCARD = 19;

  private static final int LAYOUT_ITEMCOUNTYRELAXPLAY = 20;

  private static final int LAYOUT_ITEMCOUNTYSPECIALCARD = 21;

  private static final int LAYOUT_ITEMCOUNTYTOP = 22;

  private static final int LAYOUT_ITEMCOUNTYTOPSCENIC = 23;

  private static final int LAYOUT_ITEMCOUNTYTRAVELSTRATEGY = 24;

  private static final int LAYOUT_ITEMCOUNTYTRAVELSTRATEGYCHILD = 25;

  private static final int LAYOUT_ITEMCOUNTYVIDEOINFO = 26;

  private static final int LAYOUT_ITEMCULTURESERVICELIST = 27;

  private static final int LAYOUT_ITEMCZACTIVITYNEWS = 28;

  private static final int LAYOUT_ITEMCZACTIVITYNEWSLIST = 29;

  private static final int LAYOUT_ITEMCZCOUNTYTOP = 30;

  private static final int LAYOUT_ITEMCZLOCALSPECIAL = 31;

  private static final int LAYOUT_ITEMCZRECOMMENDSCENICLIST = 32;

  private static final int LAYOUT_ITEMCZRECOMMENDTAG = 33;

  private static final int LAYOUT_ITEMCZRECOMMENDATION = 34;

  private static final int LAYOUT_ITEMCZREDCARDLIST = 35;

  private static final int LAYOUT_ITEMCZSCENICLIST = 36;

  private static final int LAYOUT_ITEMCZTOPSCENICBACK = 37;

  private static final int LAYOUT_ITEMCZTRAVELGUIDE = 38;

  private static final int LAYOUT_ITEMCZTRAVELROUTELIST = 39;

  private static final int LAYOUT_ITEMFINDTRAVELAGENCY = 40;

  private static final int LAYOUT_ITEMINDEXCOUNTY = 41;

  private static final int LAYOUT_ITEMINDEXCOUNTYS = 42;

  private static final int LAYOUT_ITEMMARKETSUPERVISION = 43;

  private static final int LAYOUT_ITEMNEWFOODLIST = 44;

  private static final int LAYOUT_ITEMNEWLEISURELIST = 45;

  private static final int LAYOUT_ITEMNEWLIVELIST = 46;

  private static final int LAYOUT_ITEMPJCOUNTYTOP = 47;

  private static final int LAYOUT_ITEMPJFOODLIST = 48;

  private static final int LAYOUT_ITEMPJHORIZONTALRECYCLER = 49;

  /**
   * Value 50 is the last number handled by the switch in getDataBinder. Numbers 51 and up have
   * cases only in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMPJLOCALSPECIALLIST = 50;

  /**
   * First value handled only by internalGetViewDataBinding1. The first switch has no case for 51
   * to 71, so these numbers pass straight through it and reach the second method.
   */
  private static final int LAYOUT_ITEMPJSCENICLIST = 51;

  private static final int LAYOUT_ITEMPJTRAVELTIPS = 52;

  private static final int LAYOUT_ITEMPJTRAVELTIPSLIST = 53;

  private static final int LAYOUT_ITEMPLAYROUTELIST = 54;

  private static final int LAYOUT_ITEMRECOMMENDFOODLIST = 55;

  private static final int LAYOUT_ITEMRECOMMENDHOTELLIST = 56;

  private static final int LAYOUT_ITEMRECOMMENDLISTDAY = 57;

  private static final int LAYOUT_ITEMRECOMMENDLISTSCENIC = 58;

  private static final int LAYOUT_ITEMSHORTVIDEOLIST = 59;

  private static final int LAYOUT_ITEMTRAVELROUTEFILTER = 60;

  private static final int LAYOUT_ITEMTRAVELVRLIST = 61;

  private static final int LAYOUT_ITEMTRAVELAGENCYDETAILRECOMMEND = 62;

  private static final int LAYOUT_NEWCHENGDULIVELISTACTIVITY = 63;

  private static final int LAYOUT_NEWFOODLISTACTIVITY = 64;

  private static final int LAYOUT_NEWLEISURELISTACTIVITY = 65;

  private static final int LAYOUT_PUJIANGDETAILACTIVITY = 66;

  private static final int LAYOUT_ROUTEDETAILACTIVITYACTIVITY = 67;

  private static final int LAYOUT_ROUTELISTACTIVITY = 68;

  private static final int LAYOUT_TOURISMITEMLAYOUT = 69;

  private static final int LAYOUT_TOURISTNEWSITEMLAYOUT = 70;

  /**
   * Highest local number; the 71 equals the initial sizes given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys, one slot per layout.
   */
  private static final int LAYOUT_TRAVELDETAILACTIVITY = 71;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values. Static initializers run
   * in textual order, so this array exists before the static block below starts its puts. Adding a
   * layout takes four edits: a new constant, a put here, a case in one of the two switches, and a
   * tag entry in InnerLayoutIdLookup. Leaving out the put makes getDataBinder return null for that
   * layout without any error.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Runs once, when the class is initialized. The JVM completes class initialization before
    // other threads can use the class, and nothing writes to this table afterwards, so every later
    // access is a read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_card_list, LAYOUT_ACTIVITYBUSINESSCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_supervision, LAYOUT_ACTIVITYMARKETSUPERVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_web, LAYOUT_ACTIVITYNEWWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_webview, LAYOUT_ACTIVITYNEWWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_setting, LAYOUT_ACTIVITYRECOMMENDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_travel_list, LAYOUT_ACTIVITYRECOMMENDTRAVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_title_bar, LAYOUT_BASETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chong_zhou_county_detail_activity, LAYOUT_CHONGZHOUCOUNTYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.county_detail_activity, LAYOUT_COUNTYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onkey_rescue, LAYOUT_DIALOGONKEYRESCUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_calendar, LAYOUT_DIALOGRECOMMENDCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_video_play, LAYOUT_DIALOGWEBVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_travel_agency_activity, LAYOUT_FINDTRAVELAGENCYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_setting, LAYOUT_FRAGMENTRECOMMENDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_top, LAYOUT_INCLUDESEARCHTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_card_list, LAYOUT_ITEMBUSINESSCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_culture_dynamic, LAYOUT_ITEMCOUNTYCULTUREDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_culture_travel_dynamic, LAYOUT_ITEMCOUNTYCULTURETRAVELDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_hot_card, LAYOUT_ITEMCOUNTYHOTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_relax_play, LAYOUT_ITEMCOUNTYRELAXPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_special_card, LAYOUT_ITEMCOUNTYSPECIALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_top, LAYOUT_ITEMCOUNTYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_top_scenic, LAYOUT_ITEMCOUNTYTOPSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_travel_strategy, LAYOUT_ITEMCOUNTYTRAVELSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_travel_strategy_child, LAYOUT_ITEMCOUNTYTRAVELSTRATEGYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_county_video_info, LAYOUT_ITEMCOUNTYVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_culture_service_list, LAYOUT_ITEMCULTURESERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_activity_news, LAYOUT_ITEMCZACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_activity_news_list, LAYOUT_ITEMCZACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_county_top, LAYOUT_ITEMCZCOUNTYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_local_special, LAYOUT_ITEMCZLOCALSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_recommend_scenic_list, LAYOUT_ITEMCZRECOMMENDSCENICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_recommend_tag, LAYOUT_ITEMCZRECOMMENDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_recommendation, LAYOUT_ITEMCZRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_red_card_list, LAYOUT_ITEMCZREDCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_scenic_list, LAYOUT_ITEMCZSCENICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_top_scenic_back, LAYOUT_ITEMCZTOPSCENICBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_travel_guide, LAYOUT_ITEMCZTRAVELGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cz_travel_route_list, LAYOUT_ITEMCZTRAVELROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_travel_agency, LAYOUT_ITEMFINDTRAVELAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_county, LAYOUT_ITEMINDEXCOUNTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_countys, LAYOUT_ITEMINDEXCOUNTYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_market_supervision, LAYOUT_ITEMMARKETSUPERVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_food_list, LAYOUT_ITEMNEWFOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_leisure_list, LAYOUT_ITEMNEWLEISURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_live_list, LAYOUT_ITEMNEWLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_county_top, LAYOUT_ITEMPJCOUNTYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_food_list, LAYOUT_ITEMPJFOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_horizontal_recycler, LAYOUT_ITEMPJHORIZONTALRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_local_special_list, LAYOUT_ITEMPJLOCALSPECIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_scenic_list, LAYOUT_ITEMPJSCENICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_travel_tips, LAYOUT_ITEMPJTRAVELTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pj_travel_tips_list, LAYOUT_ITEMPJTRAVELTIPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_route_list, LAYOUT_ITEMPLAYROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_food_list, LAYOUT_ITEMRECOMMENDFOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_hotel_list, LAYOUT_ITEMRECOMMENDHOTELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_list_day, LAYOUT_ITEMRECOMMENDLISTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_list_scenic, LAYOUT_ITEMRECOMMENDLISTSCENIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_short_video_list, LAYOUT_ITEMSHORTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_route_filter, LAYOUT_ITEMTRAVELROUTEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_vr_list, LAYOUT_ITEMTRAVELVRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travelagency_detail_recommend, LAYOUT_ITEMTRAVELAGENCYDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_cheng_du_live_list_activity, LAYOUT_NEWCHENGDULIVELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_food_list_activity, LAYOUT_NEWFOODLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_lei_sure_list_activity, LAYOUT_NEWLEISURELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pu_jiang_detail_activity, LAYOUT_PUJIANGDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_detail_activity_activity, LAYOUT_ROUTEDETAILACTIVITYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_list_activity, LAYOUT_ROUTELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tourism_item_layout, LAYOUT_TOURISMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.touristnews_item_layout, LAYOUT_TOURISTNEWSITEMLAYOUT);
    // Last of 71 puts, one per constant. Every value stored lies between 1 and 71, which is what
    // lets the positive test in getDataBinder mean "this mapper owns the layout".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.travel_detail_activity, LAYOUT_TRAVELDETAILACTIVITY);
  }

  /**
   * Builds the binding for a single root view. It translates layoutId to a local number and
   * returns null if that number is 0. Otherwise it requires a tag on the view, picks the case and
   * compares the tag exactly. For example, R.layout.item_pj_scenic_list translates to 51, finds no
   * case in the first switch, and is finished by internalGetViewDataBinding1, which constructs
   * ItemPjScenicListBindingImpl. Each successful call creates a new binding, and component is
   * passed to its constructor without being inspected here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, such as a layout defined in another module,
    // SparseIntArray.get yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The 0 case returns null before the view is touched, so an untagged view from a layout this
    // mapper does not own never reaches the exception below.
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused by every case. The second method receives it as an
      // argument instead of reading it again.
      final Object tag = view.getTag();
      // A layout this mapper owns but whose view has no tag raises an unchecked RuntimeException
      // rather than returning null, so the caller cannot mistake this case for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases cover local numbers 1 to 50. A number with no case here skips the whole switch and
      // falls to the call after it.
      switch(localizedLayoutId) {
        // Every case has the same shape: an exact string comparison, a construction on match, a
        // throw otherwise. Only one tag string is accepted per layout, so a case never tries a
        // second binding class.
        case  LAYOUT_ACTIVITYBUSINESSCARDLIST: {
          // Calling equals on the constant string means a non-String tag simply compares false
          // instead of causing a ClassCastException. The comparison is exact and case-sensitive.
          if ("layout/activity_business_card_list_0".equals(tag)) {
            // The binding class is fixed by the case, which the layout id chose; the tag only
            // confirms that choice.
            return new ActivityBusinessCardListBindingImpl(component, view);
          }
          // Any tag other than the expected string lands here, including a String tag that belongs
          // to another layout. String concatenation embeds the tag in the message, so a non-String
          // tag appears as its toString output.
          throw new IllegalArgumentException("The tag for activity_business_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETSUPERVISION: {
          if ("layout/activity_market_supervision_0".equals(tag)) {
            return new ActivityMarketSupervisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_supervision is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWEB: {
          if ("layout/activity_new_web_0".equals(tag)) {
            return new ActivityNewWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_web is invalid. Received: " + tag);
        }
        // This tag differs from the activity_new_web tag only by the extra "view" in the name.
        // Because equals is exact, a view tagged for one of these layouts is rejected by the
        // other's case rather than matched by prefix.
        case  LAYOUT_ACTIVITYNEWWEBVIEW: {
          if ("layout/activity_new_webview_0".equals(tag)) {
            return new ActivityNewWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDSETTING: {
          if ("layout/activity_recommend_setting_0".equals(tag)) {
            return new ActivityRecommendSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDTRAVELLIST: {
          if ("layout/activity_recommend_travel_list_0".equals(tag)) {
            return new ActivityRecommendTravelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_travel_list is invalid. Received: " + tag);
        }
        // A failure here means the view's tag disagrees with the layout id the caller passed. The
        // id alone picked this case, so a wrong id paired with a correctly tagged view still
        // throws.
        case  LAYOUT_BASETITLEBAR: {
          if ("layout/base_title_bar_0".equals(tag)) {
            return new BaseTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CHONGZHOUCOUNTYDETAILACTIVITY: {
          if ("layout/chong_zhou_county_detail_activity_0".equals(tag)) {
            return new ChongZhouCountyDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chong_zhou_county_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTYDETAILACTIVITY: {
          if ("layout/county_detail_activity_0".equals(tag)) {
            return new CountyDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for county_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONKEYRESCUE: {
          if ("layout/dialog_onkey_rescue_0".equals(tag)) {
            return new DialogOnkeyRescueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onkey_rescue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMENDCALENDAR: {
          if ("layout/dialog_recommend_calendar_0".equals(tag)) {
            return new DialogRecommendCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIDEOPLAY: {
          if ("layout/dialog_web_video_play_0".equals(tag)) {
            return new DialogWebVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDTRAVELAGENCYACTIVITY: {
          if ("layout/find_travel_agency_activity_0".equals(tag)) {
            return new FindTravelAgencyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_travel_agency_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDSETTING: {
          if ("layout/fragment_recommend_setting_0".equals(tag)) {
            return new FragmentRecommendSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHTOP: {
          if ("layout/include_search_top_0".equals(tag)) {
            return new IncludeSearchTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSCARDLIST: {
          if ("layout/item_business_card_list_0".equals(tag)) {
            return new ItemBusinessCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYCULTUREDYNAMIC: {
          if ("layout/item_county_culture_dynamic_0".equals(tag)) {
            return new ItemCountyCultureDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_culture_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYCULTURETRAVELDYNAMIC: {
          if ("layout/item_county_culture_travel_dynamic_0".equals(tag)) {
            return new ItemCountyCultureTravelDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_culture_travel_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYHOTCARD: {
          if ("layout/item_county_hot_card_0".equals(tag)) {
            return new ItemCountyHotCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_hot_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYRELAXPLAY: {
          if ("layout/item_county_relax_play_0".equals(tag)) {
            return new ItemCountyRelaxPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_relax_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYSPECIALCARD: {
          if ("layout/item_county_special_card_0".equals(tag)) {
            return new ItemCountySpecialCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_special_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYTOP: {
          if ("layout/item_county_top_0".equals(tag)) {
            return new ItemCountyTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_top is invalid. Received: " + tag);
        }
        // item_county_top_scenic starts with the same text as item_county_top. Each case still
        // requires its full tag, so the order of cases in the switch has no effect on which
        // binding is built.
        case  LAYOUT_ITEMCOUNTYTOPSCENIC: {
          if ("layout/item_county_top_scenic_0".equals(tag)) {
            return new ItemCountyTopScenicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_top_scenic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYTRAVELSTRATEGY: {
          if ("layout/item_county_travel_strategy_0".equals(tag)) {
            return new ItemCountyTravelStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_travel_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYTRAVELSTRATEGYCHILD: {
          if ("layout/item_county_travel_strategy_child_0".equals(tag)) {
            return new ItemCountyTravelStrategyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_travel_strategy_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTYVIDEOINFO: {
          if ("layout/item_county_video_info_0".equals(tag)) {
            return new ItemCountyVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_county_video_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCULTURESERVICELIST: {
          if ("layout/item_culture_service_list_0".equals(tag)) {
            return new ItemCultureServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_culture_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZACTIVITYNEWS: {
          if ("layout/item_cz_activity_news_0".equals(tag)) {
            return new ItemCzActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZACTIVITYNEWSLIST: {
          if ("layout/item_cz_activity_news_list_0".equals(tag)) {
            return new ItemCzActivityNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_activity_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZCOUNTYTOP: {
          if ("layout/item_cz_county_top_0".equals(tag)) {
            return new ItemCzCountyTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_county_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZLOCALSPECIAL: {
          if ("layout/item_cz_local_special_0".equals(tag)) {
            return new ItemCzLocalSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_local_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZRECOMMENDSCENICLIST: {
          if ("layout/item_cz_recommend_scenic_list_0".equals(tag)) {
            return new ItemCzRecommendScenicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_recommend_scenic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZRECOMMENDTAG: {
          if ("layout/item_cz_recommend_tag_0".equals(tag)) {
            return new ItemCzRecommendTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_recommend_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZRECOMMENDATION: {
          if ("layout/item_cz_recommendation_0".equals(tag)) {
            return new ItemCzRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZREDCARDLIST: {
          if ("layout/item_cz_red_card_list_0".equals(tag)) {
            return new ItemCzRedCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_red_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZSCENICLIST: {
          if ("layout/item_cz_scenic_list_0".equals(tag)) {
            return new ItemCzScenicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_scenic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZTOPSCENICBACK: {
          if ("layout/item_cz_top_scenic_back_0".equals(tag)) {
            return new ItemCzTopScenicBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_top_scenic_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZTRAVELGUIDE: {
          if ("layout/item_cz_travel_guide_0".equals(tag)) {
            return new ItemCzTravelGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_travel_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZTRAVELROUTELIST: {
          if ("layout/item_cz_travel_route_list_0".equals(tag)) {
            return new ItemCzTravelRouteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_travel_route_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDTRAVELAGENCY: {
          if ("layout/item_find_travel_agency_0".equals(tag)) {
            return new ItemFindTravelAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_travel_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXCOUNTY: {
          if ("layout/item_index_county_0".equals(tag)) {
            return new ItemIndexCountyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_county is invalid. Received: " + tag);
        }
        // item_index_countys and item_index_county have separate constants, cases and binding
        // classes. The one-letter difference in their tags is enough for equals to tell them
        // apart.
        case  LAYOUT_ITEMINDEXCOUNTYS: {
          if ("layout/item_index_countys_0".equals(tag)) {
            return new ItemIndexCountysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_countys is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETSUPERVISION: {
          if ("layout/item_market_supervision_0".equals(tag)) {
            return new ItemMarketSupervisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_market_supervision is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWFOODLIST: {
          if ("layout/item_new_food_list_0".equals(tag)) {
            return new ItemNewFoodListBindingImpl(component, view);
          }
          // The message names the layout, not the binding class, so the exception tells which
          // layout's tag check failed.
          throw new IllegalArgumentException("The tag for item_new_food_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWLEISURELIST: {
          if ("layout/item_new_leisure_list_0".equals(tag)) {
            return new ItemNewLeisureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_leisure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWLIVELIST: {
          if ("layout/item_new_live_list_0".equals(tag)) {
            return new ItemNewLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPJCOUNTYTOP: {
          if ("layout/item_pj_county_top_0".equals(tag)) {
            return new ItemPjCountyTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pj_county_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPJFOODLIST: {
          if ("layout/item_pj_food_list_0".equals(tag)) {
            return new ItemPjFoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pj_food_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPJHORIZONTALRECYCLER: {
          if ("layout/item_pj_horizontal_recycler_0".equals(tag)) {
            return new ItemPjHorizontalRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pj_horizontal_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPJLOCALSPECIALLIST: {
          if ("layout/item_pj_local_special_list_0".equals(tag)) {
            return new ItemPjLocalSpecialListBindingImpl(component, view);
          }
          // Last case in this switch, number 50. Every case returns or throws, so control reaches
          // the call below only for numbers 51 to 71.
          throw new IllegalArgumentException("The tag for item_pj_local_special_list is invalid. Received: " + tag);
        }
      }
      // Layouts past the first fifty are resolved in a second method
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when the lookup gave 0, so null here means the layout id is unknown to this
    // mapper, never that a tag was bad.
    return null;
  }

  /**
   * Second half of the dispatch. It takes the already-translated local number and the tag read by
   * getDataBinder, so it must not be given a raw R.layout id. Its cases cover 51 to 71, in the
   * same alphabetical order as the constants.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
        // Its only caller reaches it only with numbers the first switch did not handle, which are
        // 51 to 71.
        switch(localizedLayoutId) {
          // Example: local number 51 with the tag "layout/item_pj_scenic_list_0" returns a new
          // ItemPjScenicListBindingImpl. Any other tag with 51 throws IllegalArgumentException
          // naming item_pj_scenic_list.
          case  LAYOUT_ITEMPJSCENICLIST: {
            if ("layout/item_pj_scenic_list_0".equals(tag)) {
              return new ItemPjScenicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_pj_scenic_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPJTRAVELTIPS: {
            if ("layout/item_pj_travel_tips_0".equals(tag)) {
              return new ItemPjTravelTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_pj_travel_tips is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPJTRAVELTIPSLIST: {
            if ("layout/item_pj_travel_tips_list_0".equals(tag)) {
              return new ItemPjTravelTipsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_pj_travel_tips_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYROUTELIST: {
            if ("layout/item_play_route_list_0".equals(tag)) {
              return new ItemPlayRouteListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_play_route_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDFOODLIST: {
            if ("layout/item_recommend_food_list_0".equals(tag)) {
              return new ItemRecommendFoodListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_food_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDHOTELLIST: {
            if ("layout/item_recommend_hotel_list_0".equals(tag)) {
              return new ItemRecommendHotelListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_hotel_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDLISTDAY: {
            if ("layout/item_recommend_list_day_0".equals(tag)) {
              return new ItemRecommendListDayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_list_day is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECOMMENDLISTSCENIC: {
            if ("layout/item_recommend_list_scenic_0".equals(tag)) {
              return new ItemRecommendListScenicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recommend_list_scenic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSHORTVIDEOLIST: {
            if ("layout/item_short_video_list_0".equals(tag)) {
              return new ItemShortVideoListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_short_video_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRAVELROUTEFILTER: {
            if ("layout/item_travel_route_filter_0".equals(tag)) {
              return new ItemTravelRouteFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_travel_route_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRAVELVRLIST: {
            if ("layout/item_travel_vr_list_0".equals(tag)) {
              return new ItemTravelVrListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_travel_vr_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRAVELAGENCYDETAILRECOMMEND: {
            if ("layout/item_travelagency_detail_recommend_0".equals(tag)) {
              return new ItemTravelagencyDetailRecommendBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_travelagency_detail_recommend is invalid. Received: " + tag);
          }
          // Cases here keep the shape of the first switch: one exact tag, one binding class, and
          // otherwise IllegalArgumentException carrying the received tag.
          case  LAYOUT_NEWCHENGDULIVELISTACTIVITY: {
            if ("layout/new_cheng_du_live_list_activity_0".equals(tag)) {
              return new NewChengDuLiveListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for new_cheng_du_live_list_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWFOODLISTACTIVITY: {
            if ("layout/new_food_list_activity_0".equals(tag)) {
              return new NewFoodListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for new_food_list_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWLEISURELISTACTIVITY: {
            if ("layout/new_lei_sure_list_activity_0".equals(tag)) {
              return new NewLeiSureListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for new_lei_sure_list_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PUJIANGDETAILACTIVITY: {
            if ("layout/pu_jiang_detail_activity_0".equals(tag)) {
              return new PuJiangDetailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pu_jiang_detail_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_ROUTEDETAILACTIVITYACTIVITY: {
            if ("layout/route_detail_activity_activity_0".equals(tag)) {
              return new RouteDetailActivityActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for route_detail_activity_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_ROUTELISTACTIVITY: {
            if ("layout/route_list_activity_0".equals(tag)) {
              return new RouteListActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for route_list_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_TOURISMITEMLAYOUT: {
            if ("layout/tourism_item_layout_0".equals(tag)) {
              return new TourismItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tourism_item_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_TOURISTNEWSITEMLAYOUT: {
            if ("layout/touristnews_item_layout_0".equals(tag)) {
              return new TouristnewsItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for touristnews_item_layout is invalid. Received: " + tag);
          }
          // Case 71, the highest local number, closes the range. A layout numbered 72 would need a
          // case here or in the first switch.
          case  LAYOUT_TRAVELDETAILACTIVITY: {
            if ("layout/travel_detail_activity_0".equals(tag)) {
              return new TravelDetailActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for travel_detail_activity is invalid. Received: " + tag);
          }
        }
    // Reached only for a number that has no case in either switch. Every value now stored in
    // INTERNAL_LAYOUT_ID_LOOKUP has a case, so each call from getDataBinder returns or throws
    // before this line. A new constant added to the lookup without a case would arrive here and
    // produce null rather than an exception.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views. It validates input the same way as
   * the single-view method but takes the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, giving 0 for a layout id this mapper does not
    // own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected
      // here.
      final Object tag = views[0].getTag();
      // As in the single-view method, an owned layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every owned layout that passes the tag check continues to the
      // final return. None of the 71 layouts is built through this method.
      switch(localizedLayoutId) {
      }
    }
    // Returned for null or empty input, for unknown layout ids, and for owned layouts whose first
    // view carries a tag.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into its R.layout id. For example
   * "layout/base_title_bar_0" returns R.layout.base_title_bar. The same name without the "_0"
   * suffix, like any other unknown string, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, the same answer an unknown tag
    // gets.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its class initialization. The map of 71 tags
    // is therefore built on the first call here, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a numeric binding id: 4 gives "vm" and 0 gives "_all". Ids below 0 or
   * above 23 have no entry and give null, because SparseArray.get returns null for a missing key.
   * That null reaches the caller with no fallback name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is initialized on its first use, which happens here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of four other modules, one from the androidx base adapters library and
   * three from melnoto.ui packages. Those mappers cover layouts and binding ids defined in those
   * modules, which this class's own tables do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call builds a new list and new mapper instances, with nothing cached. The list's
    // initial capacity matches the four entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new melnoto.ui.module_core.DataBinderMapperImpl());
    result.add(new melnoto.ui.module_special_offer.DataBinderMapperImpl());
    result.add(new melnoto.ui.userprivate.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList; changing it does not touch any state of this class.
    return result;
  }

  /**
   * Number-to-name table for binding variable ids. Keys run from 0 to 23 with no gaps, 24 entries
   * in all.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray stores its int keys without boxing. The table is static and only read once the
     * block below has filled it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 holds "_all", the reserved first entry in data binding's numeric id scheme.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "data");
      sKeys.put(4, "vm");
      sKeys.put(5, "title");
      // Several names appear in both snake_case and camelCase with different ids, such as 6
      // "second_secnic_list" and 8 "secondSecnicList", so each spelling resolves separately. Names
      // are matched as exact strings, so their spellings, odd ones included, must stay as they
      // are.
      sKeys.put(6, "second_secnic_list");
      sKeys.put(7, "date_ym");
      sKeys.put(8, "secondSecnicList");
      sKeys.put(9, "scenic_list");
      sKeys.put(10, "summry");
      sKeys.put(11, "dateDay");
      sKeys.put(12, "date_day");
      sKeys.put(13, "leftFilter");
      sKeys.put(14, "scenicList");
      sKeys.put(15, "rightFilter");
      sKeys.put(16, "own_money");
      sKeys.put(17, "dateYm");
      sKeys.put(18, "firstDay");
      sKeys.put(19, "ownMoney");
      sKeys.put(20, "endDay");
      sKeys.put(21, "detail");
      sKeys.put(22, "position");
      // Highest key, 23; convertBrIdToString returns null for any larger id.
      sKeys.put(23, "lineCount");
    }
  }

  /**
   * Tag-to-layout-id table behind getLayoutId. Each key is the same exact string that a switch
   * case compares a view's tag against, so a tag edited in one place must be edited in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap from tag strings to boxed Integer layout ids, holding 71 entries, one per layout
     * constant, and no entry for null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Entries follow the alphabetical order of the constants. That order helps only readers,
      // since HashMap lookups do not depend on insertion order.
      sKeys.put("layout/activity_business_card_list_0", R.layout.activity_business_card_list);
      sKeys.put("layout/activity_market_supervision_0", R.layout.activity_market_supervision);
      sKeys.put("layout/activity_new_web_0", R.layout.activity_new_web);
      sKeys.put("layout/activity_new_webview_0", R.layout.activity_new_webview);
      sKeys.put("layout/activity_recommend_setting_0", R.layout.activity_recommend_setting);
      sKeys.put("layout/activity_recommend_travel_list_0", R.layout.activity_recommend_travel_list);
      sKeys.put("layout/base_title_bar_0", R.layout.base_title_bar);
      sKeys.put("layout/chong_zhou_county_detail_activity_0", R.layout.chong_zhou_county_detail_activity);
      sKeys.put("layout/county_detail_activity_0", R.layout.county_detail_activity);
      sKeys.put("layout/dialog_onkey_rescue_0", R.layout.dialog_onkey_rescue);
      sKeys.put("layout/dialog_recommend_calendar_0", R.layout.dialog_recommend_calendar);
      sKeys.put("layout/dialog_web_video_play_0", R.layout.dialog_web_video_play);
      sKeys.put("layout/find_travel_agency_activity_0", R.layout.find_travel_agency_activity);
      sKeys.put("layout/fragment_recommend_setting_0", R.layout.fragment_recommend_setting);
      sKeys.put("layout/include_search_top_0", R.layout.include_search_top);
      sKeys.put("layout/item_business_card_list_0", R.layout.item_business_card_list);
      sKeys.put("layout/item_county_culture_dynamic_0", R.layout.item_county_culture_dynamic);
      sKeys.put("layout/item_county_culture_travel_dynamic_0", R.layout.item_county_culture_travel_dynamic);
      sKeys.put("layout/item_county_hot_card_0", R.layout.item_county_hot_card);
      sKeys.put("layout/item_county_relax_play_0", R.layout.item_county_relax_play);
      sKeys.put("layout/item_county_special_card_0", R.layout.item_county_special_card);
      sKeys.put("layout/item_county_top_0", R.layout.item_county_top);
      sKeys.put("layout/item_county_top_scenic_0", R.layout.item_county_top_scenic);
      sKeys.put("layout/item_county_travel_strategy_0", R.layout.item_county_travel_strategy);
      sKeys.put("layout/item_county_travel_strategy_child_0", R.layout.item_county_travel_strategy_child);
      sKeys.put("layout/item_county_video_info_0", R.layout.item_county_video_info);
      sKeys.put("layout/item_culture_service_list_0", R.layout.item_culture_service_list);
      sKeys.put("layout/item_cz_activity_news_0", R.layout.item_cz_activity_news);
      sKeys.put("layout/item_cz_activity_news_list_0", R.layout.item_cz_activity_news_list);
      sKeys.put("layout/item_cz_county_top_0", R.layout.item_cz_county_top);
      sKeys.put("layout/item_cz_local_special_0", R.layout.item_cz_local_special);
      sKeys.put("layout/item_cz_recommend_scenic_list_0", R.layout.item_cz_recommend_scenic_list);
      sKeys.put("layout/item_cz_recommend_tag_0", R.layout.item_cz_recommend_tag);
      sKeys.put("layout/item_cz_recommendation_0", R.layout.item_cz_recommendation);
      sKeys.put("layout/item_cz_red_card_list_0", R.layout.item_cz_red_card_list);
      sKeys.put("layout/item_cz_scenic_list_0", R.layout.item_cz_scenic_list);
      sKeys.put("layout/item_cz_top_scenic_back_0", R.layout.item_cz_top_scenic_back);
      sKeys.put("layout/item_cz_travel_guide_0", R.layout.item_cz_travel_guide);
      sKeys.put("layout/item_cz_travel_route_list_0", R.layout.item_cz_travel_route_list);
      sKeys.put("layout/item_find_travel_agency_0", R.layout.item_find_travel_agency);
      sKeys.put("layout/item_index_county_0", R.layout.item_index_county);
      sKeys.put("layout/item_index_countys_0", R.layout.item_index_countys);
      sKeys.put("layout/item_market_supervision_0", R.layout.item_market_supervision);
      sKeys.put("layout/item_new_food_list_0", R.layout.item_new_food_list);
      sKeys.put("layout/item_new_leisure_list_0", R.layout.item_new_leisure_list);
      sKeys.put("layout/item_new_live_list_0", R.layout.item_new_live_list);
      sKeys.put("layout/item_pj_county_top_0", R.layout.item_pj_county_top);
      sKeys.put("layout/item_pj_food_list_0", R.layout.item_pj_food_list);
      sKeys.put("layout/item_pj_horizontal_recycler_0", R.layout.item_pj_horizontal_recycler);
      sKeys.put("layout/item_pj_local_special_list_0", R.layout.item_pj_local_special_list);
      sKeys.put("layout/item_pj_scenic_list_0", R.layout.item_pj_scenic_list);
      sKeys.put("layout/item_pj_travel_tips_0", R.layout.item_pj_travel_tips);
      sKeys.put("layout/item_pj_travel_tips_list_0", R.layout.item_pj_travel_tips_list);
      sKeys.put("layout/item_play_route_list_0", R.layout.item_play_route_list);
      sKeys.put("layout/item_recommend_food_list_0", R.layout.item_recommend_food_list);
      sKeys.put("layout/item_recommend_hotel_list_0", R.layout.item_recommend_hotel_list);
      sKeys.put("layout/item_recommend_list_day_0", R.layout.item_recommend_list_day);
      sKeys.put("layout/item_recommend_list_scenic_0", R.layout.item_recommend_list_scenic);
      sKeys.put("layout/item_short_video_list_0", R.layout.item_short_video_list);
      sKeys.put("layout/item_travel_route_filter_0", R.layout.item_travel_route_filter);
      sKeys.put("layout/item_travel_vr_list_0", R.layout.item_travel_vr_list);
      sKeys.put("layout/item_travelagency_detail_recommend_0", R.layout.item_travelagency_detail_recommend);
      sKeys.put("layout/new_cheng_du_live_list_activity_0", R.layout.new_cheng_du_live_list_activity);
      sKeys.put("layout/new_food_list_activity_0", R.layout.new_food_list_activity);
      sKeys.put("layout/new_lei_sure_list_activity_0", R.layout.new_lei_sure_list_activity);
      sKeys.put("layout/pu_jiang_detail_activity_0", R.layout.pu_jiang_detail_activity);
      sKeys.put("layout/route_detail_activity_activity_0", R.layout.route_detail_activity_activity);
      sKeys.put("layout/route_list_activity_0", R.layout.route_list_activity);
      sKeys.put("layout/tourism_item_layout_0", R.layout.tourism_item_layout);
      sKeys.put("layout/touristnews_item_layout_0", R.layout.touristnews_item_layout);
      // Last of the 71 entries. A layout whose tag is missing here still builds through
      // getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/travel_detail_activity_0", R.layout.travel_detail_activity);
    }
  }
}
