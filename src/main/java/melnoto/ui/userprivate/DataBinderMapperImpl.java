/*
 * Maps this module's five screen layouts to their bindings. getDataBinder turns a layout resource
 * id into a local code from 1 to 5, requires the root view's tag to be the layout's name with
 * suffix _0, and builds the matching BindingImpl; getLayoutId maps such a tag back to the resource
 * id, and convertBrIdToString maps variable ids to names.
 */
package melnoto.ui.userprivate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melnoto.ui.userprivate.databinding.AboutDetailActivityBindingImpl;
import melnoto.ui.userprivate.databinding.AboutUsActivityBindingImpl;
import melnoto.ui.userprivate.databinding.CancelCheckActivityBindingImpl;
import melnoto.ui.userprivate.databinding.CancelNoticeActivityBindingImpl;
import melnoto.ui.userprivate.databinding.CancelSuccessActivityBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because 0 is what the lookup returns for an unknown layout.
   */
  private static final int LAYOUT_ABOUTDETAILACTIVITY = 1;

  private static final int LAYOUT_ABOUTUSACTIVITY = 2;

  private static final int LAYOUT_CANCELCHECKACTIVITY = 3;

  private static final int LAYOUT_CANCELNOTICEACTIVITY = 4;

  private static final int LAYOUT_CANCELSUCCESSACTIVITY = 5;

  /**
   * Keys are layout resource ids, values the local codes above; filled once in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(melnoto.ui.userprivate.R.layout.about_detail_activity, LAYOUT_ABOUTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melnoto.ui.userprivate.R.layout.about_us_activity, LAYOUT_ABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melnoto.ui.userprivate.R.layout.cancel_check_activity, LAYOUT_CANCELCHECKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melnoto.ui.userprivate.R.layout.cancel_notice_activity, LAYOUT_CANCELNOTICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(melnoto.ui.userprivate.R.layout.cancel_success_activity, LAYOUT_CANCELSUCCESSACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not in the table gives 0 and falls through to null, without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTDETAILACTIVITY: {
          // equals is called on the literal, so the tag need not be a String; an Integer tag
          // simply fails to match.
          if ("layout/about_detail_activity_0".equals(tag)) {
            return new AboutDetailActivityBindingImpl(component, view);
          }
          // A tag that does not match throws rather than returning null, so a mismatch surfaces at
          // once.
          throw new IllegalArgumentException("The tag for about_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ABOUTUSACTIVITY: {
          if ("layout/about_us_activity_0".equals(tag)) {
            return new AboutUsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELCHECKACTIVITY: {
          if ("layout/cancel_check_activity_0".equals(tag)) {
            return new CancelCheckActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_check_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELNOTICEACTIVITY: {
          if ("layout/cancel_notice_activity_0".equals(tag)) {
            return new CancelNoticeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_notice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELSUCCESSACTIVITY: {
          if ("layout/cancel_success_activity_0".equals(tag)) {
            return new CancelSuccessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_success_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This overload has no cases, so a known layout still ends in null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be in the map, so it returns 0 before the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Ids with no entry, such as 1 or 3, give null.
    return tmpVal;
  }

  /**
   * Nested classes build these tables on first use rather than when the mapper class initialises.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "presenter");
      sKeys.put(4, "vm");
      sKeys.put(5, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Runs the other way from INTERNAL_LAYOUT_ID_LOOKUP: root tag to layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/about_detail_activity_0", melnoto.ui.userprivate.R.layout.about_detail_activity);
      sKeys.put("layout/about_us_activity_0", melnoto.ui.userprivate.R.layout.about_us_activity);
      sKeys.put("layout/cancel_check_activity_0", melnoto.ui.userprivate.R.layout.cancel_check_activity);
      sKeys.put("layout/cancel_notice_activity_0", melnoto.ui.userprivate.R.layout.cancel_notice_activity);
      sKeys.put("layout/cancel_success_activity_0", melnoto.ui.userprivate.R.layout.cancel_success_activity);
    }
  }
}
