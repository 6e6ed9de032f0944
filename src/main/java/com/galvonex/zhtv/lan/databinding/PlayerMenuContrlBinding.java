/*
 * Turns the player_menu_contrl layout resource into an object that holds typed references to forty
 * of its views plus the root LinearLayout. Both inflate overloads end in bind, and a caller that
 * already has the view tree can call bind directly. bind looks up every id under the root, and
 * only when all forty are found does it call the private constructor, which just stores them. A
 * lookup that comes back null ends the search and throws a NullPointerException naming that id, so
 * a half-filled binding is never handed out. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

/**
 * Every instance comes out of bind, since the constructor is private. The public fields are final,
 * so callers can read them but cannot point them at other views.
 */
public final class PlayerMenuContrlBinding implements ViewBinding {
  /**
   * The view bind was given, narrowed to LinearLayout by the cast in bind; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten menuVoice fields are declared in name order, so menuVoice10 sits between menuVoice1
   * and menuVoice2. The same order is used in the constructor's parameters and in bind's lookups,
   * so the number in a name does not give its position.
   */
  @NonNull
  public final ImageView menuVoice1;

  @NonNull
  public final ImageView menuVoice10;

  @NonNull
  public final ImageView menuVoice2;

  @NonNull
  public final ImageView menuVoice3;

  @NonNull
  public final ImageView menuVoice4;

  @NonNull
  public final ImageView menuVoice5;

  @NonNull
  public final ImageView menuVoice6;

  @NonNull
  public final ImageView menuVoice7;

  @NonNull
  public final ImageView menuVoice8;

  @NonNull
  public final ImageView menuVoice9;

  /**
   * bind fills each of the four decode fields from its own id. playerDecodeList is the only one of
   * them declared as a LinearLayout, so code reading it gets container methods such as addView
   * without a cast.
   */
  @NonNull
  public final ImageView playerDecodeLeft;

  @NonNull
  public final LinearLayout playerDecodeList;

  @NonNull
  public final ImageView playerDecodeRight;

  @NonNull
  public final AutoMarqueeTextView playerDecodeTv;

  /**
   * playerMenuChooseSet has no Left, Right or text companion, but bind still requires it like
   * every other view.
   */
  @NonNull
  public final LinearLayout playerMenuChooseSet;

  @NonNull
  public final LinearLayout playerMenuFav;

  @NonNull
  public final TextView playerMenuFavText;

  /**
   * The scale, sharp and source groups each pair a LinearLayout with Left and Right ImageViews and
   * a text field. Scale's text field is an AutoMarqueeTextView, while sharp and source use a plain
   * TextView, so code moving logic between groups must respect those types.
   */
  @NonNull
  public final LinearLayout playerMenuScale;

  @NonNull
  public final ImageView playerMenuScaleLeft;

  @NonNull
  public final ImageView playerMenuScaleRight;

  @NonNull
  public final AutoMarqueeTextView playerMenuScaleTv;

  @NonNull
  public final LinearLayout playerMenuSharp;

  @NonNull
  public final ImageView playerMenuSharpLeft;

  @NonNull
  public final ImageView playerMenuSharpRight;

  @NonNull
  public final TextView playerMenuSharpTv;

  @NonNull
  public final LinearLayout playerMenuSource;

  @NonNull
  public final ImageView playerMenuSourceLeft;

  @NonNull
  public final ImageView playerMenuSourceRight;

  @NonNull
  public final TextView playerMenuSourceTv;

  /**
   * The srt group has six fields, two more than the scale, sharp and source groups: a second
   * LinearLayout, playerMenuSrtSetting, and a second TextView, playerMenuSrtTextSet.
   */
  @NonNull
  public final LinearLayout playerMenuSrt;

  @NonNull
  public final ImageView playerMenuSrtLeft;

  @NonNull
  public final ImageView playerMenuSrtRight;

  @NonNull
  public final LinearLayout playerMenuSrtSetting;

  @NonNull
  public final TextView playerMenuSrtTextSet;

  @NonNull
  public final TextView playerMenuSrtTv;

  @NonNull
  public final LinearLayout playerMenuVoice;

  @NonNull
  public final ImageView playerMenuVoiceLeft;

  @NonNull
  public final ImageView playerMenuVoiceRight;

  /**
   * The two tv_ fields come last, matching bind's lookup order, which is sorted by id name and
   * puts tv_ after every player_ id. That order decides which id the exception names when several
   * are absent.
   */
  @NonNull
  public final AutoMarqueeTextView tvDecodeTip;

  @NonNull
  public final AutoMarqueeTextView tvScaleTip;

  /**
   * Takes the root followed by the forty views in field order. Many neighbouring parameters share
   * a type, so swapping two ImageView arguments in the call from bind would still compile and wire
   * the wrong view to a field; keep that call and this list in step.
   */
  private PlayerMenuContrlBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuVoice1,
      @NonNull ImageView menuVoice10, @NonNull ImageView menuVoice2, @NonNull ImageView menuVoice3,
      @NonNull ImageView menuVoice4, @NonNull ImageView menuVoice5, @NonNull ImageView menuVoice6,
      @NonNull ImageView menuVoice7, @NonNull ImageView menuVoice8, @NonNull ImageView menuVoice9,
      @NonNull ImageView playerDecodeLeft, @NonNull LinearLayout playerDecodeList,
      @NonNull ImageView playerDecodeRight, @NonNull AutoMarqueeTextView playerDecodeTv,
      @NonNull LinearLayout playerMenuChooseSet, @NonNull LinearLayout playerMenuFav,
      @NonNull TextView playerMenuFavText, @NonNull LinearLayout playerMenuScale,
      @NonNull ImageView playerMenuScaleLeft, @NonNull ImageView playerMenuScaleRight,
      @NonNull AutoMarqueeTextView playerMenuScaleTv, @NonNull LinearLayout playerMenuSharp,
      @NonNull ImageView playerMenuSharpLeft, @NonNull ImageView playerMenuSharpRight,
      @NonNull TextView playerMenuSharpTv, @NonNull LinearLayout playerMenuSource,
      @NonNull ImageView playerMenuSourceLeft, @NonNull ImageView playerMenuSourceRight,
      @NonNull TextView playerMenuSourceTv, @NonNull LinearLayout playerMenuSrt,
      @NonNull ImageView playerMenuSrtLeft, @NonNull ImageView playerMenuSrtRight,
      @NonNull LinearLayout playerMenuSrtSetting, @NonNull TextView playerMenuSrtTextSet,
      @NonNull TextView playerMenuSrtTv, @NonNull LinearLayout playerMenuVoice,
      @NonNull ImageView playerMenuVoiceLeft, @NonNull ImageView playerMenuVoiceRight,
      @NonNull AutoMarqueeTextView tvDecodeTip, @NonNull AutoMarqueeTextView tvScaleTip) {
    // These are plain stores with no null checks. The @NonNull promise on each field holds only
    // because bind breaks out before reaching the constructor whenever a lookup returns null.
    this.rootView = rootView;
    this.menuVoice1 = menuVoice1;
    this.menuVoice10 = menuVoice10;
    this.menuVoice2 = menuVoice2;
    this.menuVoice3 = menuVoice3;
    this.menuVoice4 = menuVoice4;
    this.menuVoice5 = menuVoice5;
    this.menuVoice6 = menuVoice6;
    this.menuVoice7 = menuVoice7;
    this.menuVoice8 = menuVoice8;
    this.menuVoice9 = menuVoice9;
    this.playerDecodeLeft = playerDecodeLeft;
    this.playerDecodeList = playerDecodeList;
    this.playerDecodeRight = playerDecodeRight;
    this.playerDecodeTv = playerDecodeTv;
    this.playerMenuChooseSet = playerMenuChooseSet;
    this.playerMenuFav = playerMenuFav;
    this.playerMenuFavText = playerMenuFavText;
    this.playerMenuScale = playerMenuScale;
    this.playerMenuScaleLeft = playerMenuScaleLeft;
    this.playerMenuScaleRight = playerMenuScaleRight;
    this.playerMenuScaleTv = playerMenuScaleTv;
    this.playerMenuSharp = playerMenuSharp;
    this.playerMenuSharpLeft = playerMenuSharpLeft;
    this.playerMenuSharpRight = playerMenuSharpRight;
    this.playerMenuSharpTv = playerMenuSharpTv;
    this.playerMenuSource = playerMenuSource;
    this.playerMenuSourceLeft = playerMenuSourceLeft;
    this.playerMenuSourceRight = playerMenuSourceRight;
    this.playerMenuSourceTv = playerMenuSourceTv;
    this.playerMenuSrt = playerMenuSrt;
    this.playerMenuSrtLeft = playerMenuSrtLeft;
    this.playerMenuSrtRight = playerMenuSrtRight;
    this.playerMenuSrtSetting = playerMenuSrtSetting;
    this.playerMenuSrtTextSet = playerMenuSrtTextSet;
    this.playerMenuSrtTv = playerMenuSrtTv;
    this.playerMenuVoice = playerMenuVoice;
    this.playerMenuVoiceLeft = playerMenuVoiceLeft;
    this.playerMenuVoiceRight = playerMenuVoiceRight;
    this.tvDecodeTip = tvDecodeTip;
    this.tvScaleTip = tvScaleTip;
  }

  /**
   * Returns the same LinearLayout on every call. The return type is narrowed from the View
   * declared by ViewBinding, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout parameters for
   * the root's layout_ attributes. The root is left unattached for the caller to place.
   */
  @NonNull
  public static PlayerMenuContrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.player_menu_contrl and binds the result. parent may be null only when
   * attachToParent is false, since the attach step calls addView on it.
   */
  @NonNull
  public static PlayerMenuContrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it. attachToRoot is false
    // so that the returned view is the layout's own root rather than the parent; attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.player_menu_contrl, parent, false);
    // Adds the root to parent at most once, and before binding; bind itself does not change the
    // tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id surfaces as bind's NullPointerException even
    // though the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view that is itself a LinearLayout and whose tree holds all forty ids.
   * findViewById searches the root and its descendants, and where an id repeats it returns the
   * first match it reaches.
   */
  @NonNull
  public static PlayerMenuContrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label and the String missingId declared after the block share a name without clashing,
    // because Java keeps statement labels in a separate namespace from variables.
    missingId: {
      // Ids are checked in name order, so menu_voice_10 comes second, before menu_voice_2. If
      // menu_voice_10 and menu_voice_2 were both absent, the break happens at menu_voice_10 and
      // the exception names that one.
      id = R.id.menu_voice_1;
      // findViewById is generic, so the assigned type is checked at run time. A view found under
      // this id that is not an ImageView throws ClassCastException here rather than the
      // missing-view exception.
      ImageView menuVoice1 = rootView.findViewById(id);
      if (menuVoice1 == null) {
        break missingId;
      }

      id = R.id.menu_voice_10;
      ImageView menuVoice10 = rootView.findViewById(id);
      if (menuVoice10 == null) {
        break missingId;
      }

      id = R.id.menu_voice_2;
      ImageView menuVoice2 = rootView.findViewById(id);
      if (menuVoice2 == null) {
        break missingId;
      }

      id = R.id.menu_voice_3;
      ImageView menuVoice3 = rootView.findViewById(id);
      if (menuVoice3 == null) {
        break missingId;
      }

      id = R.id.menu_voice_4;
      ImageView menuVoice4 = rootView.findViewById(id);
      if (menuVoice4 == null) {
        break missingId;
      }

      id = R.id.menu_voice_5;
      ImageView menuVoice5 = rootView.findViewById(id);
      if (menuVoice5 == null) {
        break missingId;
      }

      id = R.id.menu_voice_6;
      ImageView menuVoice6 = rootView.findViewById(id);
      if (menuVoice6 == null) {
        break missingId;
      }

      id = R.id.menu_voice_7;
      ImageView menuVoice7 = rootView.findViewById(id);
      if (menuVoice7 == null) {
        break missingId;
      }

      id = R.id.menu_voice_8;
      ImageView menuVoice8 = rootView.findViewById(id);
      if (menuVoice8 == null) {
        break missingId;
      }

      id = R.id.menu_voice_9;
      ImageView menuVoice9 = rootView.findViewById(id);
      if (menuVoice9 == null) {
        break missingId;
      }

      id = R.id.player_decode_left;
      ImageView playerDecodeLeft = rootView.findViewById(id);
      if (playerDecodeLeft == null) {
        break missingId;
      }

      id = R.id.player_decode_list;
      LinearLayout playerDecodeList = rootView.findViewById(id);
      if (playerDecodeList == null) {
        break missingId;
      }

      id = R.id.player_decode_right;
      ImageView playerDecodeRight = rootView.findViewById(id);
      if (playerDecodeRight == null) {
        break missingId;
      }

      // The target type here is AutoMarqueeTextView, so the view under player_decode_tv must be
      // that class or a subclass of it.
      id = R.id.player_decode_tv;
      AutoMarqueeTextView playerDecodeTv = rootView.findViewById(id);
      if (playerDecodeTv == null) {
        break missingId;
      }

      id = R.id.player_menu_chooseSet;
      LinearLayout playerMenuChooseSet = rootView.findViewById(id);
      if (playerMenuChooseSet == null) {
        break missingId;
      }

      id = R.id.player_menu_fav;
      LinearLayout playerMenuFav = rootView.findViewById(id);
      if (playerMenuFav == null) {
        break missingId;
      }

      id = R.id.player_menu_fav_text;
      TextView playerMenuFavText = rootView.findViewById(id);
      if (playerMenuFavText == null) {
        break missingId;
      }

      id = R.id.player_menu_scale;
      LinearLayout playerMenuScale = rootView.findViewById(id);
      if (playerMenuScale == null) {
        break missingId;
      }

      id = R.id.player_menu_scale_left;
      ImageView playerMenuScaleLeft = rootView.findViewById(id);
      if (playerMenuScaleLeft == null) {
        break missingId;
      }

      id = R.id.player_menu_scale_right;
      ImageView playerMenuScaleRight = rootView.findViewById(id);
      if (playerMenuScaleRight == null) {
        break missingId;
      }

      id = R.id.player_menu_scale_tv;
      AutoMarqueeTextView playerMenuScaleTv = rootView.findViewById(id);
      if (playerMenuScaleTv == null) {
        break missingId;
      }

      id = R.id.player_menu_sharp;
      LinearLayout playerMenuSharp = rootView.findViewById(id);
      if (playerMenuSharp == null) {
        break missingId;
      }

      id = R.id.player_menu_sharp_left;
      ImageView playerMenuSharpLeft = rootView.findViewById(id);
      if (playerMenuSharpLeft == null) {
        break missingId;
      }

      id = R.id.player_menu_sharp_right;
      ImageView playerMenuSharpRight = rootView.findViewById(id);
      if (playerMenuSharpRight == null) {
        break missingId;
      }

      id = R.id.player_menu_sharp_tv;
      TextView playerMenuSharpTv = rootView.findViewById(id);
      if (playerMenuSharpTv == null) {
        break missingId;
      }

      id = R.id.player_menu_source;
      LinearLayout playerMenuSource = rootView.findViewById(id);
      if (playerMenuSource == null) {
        break missingId;
      }

      id = R.id.player_menu_source_left;
      ImageView playerMenuSourceLeft = rootView.findViewById(id);
      if (playerMenuSourceLeft == null) {
        break missingId;
      }

      id = R.id.player_menu_source_right;
      ImageView playerMenuSourceRight = rootView.findViewById(id);
      if (playerMenuSourceRight == null) {
        break missingId;
      }

      id = R.id.player_menu_source_tv;
      TextView playerMenuSourceTv = rootView.findViewById(id);
      if (playerMenuSourceTv == null) {
        break missingId;
      }

      id = R.id.player_menu_srt;
      LinearLayout playerMenuSrt = rootView.findViewById(id);
      if (playerMenuSrt == null) {
        break missingId;
      }

      id = R.id.player_menu_srt_left;
      ImageView playerMenuSrtLeft = rootView.findViewById(id);
      if (playerMenuSrtLeft == null) {
        break missingId;
      }

      id = R.id.player_menu_srt_right;
      ImageView playerMenuSrtRight = rootView.findViewById(id);
      if (playerMenuSrtRight == null) {
        break missingId;
      }

      id = R.id.player_menu_srt_setting;
      LinearLayout playerMenuSrtSetting = rootView.findViewById(id);
      if (playerMenuSrtSetting == null) {
        break missingId;
      }

      id = R.id.player_menu_srt_textSet;
      TextView playerMenuSrtTextSet = rootView.findViewById(id);
      if (playerMenuSrtTextSet == null) {
        break missingId;
      }

      id = R.id.player_menu_srt_tv;
      TextView playerMenuSrtTv = rootView.findViewById(id);
      if (playerMenuSrtTv == null) {
        break missingId;
      }

      id = R.id.player_menu_voice;
      LinearLayout playerMenuVoice = rootView.findViewById(id);
      if (playerMenuVoice == null) {
        break missingId;
      }

      id = R.id.player_menu_voice_left;
      ImageView playerMenuVoiceLeft = rootView.findViewById(id);
      if (playerMenuVoiceLeft == null) {
        break missingId;
      }

      id = R.id.player_menu_voice_right;
      ImageView playerMenuVoiceRight = rootView.findViewById(id);
      if (playerMenuVoiceRight == null) {
        break missingId;
      }

      id = R.id.tv_decode_tip;
      AutoMarqueeTextView tvDecodeTip = rootView.findViewById(id);
      if (tvDecodeTip == null) {
        break missingId;
      }

      id = R.id.tv_scale_tip;
      AutoMarqueeTextView tvScaleTip = rootView.findViewById(id);
      if (tvScaleTip == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The root cast comes last, so a missing id
      // is reported first, and a root that is not a LinearLayout throws ClassCastException only
      // once every id was found.
      return new PlayerMenuContrlBinding((LinearLayout) rootView, menuVoice1, menuVoice10, menuVoice2,
          menuVoice3, menuVoice4, menuVoice5, menuVoice6, menuVoice7, menuVoice8, menuVoice9,
          playerDecodeLeft, playerDecodeList, playerDecodeRight, playerDecodeTv, playerMenuChooseSet,
          playerMenuFav, playerMenuFavText, playerMenuScale, playerMenuScaleLeft, playerMenuScaleRight,
          playerMenuScaleTv, playerMenuSharp, playerMenuSharpLeft, playerMenuSharpRight, playerMenuSharpTv,
          playerMenuSource, playerMenuSourceLeft, playerMenuSourceRight, playerMenuSourceTv, playerMenuSrt,
          playerMenuSrtLeft, playerMenuSrtRight, playerMenuSrtSetting, playerMenuSrtTextSet, playerMenuSrtTv,
          playerMenuVoice, playerMenuVoiceLeft, playerMenuVoiceRight, tvDecodeTip, tvScaleTip);
    }
    // id still holds the id whose lookup failed. getResourceName gives the full
    // "package:type/entry" form, e.g. "com.galvonex.zhtv.lan:id/menu_voice_1".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and of both inflate overloads
    // receive either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
