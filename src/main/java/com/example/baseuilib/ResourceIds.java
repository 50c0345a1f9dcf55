/*
 * Republishes view id values from the imported R.id class as public static final int fields, so
 * library code can refer to them through one class. The Keep annotation stops code shrinking from
 * removing that class. Five fields are blank finals filled in the static block when the class
 * initializes, and the rest are assigned at their declarations. Only coordinator carries an IdRes
 * annotation. Each field holds the id of the R.id entry with the same name.
 */
package com.example.baseuilib;

import com.calvira.salam.R;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;

/**
 * Resource IDs used by this library.
 */
@Keep
@SuppressWarnings("all")
public final class ResourceIds {

  static {
    // Assigning these blank finals above their declarations is legal, because Java restricts only
    // reading a static field before its declaration, not assigning it. Each must be assigned
    // exactly once here or the class does not compile. Static initializers run in textual order,
    // once, on the first use of ResourceIds, so this block runs before the field initializers
    // further down.
    uilib_edit_text = R.id.uilib_edit_text;
    uilib_emoji_icon = R.id.uilib_emoji_icon;
    uilib_send = R.id.uilib_send;
    uilib_tab = R.id.uilib_tab;

    view_pager = R.id.view_pager;

  }

  /**
   * Because this field is set in the static block rather than by an initializer, it is never a
   * compile-time constant: readers load it at run time, and it cannot serve as a switch case
   * label.
   */
  public static final int uilib_edit_text;

  public static final int uilib_emoji_icon;

  public static final int uilib_send;

  public static final int uilib_tab;

  /**
   * Reading any of these five fields from outside the class first triggers class initialization,
   * so the static block has always filled them in before the value is seen.
   */
  public static final int view_pager;

  /**
   * IdRes lets lint check that this value is used where a view id is expected; no other field in
   * the class carries that marker.
   */
  @IdRes public static final int coordinator = R.id.coordinator;

  /**
   * HeightBase and WidthBase share names with RatioImageView's Direction constants but are
   * separate R.id values; Direction.fromValue maps the integers 1 and 2, not these ids.
   */
  public static final int HeightBase = R.id.HeightBase;
  public static final int WidthBase = R.id.WidthBase;
  /**
   * Each line below copies one R.id entry of the same name, so renaming or removing that entry
   * stops this class from compiling.
   */
  public static final int action_bar = R.id.action_bar;
  public static final int action_bar_activity_content = R.id.action_bar_activity_content;
  public static final int action_bar_container = R.id.action_bar_container;
  public static final int action_bar_root = R.id.action_bar_root;
  public static final int action_bar_spinner = R.id.action_bar_spinner;
  public static final int action_bar_subtitle = R.id.action_bar_subtitle;
  public static final int action_bar_title = R.id.action_bar_title;
  public static final int action_container = R.id.action_container;
  public static final int action_context_bar = R.id.action_context_bar;
  public static final int action_divider = R.id.action_divider;
  public static final int action_image = R.id.action_image;
  public static final int action_menu_divider = R.id.action_menu_divider;
  public static final int action_menu_presenter = R.id.action_menu_presenter;
  public static final int action_mode_bar = R.id.action_mode_bar;
  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
  public static final int action_mode_close_button = R.id.action_mode_close_button;
  public static final int action_text = R.id.action_text;
  public static final int actions = R.id.actions;
  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
  /**
   * From HeightBase to the end, the fields are sorted by the code points of their names, so
   * uppercase letters come before underscores and underscores before lowercase letters; that is
   * why HeightBase and WidthBase lead the list.
   */
  public static final int add = R.id.add;
  public static final int alertTitle = R.id.alertTitle;
  public static final int async = R.id.async;
  public static final int auto = R.id.auto;
  public static final int blocking = R.id.blocking;
  public static final int bottom = R.id.bottom;
  public static final int buttonPanel = R.id.buttonPanel;
  public static final int center = R.id.center;
  public static final int checkbox = R.id.checkbox;
  public static final int chronometer = R.id.chronometer;
  public static final int container = R.id.container;
  public static final int content = R.id.content;
  public static final int contentPanel = R.id.contentPanel;
  public static final int custom = R.id.custom;
  public static final int customPanel = R.id.customPanel;
  public static final int decor_content_parent = R.id.decor_content_parent;
  public static final int default_activity_button = R.id.default_activity_button;
  public static final int design_bottom_sheet = R.id.design_bottom_sheet;
  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
  public static final int design_menu_item_text = R.id.design_menu_item_text;
  public static final int design_navigation_view = R.id.design_navigation_view;
  public static final int edit_query = R.id.edit_query;
  public static final int emoji_item = R.id.emoji_item;
  public static final int end = R.id.end;
  public static final int expand_activities_button = R.id.expand_activities_button;
  public static final int expanded_menu = R.id.expanded_menu;
  public static final int fill = R.id.fill;
  public static final int filled = R.id.filled;
  public static final int fix = R.id.fix;
  public static final int fixed = R.id.fixed;
  public static final int forever = R.id.forever;
  public static final int ghost_view = R.id.ghost_view;
  public static final int grid_view = R.id.grid_view;
  public static final int group_divider = R.id.group_divider;
  public static final int home = R.id.home;
  public static final int icon = R.id.icon;
  public static final int icon_group = R.id.icon_group;
  public static final int image = R.id.image;
  public static final int info = R.id.info;
  public static final int italic = R.id.italic;
  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
  public static final int labeled = R.id.labeled;
  public static final int largeLabel = R.id.largeLabel;
  public static final int left = R.id.left;
  public static final int line1 = R.id.line1;
  public static final int line3 = R.id.line3;
  public static final int listMode = R.id.listMode;
  public static final int list_item = R.id.list_item;
  public static final int masked = R.id.masked;
  public static final int message = R.id.message;
  public static final int mini = R.id.mini;
  /**
   * These fields are plain ints: holding one does not find or create a view, and a caller still
   * has to pass it to a lookup such as findViewById.
   */
  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
  public static final int multiply = R.id.multiply;
  public static final int navigation_header_container = R.id.navigation_header_container;
  public static final int none = R.id.none;
  public static final int normal = R.id.normal;
  public static final int notification_background = R.id.notification_background;
  public static final int notification_main_column = R.id.notification_main_column;
  public static final int notification_main_column_container = R.id.notification_main_column_container;
  public static final int outline = R.id.outline;
  public static final int parallax = R.id.parallax;
  public static final int parentPanel = R.id.parentPanel;
  public static final int parent_matrix = R.id.parent_matrix;
  public static final int pin = R.id.pin;
  /**
   * point_indicator is only an id value; PointIndicator itself never reads it.
   */
  public static final int point_indicator = R.id.point_indicator;
  public static final int progress_circular = R.id.progress_circular;
  public static final int progress_horizontal = R.id.progress_horizontal;
  public static final int radio = R.id.radio;
  public static final int right = R.id.right;
  public static final int right_icon = R.id.right_icon;
  public static final int right_side = R.id.right_side;
  public static final int save_image_matrix = R.id.save_image_matrix;
  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
  public static final int save_scale_type = R.id.save_scale_type;
  public static final int screen = R.id.screen;
  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
  public static final int scrollView = R.id.scrollView;
  public static final int scrollable = R.id.scrollable;
  public static final int search_badge = R.id.search_badge;
  public static final int search_bar = R.id.search_bar;
  public static final int search_button = R.id.search_button;
  public static final int search_close_btn = R.id.search_close_btn;
  public static final int search_edit_frame = R.id.search_edit_frame;
  public static final int search_go_btn = R.id.search_go_btn;
  public static final int search_mag_icon = R.id.search_mag_icon;
  public static final int search_plate = R.id.search_plate;
  public static final int search_src_text = R.id.search_src_text;
  public static final int search_voice_btn = R.id.search_voice_btn;
  public static final int select_dialog_listview = R.id.select_dialog_listview;
  /**
   * Nothing here checks that the values differ; uniqueness rests on the generated R.id class.
   */
  public static final int selected = R.id.selected;
  public static final int shortcut = R.id.shortcut;
  public static final int smallLabel = R.id.smallLabel;
  public static final int snackbar_action = R.id.snackbar_action;
  public static final int snackbar_text = R.id.snackbar_text;
  public static final int spacer = R.id.spacer;
  public static final int split_action_bar = R.id.split_action_bar;
  public static final int src_atop = R.id.src_atop;
  public static final int src_in = R.id.src_in;
  public static final int src_over = R.id.src_over;
  public static final int start = R.id.start;
  public static final int stretch = R.id.stretch;
  public static final int submenuarrow = R.id.submenuarrow;
  public static final int submit_area = R.id.submit_area;
  public static final int tabMode = R.id.tabMode;
  public static final int tag_transition_group = R.id.tag_transition_group;
  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
  public static final int text = R.id.text;
  public static final int text2 = R.id.text2;
  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
  public static final int text_input_password_toggle = R.id.text_input_password_toggle;
  public static final int textinput_counter = R.id.textinput_counter;
  public static final int textinput_error = R.id.textinput_error;
  public static final int textinput_helper_text = R.id.textinput_helper_text;
  public static final int time = R.id.time;
  /**
   * Since every field is an int, it can be compared with == directly against the result of
   * View.getId().
   */
  public static final int title = R.id.title;
  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
  public static final int title_template = R.id.title_template;
  public static final int top = R.id.top;
  public static final int topPanel = R.id.topPanel;
  public static final int touch_outside = R.id.touch_outside;
  public static final int transition_current_scene = R.id.transition_current_scene;
  public static final int transition_layout_save = R.id.transition_layout_save;
  public static final int transition_position = R.id.transition_position;
  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
  public static final int transition_transform = R.id.transition_transform;
  public static final int uniform = R.id.uniform;
  public static final int unlabeled = R.id.unlabeled;
  public static final int up = R.id.up;
  public static final int view_offset_helper = R.id.view_offset_helper;
  public static final int visible = R.id.visible;
  /**
   * Like every field here, this value is whatever integer the R class gets when resources are
   * compiled, so it is not stable across builds.
   */
  public static final int wrap_content = R.id.wrap_content;


}
