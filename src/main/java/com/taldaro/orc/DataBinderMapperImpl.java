/*
 * Turns an inflated layout root into the data-binding class made for it, for this module's
 * layouts. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * private key. A switch on that key picks the layout, and the root view's tag string then picks
 * the resource variant, so one layout can yield a different binding class on sw600dp devices.
 * getLayoutId goes the other way, from a tag to a resource id, through the separate
 * InnerLayoutIdLookup table. The two tables, both switches and the tag strings have to agree for a
 * layout to resolve both ways.
 */
package com.taldaro.orc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.databinding.ActivityAlarmBindingImpl;
import com.taldaro.orc.databinding.ActivityCsBindingImpl;
import com.taldaro.orc.databinding.AppBarMergeBinding;
import com.taldaro.orc.databinding.AttendanceCalendarBinding;
import com.taldaro.orc.databinding.BookshelfCoordinatorBinding;
import com.taldaro.orc.databinding.BookshelfDrawerBinding;
import com.taldaro.orc.databinding.BookshelfHeadPlainBindingImpl;
import com.taldaro.orc.databinding.BookshelfLayoutBindingImpl;
import com.taldaro.orc.databinding.CertificateDialogBindingImpl;
import com.taldaro.orc.databinding.CsContentBindingImpl;
import com.taldaro.orc.databinding.DeleteAccountBindingImpl;
import com.taldaro.orc.databinding.DeviceManagementBindingImpl;
import com.taldaro.orc.databinding.FormFieldsBinding;
import com.taldaro.orc.databinding.MdrStageBinding;
import com.taldaro.orc.databinding.MedalLevelAltBinding;
import com.taldaro.orc.databinding.NavigationDrawerBindingImpl;
import com.taldaro.orc.databinding.NavigationFooterBindingImpl;
import com.taldaro.orc.databinding.PlaylistAlbumItemBindingImpl;
import com.taldaro.orc.databinding.PlaylistBinding;
import com.taldaro.orc.databinding.PlaylistSelectCategoryBindingImpl;
import com.taldaro.orc.databinding.PlaylistSelectFilterContentBindingImpl;
import com.taldaro.orc.databinding.PlaylistSelectFilterPopupBindingImpl;
import com.taldaro.orc.databinding.PlaylistSelectFilterSheetBindingImpl;
import com.taldaro.orc.databinding.PlaylistTrackItemBindingImpl;
import com.taldaro.orc.databinding.RedeemBindingImpl;
import com.taldaro.orc.databinding.RedeemCardBindingImpl;
import com.taldaro.orc.databinding.RedeemSuccessBinding2;
import com.taldaro.orc.databinding.StageLevelPopupBinding2;
import com.taldaro.orc.databinding.ThumbnailItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the app module: builds the binding class of each app layout from its inflated root,
 * whose tag ("layout/<name>_0") names the layout. Other modules' layouts are left to their mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private keys for the switches in getDataBinder. Each value only has to be positive and
   * distinct from the others. 0 is reserved because SparseIntArray.get returns 0 for an id it does
   * not hold. The values are not indexes, so 71 or 80 can sit beside 1 to 28, and their order here
   * does not matter.
   */
  private static final int LAYOUT_ACTIVITYALARM = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCE = 2;

  /**
   * activity_bookshelf has two tagged variants, plain and sw600dp, and both share this one key.
   * The tag, not the key, decides which binding class is built.
   */
  private static final int LAYOUT_ACTIVITYBOOKSHELF = 3;

  private static final int LAYOUT_ACTIVITYCS = 4;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYLEAVEUSER = 6;

  private static final int LAYOUT_ACTIVITYPLAYLIST = 7;

  /**
   * activity_redeem is bound by RedeemCardBindingImpl. The binding class names do not follow the
   * layout names, so check the switch rather than the name when tracing a layout to its class.
   */
  private static final int LAYOUT_ACTIVITYREDEEM = 8;

  /**
   * activity_redeem_success is bound by RedeemBindingImpl, not by a class named after this layout.
   */
  private static final int LAYOUT_ACTIVITYREDEEMSUCCESS = 9;

  /**
   * alarm_event_item is bound by ThumbnailItemBinding.
   */
  private static final int LAYOUT_ALARMEVENTITEM = 10;

  /**
   * app_bar's binding is built from a View array, so both overloads hand it an array of roots
   * rather than a single view.
   */
  private static final int LAYOUT_APPBAR = 11;

  /**
   * bookshelf_head also has plain and sw600dp variants under this one key, each with its own
   * binding class.
   */
  private static final int LAYOUT_BOOKSHELFHEAD = 12;

  private static final int LAYOUT_BOOKSHELFLAYOUT = 13;

  /**
   * bookshelf_navigation's plain variant gets a footer binding and its sw600dp variant gets a
   * drawer binding, both under this key.
   */
  private static final int LAYOUT_BOOKSHELFNAVIGATION = 14;

  private static final int LAYOUT_CSCONTENT = 15;

  private static final int LAYOUT_DIALOGCERTIFICATE = 16;

  private static final int LAYOUT_DIALOGSTAGECHOOSE = 17;

  private static final int LAYOUT_MDLSTAGELEVELPOPUP = 18;

  private static final int LAYOUT_MYMEDALITEM = 19;

  private static final int LAYOUT_PLAYLISTALBUMITEM = 20;

  private static final int LAYOUT_PLAYLISTSELECTCATEGORY = 21;

  private static final int LAYOUT_PLAYLISTTRACKITEM = 22;

  /**
   * redeem_success_content and reg_information below also take an array of roots, like app_bar.
   */
  private static final int LAYOUT_REDEEMSUCCESSCONTENT = 23;

  private static final int LAYOUT_REGINFORMATION = 24;

  private static final int LAYOUT_ACTIVITYASSIGNMENTS = 25;

  private static final int LAYOUT_ACTIVITYASSIGNMENTDETAIL = 26;

  private static final int LAYOUT_ASSIGNMENTCARDITEM = 27;

  // The vocabulary list (com.fenvalio.words.WordActivity) and its included selector.
  private static final int LAYOUT_ACTIVITYWORDS = 71;

  private static final int LAYOUT_WORDSSELECTOR = 72;
  /**
   * This key is numbered 28 even though it sits after the words keys. Only its value matters to
   * the switch.
   */
  private static final int LAYOUT_ACTIVITYMDLSTAGECHOOSE = 28;

  // The choose-books screen's filter: the phone sheet, the tablet popup and their shared content.
  private static final int LAYOUT_PLAYLISTSELECTFILTERCONTENT = 80;

  /**
   * The popup and sheet variants each get their own key and their own binding class. Only the
   * content layout takes a View array.
   */
  private static final int LAYOUT_PLAYLISTSELECTFILTERPOPUP = 81;

  private static final int LAYOUT_PLAYLISTSELECTFILTERSHEET = 82;

  // The shelf's arrange menu rows (com.fenvalio.bookshelf.view.SortOptionAdapter).
  private static final int LAYOUT_MENUHEADERITEM = 73;

  /**
   * Like the header row, this row has a case only in the single-view getDataBinder.
   */
  private static final int LAYOUT_MENUOPTIONITEM = 74;

  /**
   * Maps R.layout ids, which are large generated numbers, to the small keys above so the switches
   * can use compact constants. The constructor argument is only an initial capacity, and the array
   * grows as the static block adds its entries. If a layout is missing from here, both
   * getDataBinder overloads return null for it, even if a case for it exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once when the class loads, before any getDataBinder call can run. Each layout id
    // appears once. The sw600dp variants share their plain layout's resource id, so they need no
    // entry of their own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_bookshelf, LAYOUT_ACTIVITYBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_cs, LAYOUT_ACTIVITYCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_device_management, LAYOUT_ACTIVITYDEVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_leave_user, LAYOUT_ACTIVITYLEAVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_playlist, LAYOUT_ACTIVITYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_redeem, LAYOUT_ACTIVITYREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_redeem_success, LAYOUT_ACTIVITYREDEEMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.alarm_event_item, LAYOUT_ALARMEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.app_bar, LAYOUT_APPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.bookshelf_head, LAYOUT_BOOKSHELFHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.bookshelf_layout, LAYOUT_BOOKSHELFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.bookshelf_navigation, LAYOUT_BOOKSHELFNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.cs_content, LAYOUT_CSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.dialog_certificate, LAYOUT_DIALOGCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.dialog_stage_choose, LAYOUT_DIALOGSTAGECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.mdl_stage_level_popup, LAYOUT_MDLSTAGELEVELPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.my_medal_item, LAYOUT_MYMEDALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.playlist_album_item, LAYOUT_PLAYLISTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.playlist_select_category, LAYOUT_PLAYLISTSELECTCATEGORY);
    // The filter keys are numbered 80 to 82 but are put here in layout-name order. The order of
    // the puts has no effect on lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.playlist_select_filter_content, LAYOUT_PLAYLISTSELECTFILTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.playlist_select_filter_popup, LAYOUT_PLAYLISTSELECTFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.playlist_select_filter_sheet, LAYOUT_PLAYLISTSELECTFILTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.playlist_track_item, LAYOUT_PLAYLISTTRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.redeem_success_content, LAYOUT_REDEEMSUCCESSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.reg_information, LAYOUT_REGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_assignments, LAYOUT_ACTIVITYASSIGNMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_assignment_detail, LAYOUT_ACTIVITYASSIGNMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.assignment_card_item, LAYOUT_ASSIGNMENTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_words, LAYOUT_ACTIVITYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.words_selector, LAYOUT_WORDSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.activity_mdl_stage_choose, LAYOUT_ACTIVITYMDLSTAGECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.menu_header_item, LAYOUT_MENUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.menu_option_item, LAYOUT_MENUOPTIONITEM);
  }

  /**
   * Called with the root of a freshly inflated layout. The lookup turns layoutId into a private
   * key. A key of 0 means the layout is not this module's, and the method returns null without
   * reading the view. Otherwise the root's tag must equal one of the literal strings in that key's
   * case, and the matching constructor is called. Example: R.layout.bookshelf_navigation gives key
   * 14. A tag of "layout-sw600dp/bookshelf_navigation_0" fails the first test and returns
   * NavigationDrawerBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing id yields 0, the default of SparseIntArray.get, and the test below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the key is found, so roots of other modules' layouts never need
      // to carry one.
      final Object tag = view.getTag();
      if (tag == null) {
        // Without a tag there is no way to tell which variant was inflated, so the method throws
        // instead of guessing.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYALARM: {
          // Calling equals on the literal gives false for a tag that is not a String, instead of
          // throwing. Any other tag type therefore ends in the IllegalArgumentException below.
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYATTENDANCE: {
          if ("layout/activity_attendance_0".equals(tag)) {
            return new AttendanceCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYBOOKSHELF: {
          // Android picks the variant when inflating, for example the sw600dp file on a device
          // whose smallest width is at least 600dp. The root's tag records that choice, and each
          // variant is built with its own binding class.
          if ("layout/activity_bookshelf_0".equals(tag)) {
            return new BookshelfCoordinatorBinding(bindingComponent, view);
          }
          if ("layout-sw600dp/activity_bookshelf_0".equals(tag)) {
            return new BookshelfDrawerBinding(bindingComponent, view);
          }
          // Reached for any tag other than the two variants, such as the tag of a different
          // layout's root passed with this layoutId.
          throw new IllegalArgumentException("The tag for activity_bookshelf is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCS: {
          if ("layout/activity_cs_0".equals(tag)) {
            return new ActivityCsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cs is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDEVICEMANAGEMENT: {
          if ("layout/activity_device_management_0".equals(tag)) {
            return new DeviceManagementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_management is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLEAVEUSER: {
          if ("layout/activity_leave_user_0".equals(tag)) {
            return new DeleteAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_leave_user is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_playlist_0".equals(tag)) {
            return new PlaylistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREDEEM: {
          if ("layout/activity_redeem_0".equals(tag)) {
            return new RedeemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREDEEMSUCCESS: {
          if ("layout/activity_redeem_success_0".equals(tag)) {
            return new RedeemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem_success is invalid. Received: " + tag);
        }
        case LAYOUT_ALARMEVENTITEM: {
          if ("layout/alarm_event_item_0".equals(tag)) {
            return new ThumbnailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alarm_event_item is invalid. Received: " + tag);
        }
        case LAYOUT_APPBAR: {
          if ("layout/app_bar_0".equals(tag)) {
            // This binding takes an array of roots, so the single root is wrapped in a one-element
            // array. The other array-taking cases in this switch do the same.
            return new AppBarMergeBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        case LAYOUT_BOOKSHELFHEAD: {
          if ("layout/bookshelf_head_0".equals(tag)) {
            return new BookshelfHeadPlainBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/bookshelf_head_0".equals(tag)) {
            // The sw600dp head is bound by a separate toolbar binding class, while the plain head
            // gets BookshelfHeadPlainBindingImpl.
            return new com.taldaro.orc.databinding.BookshelfHeadToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_head is invalid. Received: " + tag);
        }
        case LAYOUT_BOOKSHELFLAYOUT: {
          if ("layout/bookshelf_layout_0".equals(tag)) {
            return new BookshelfLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_layout is invalid. Received: " + tag);
        }
        case LAYOUT_BOOKSHELFNAVIGATION: {
          if ("layout/bookshelf_navigation_0".equals(tag)) {
            return new NavigationFooterBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/bookshelf_navigation_0".equals(tag)) {
            return new NavigationDrawerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_navigation is invalid. Received: " + tag);
        }
        case LAYOUT_CSCONTENT: {
          if ("layout/cs_content_0".equals(tag)) {
            return new CsContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cs_content is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCERTIFICATE: {
          if ("layout/dialog_certificate_0".equals(tag)) {
            return new CertificateDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_certificate is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSTAGECHOOSE: {
          if ("layout/dialog_stage_choose_0".equals(tag)) {
            return new MdrStageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stage_choose is invalid. Received: " + tag);
        }
        case LAYOUT_MDLSTAGELEVELPOPUP: {
          if ("layout/mdl_stage_level_popup_0".equals(tag)) {
            return new StageLevelPopupBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mdl_stage_level_popup is invalid. Received: " + tag);
        }
        case LAYOUT_MYMEDALITEM: {
          if ("layout/my_medal_item_0".equals(tag)) {
            return new MedalLevelAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_medal_item is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTALBUMITEM: {
          if ("layout/playlist_album_item_0".equals(tag)) {
            return new PlaylistAlbumItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playlist_album_item is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTCATEGORY: {
          if ("layout/playlist_select_category_0".equals(tag)) {
            return new PlaylistSelectCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playlist_select_category is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTFILTERCONTENT: {
          if ("layout/playlist_select_filter_content_0".equals(tag)) {
            // Only the shared content layout is wrapped into an array here. The popup and sheet
            // bindings below take the view directly.
            return new PlaylistSelectFilterContentBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for playlist_select_filter_content is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTFILTERPOPUP: {
          if ("layout/playlist_select_filter_popup_0".equals(tag)) {
            return new PlaylistSelectFilterPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playlist_select_filter_popup is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTFILTERSHEET: {
          if ("layout/playlist_select_filter_sheet_0".equals(tag)) {
            return new PlaylistSelectFilterSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playlist_select_filter_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTTRACKITEM: {
          if ("layout/playlist_track_item_0".equals(tag)) {
            return new PlaylistTrackItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for playlist_track_item is invalid. Received: " + tag);
        }
        case LAYOUT_REDEEMSUCCESSCONTENT: {
          if ("layout/redeem_success_content_0".equals(tag)) {
            return new RedeemSuccessBinding2(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for redeem_success_content is invalid. Received: " + tag);
        }
        case LAYOUT_REGINFORMATION: {
          if ("layout/reg_information_0".equals(tag)) {
            return new FormFieldsBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for reg_information is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYASSIGNMENTS: {
          if ("layout/activity_assignments_0".equals(tag)) {
            // The assignment, words, stage-choose and menu keys from here down have cases only in
            // this single-view overload.
            return new com.taldaro.orc.databinding.AssignmentsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assignments is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYASSIGNMENTDETAIL: {
          if ("layout/activity_assignment_detail_0".equals(tag)) {
            return new com.taldaro.orc.databinding.AssignmentDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_assignment_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ASSIGNMENTCARDITEM: {
          if ("layout/assignment_card_item_0".equals(tag)) {
            return new com.taldaro.orc.databinding.AssignmentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for assignment_card_item is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWORDS: {
          if ("layout/activity_words_0".equals(tag)) {
            return new com.taldaro.orc.databinding.WordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_words is invalid. Received: " + tag);
        }
        case LAYOUT_WORDSSELECTOR: {
          if ("layout/words_selector_0".equals(tag)) {
            return new com.taldaro.orc.databinding.WordButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for words_selector is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMDLSTAGECHOOSE: {
          if ("layout/activity_mdl_stage_choose_0".equals(tag)) {
            return new com.taldaro.orc.databinding.MdlStageChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mdl_stage_choose is invalid. Received: " + tag);
        }
        case LAYOUT_MENUHEADERITEM: {
          if ("layout/menu_header_item_0".equals(tag)) {
            return new com.taldaro.orc.databinding.MenuHeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_header_item is invalid. Received: " + tag);
        }
        case LAYOUT_MENUOPTIONITEM: {
          if ("layout/menu_option_item_0".equals(tag)) {
            return new com.taldaro.orc.databinding.MenuOptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_option_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the key is 0, which means the layout is not in this module's table, so the
    // caller gets no binding.
    return null;
  }

  /**
   * Used when a layout inflates into several sibling roots, as with a merge root. Only views[0]'s
   * tag selects the variant. Bindings that take one view get views[0] and ignore the rest of the
   * array. The four array-taking bindings receive the whole array. This switch covers fewer keys
   * than the single-view overload: for the assignment, words, stage-choose and menu keys no case
   * matches and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no root to read a tag from, so it returns null before the lookup. A null
    // array is handled the same way.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first root's tag is checked. The tags of the other roots are not read here.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYALARM: {
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYATTENDANCE: {
          if ("layout/activity_attendance_0".equals(tag)) {
            return new AttendanceCalendarBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYBOOKSHELF: {
          // This is the same tag-to-class choice as in the single-view overload. When a variant is
          // added, both switches need the new test.
          if ("layout/activity_bookshelf_0".equals(tag)) {
            return new BookshelfCoordinatorBinding(bindingComponent, views[0]);
          }
          if ("layout-sw600dp/activity_bookshelf_0".equals(tag)) {
            return new BookshelfDrawerBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_bookshelf is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCS: {
          if ("layout/activity_cs_0".equals(tag)) {
            return new ActivityCsBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_cs is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDEVICEMANAGEMENT: {
          if ("layout/activity_device_management_0".equals(tag)) {
            return new DeviceManagementBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_device_management is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLEAVEUSER: {
          if ("layout/activity_leave_user_0".equals(tag)) {
            return new DeleteAccountBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_leave_user is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPLAYLIST: {
          if ("layout/activity_playlist_0".equals(tag)) {
            return new PlaylistBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_playlist is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREDEEM: {
          if ("layout/activity_redeem_0".equals(tag)) {
            return new RedeemCardBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREDEEMSUCCESS: {
          if ("layout/activity_redeem_success_0".equals(tag)) {
            return new RedeemBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for activity_redeem_success is invalid. Received: " + tag);
        }
        case LAYOUT_ALARMEVENTITEM: {
          if ("layout/alarm_event_item_0".equals(tag)) {
            return new ThumbnailItemBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for alarm_event_item is invalid. Received: " + tag);
        }
        case LAYOUT_APPBAR: {
          if ("layout/app_bar_0".equals(tag)) {
            // The whole array is passed, so every sibling root reaches the binding, not just the
            // tagged first one.
            return new AppBarMergeBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
        }
        case LAYOUT_BOOKSHELFHEAD: {
          if ("layout/bookshelf_head_0".equals(tag)) {
            return new BookshelfHeadPlainBindingImpl(bindingComponent, views[0]);
          }
          if ("layout-sw600dp/bookshelf_head_0".equals(tag)) {
            return new com.taldaro.orc.databinding.BookshelfHeadToolbarBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for bookshelf_head is invalid. Received: " + tag);
        }
        case LAYOUT_BOOKSHELFLAYOUT: {
          if ("layout/bookshelf_layout_0".equals(tag)) {
            return new BookshelfLayoutBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for bookshelf_layout is invalid. Received: " + tag);
        }
        case LAYOUT_BOOKSHELFNAVIGATION: {
          if ("layout/bookshelf_navigation_0".equals(tag)) {
            return new NavigationFooterBindingImpl(bindingComponent, views[0]);
          }
          if ("layout-sw600dp/bookshelf_navigation_0".equals(tag)) {
            return new NavigationDrawerBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for bookshelf_navigation is invalid. Received: " + tag);
        }
        case LAYOUT_CSCONTENT: {
          if ("layout/cs_content_0".equals(tag)) {
            return new CsContentBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for cs_content is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCERTIFICATE: {
          if ("layout/dialog_certificate_0".equals(tag)) {
            return new CertificateDialogBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for dialog_certificate is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGSTAGECHOOSE: {
          if ("layout/dialog_stage_choose_0".equals(tag)) {
            return new MdrStageBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for dialog_stage_choose is invalid. Received: " + tag);
        }
        case LAYOUT_MDLSTAGELEVELPOPUP: {
          if ("layout/mdl_stage_level_popup_0".equals(tag)) {
            return new StageLevelPopupBinding2(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for mdl_stage_level_popup is invalid. Received: " + tag);
        }
        case LAYOUT_MYMEDALITEM: {
          if ("layout/my_medal_item_0".equals(tag)) {
            return new MedalLevelAltBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for my_medal_item is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTALBUMITEM: {
          if ("layout/playlist_album_item_0".equals(tag)) {
            return new PlaylistAlbumItemBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for playlist_album_item is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTCATEGORY: {
          if ("layout/playlist_select_category_0".equals(tag)) {
            return new PlaylistSelectCategoryBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for playlist_select_category is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTFILTERCONTENT: {
          if ("layout/playlist_select_filter_content_0".equals(tag)) {
            // Unlike the single-view overload, this passes the caller's array as is rather than
            // building a one-element array.
            return new PlaylistSelectFilterContentBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for playlist_select_filter_content is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTFILTERPOPUP: {
          if ("layout/playlist_select_filter_popup_0".equals(tag)) {
            return new PlaylistSelectFilterPopupBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for playlist_select_filter_popup is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTSELECTFILTERSHEET: {
          if ("layout/playlist_select_filter_sheet_0".equals(tag)) {
            return new PlaylistSelectFilterSheetBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for playlist_select_filter_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_PLAYLISTTRACKITEM: {
          if ("layout/playlist_track_item_0".equals(tag)) {
            return new PlaylistTrackItemBindingImpl(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for playlist_track_item is invalid. Received: " + tag);
        }
        case LAYOUT_REDEEMSUCCESSCONTENT: {
          if ("layout/redeem_success_content_0".equals(tag)) {
            return new RedeemSuccessBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for redeem_success_content is invalid. Received: " + tag);
        }
        case LAYOUT_REGINFORMATION: {
          if ("layout/reg_information_0".equals(tag)) {
            return new FormFieldsBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for reg_information is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a key from outside this module, or for a key with no case in this switch.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, the reverse of the tag tests in
   * getDataBinder. A null or unknown tag gives 0, which no Android resource id uses. Example: both
   * "layout/bookshelf_head_0" and "layout-sw600dp/bookshelf_head_0" return
   * R.layout.bookshelf_head.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, so Java builds its table on this call and not
    // when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw a NullPointerException. That is why an unknown tag
    // is checked for null before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps only id 0 to the name "_all". Any other id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Returns the mappers to consult besides this one. The base adapters mapper is created here and
   * added, so the framework resolves its layouts and ids alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the tag table. Being a separate class, it is loaded only when getLayoutId
   * first touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder, and values are R.layout ids. The
     * sw600dp variants of activity_bookshelf, bookshelf_head and bookshelf_navigation map to the
     * same id as their plain forms. That gives 38 keys for 35 layouts. The constructor argument is
     * only an initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_alarm_0", com.taldaro.orc.R.layout.activity_alarm);
      sKeys.put("layout/activity_attendance_0", com.taldaro.orc.R.layout.activity_attendance);
      sKeys.put("layout/activity_bookshelf_0", com.taldaro.orc.R.layout.activity_bookshelf);
      // A second key for the same id as the line above. A HashMap allows repeated values, and each
      // variant's tag needs its own key for getLayoutId to resolve it.
      sKeys.put("layout-sw600dp/activity_bookshelf_0", com.taldaro.orc.R.layout.activity_bookshelf);
      sKeys.put("layout/activity_cs_0", com.taldaro.orc.R.layout.activity_cs);
      sKeys.put("layout/activity_device_management_0", com.taldaro.orc.R.layout.activity_device_management);
      sKeys.put("layout/activity_leave_user_0", com.taldaro.orc.R.layout.activity_leave_user);
      sKeys.put("layout/activity_playlist_0", com.taldaro.orc.R.layout.activity_playlist);
      sKeys.put("layout/activity_redeem_0", com.taldaro.orc.R.layout.activity_redeem);
      sKeys.put("layout/activity_redeem_success_0", com.taldaro.orc.R.layout.activity_redeem_success);
      sKeys.put("layout/alarm_event_item_0", com.taldaro.orc.R.layout.alarm_event_item);
      sKeys.put("layout/app_bar_0", com.taldaro.orc.R.layout.app_bar);
      sKeys.put("layout/bookshelf_head_0", com.taldaro.orc.R.layout.bookshelf_head);
      sKeys.put("layout-sw600dp/bookshelf_head_0", com.taldaro.orc.R.layout.bookshelf_head);
      sKeys.put("layout/bookshelf_layout_0", com.taldaro.orc.R.layout.bookshelf_layout);
      sKeys.put("layout/bookshelf_navigation_0", com.taldaro.orc.R.layout.bookshelf_navigation);
      sKeys.put("layout-sw600dp/bookshelf_navigation_0", com.taldaro.orc.R.layout.bookshelf_navigation);
      sKeys.put("layout/cs_content_0", com.taldaro.orc.R.layout.cs_content);
      sKeys.put("layout/dialog_certificate_0", com.taldaro.orc.R.layout.dialog_certificate);
      sKeys.put("layout/dialog_stage_choose_0", com.taldaro.orc.R.layout.dialog_stage_choose);
      sKeys.put("layout/mdl_stage_level_popup_0", com.taldaro.orc.R.layout.mdl_stage_level_popup);
      sKeys.put("layout/my_medal_item_0", com.taldaro.orc.R.layout.my_medal_item);
      sKeys.put("layout/playlist_album_item_0", com.taldaro.orc.R.layout.playlist_album_item);
      sKeys.put("layout/playlist_select_category_0", com.taldaro.orc.R.layout.playlist_select_category);
      sKeys.put("layout/playlist_select_filter_content_0", com.taldaro.orc.R.layout.playlist_select_filter_content);
      sKeys.put("layout/playlist_select_filter_popup_0", com.taldaro.orc.R.layout.playlist_select_filter_popup);
      sKeys.put("layout/playlist_select_filter_sheet_0", com.taldaro.orc.R.layout.playlist_select_filter_sheet);
      sKeys.put("layout/playlist_track_item_0", com.taldaro.orc.R.layout.playlist_track_item);
      sKeys.put("layout/redeem_success_content_0", com.taldaro.orc.R.layout.redeem_success_content);
      sKeys.put("layout/reg_information_0", com.taldaro.orc.R.layout.reg_information);
      sKeys.put("layout/activity_assignments_0", com.taldaro.orc.R.layout.activity_assignments);
      sKeys.put("layout/activity_assignment_detail_0", com.taldaro.orc.R.layout.activity_assignment_detail);
      sKeys.put("layout/assignment_card_item_0", com.taldaro.orc.R.layout.assignment_card_item);
      // Each key must match its tag string in getDataBinder character for character. Otherwise
      // getLayoutId would return an id whose tag test then fails there.
      sKeys.put("layout/activity_words_0", com.taldaro.orc.R.layout.activity_words);
      sKeys.put("layout/words_selector_0", com.taldaro.orc.R.layout.words_selector);
      sKeys.put("layout/activity_mdl_stage_choose_0", com.taldaro.orc.R.layout.activity_mdl_stage_choose);
      sKeys.put("layout/menu_header_item_0", com.taldaro.orc.R.layout.menu_header_item);
      sKeys.put("layout/menu_option_item_0", com.taldaro.orc.R.layout.menu_option_item);
    }
  }
}
