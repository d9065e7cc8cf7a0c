/*
 * Turns the inflated fragment_charger_station_detail view tree into a binding object whose final
 * fields point at its header, action icons, text rows and divider. The constructor hands the tree
 * to mapBindings, which fills a 12-slot array, and then copies each slot into its field. Callers
 * get an instance through the static inflate overloads or bind. The layout declares no variables
 * or observed fields, so no pass ever writes to a view: the dirty flag only marks that a pass is
 * pending, and executeBindings just resets it.
 */
package com.lorrirex.honda.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrirex.honda.R;

public class ChargerStationDetailBinding extends ViewDataBinding {
  @android.support.annotation.Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the array that mapBindings returns. These views carry no
   * binding expressions, so they are found by ID alone, and slot 0 is left for the root.
   */
  @android.support.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Example: status_bar goes to slot 1, so statusBar below reads bindings[1]; the slot numbers
    // here and the casts in the constructor must stay in step.
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.iv_share, 2);
    sViewsWithIds.put(R.id.iv_collect, 3);
    sViewsWithIds.put(R.id.iv_nav, 4);
    sViewsWithIds.put(R.id.tv_charger_location, 5);
    sViewsWithIds.put(R.id.tv_charger_address, 6);
    sViewsWithIds.put(R.id.iv_charger_location_close, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.tv_safe_arrive_notice, 9);
    sViewsWithIds.put(R.id.tv_add_to_trip, 10);
    sViewsWithIds.put(R.id.tv_nearby, 11);
  }
  // views
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivChargerLocationClose;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivCollect;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivNav;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivShare;
  @android.support.annotation.NonNull
  public final android.view.View line;
  @android.support.annotation.NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @android.support.annotation.NonNull
  public final android.view.View statusBar;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvAddToTrip;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvChargerAddress;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvChargerLocation;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvNearby;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvSafeArriveNotice;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long dirtyFlags = -1;
  public ChargerStationDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // The last argument is the count of observable fields this binding listens to; there are none
    // here.
    super(bindingComponent, root, 0);
    // 12 is the slot count, one past the highest index used (11 for tv_nearby); a smaller number
    // would leave later views out of the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.ivChargerLocationClose = (android.widget.ImageView) bindings[7];
    this.ivCollect = (android.widget.ImageView) bindings[3];
    this.ivNav = (android.widget.ImageView) bindings[4];
    this.ivShare = (android.widget.ImageView) bindings[2];
    this.line = (android.view.View) bindings[8];
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    // Slot 0 is the root. Clearing its layout tag here means a later bind() on the same view no
    // longer matches the expected tag and throws.
    this.mboundView0.setTag(null);
    this.statusBar = (android.view.View) bindings[1];
    this.tvAddToTrip = (android.widget.TextView) bindings[10];
    this.tvChargerAddress = (android.widget.TextView) bindings[6];
    this.tvChargerLocation = (android.widget.TextView) bindings[5];
    this.tvNearby = (android.widget.TextView) bindings[11];
    this.tvSafeArriveNotice = (android.widget.TextView) bindings[9];
    // Records this binding on the root so the data binding library can look it up again from the
    // view.
    setRootTag(root);
    // Marks a pass as pending and schedules it through requestRebind.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding defines; any nonzero value counts as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock that invalidateAll and executeBindings use, so a reset in
        // progress is never seen half done.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored for any id.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }




  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a change signalled during the pass sets
    // new bits for the next one instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.ChargerStationDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the app-wide default component; the four-argument overload does the inflation.
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.ChargerStationDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
      // true, and builds this binding from the result.
      return (com.lorrirex.honda.databinding.ChargerStationDetailBinding)android.databinding.DataBindingUtil
          .inflate(inflater, com.lorrirex.honda.R.layout.fragment_charger_station_detail, root, attachToRoot, bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.ChargerStationDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.ChargerStationDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
      // Inflates with no parent and never attaches, so the caller must add the returned root view
      // itself; bind then checks its tag.
      return bind(inflater.inflate(com.lorrirex.honda.R.layout.fragment_charger_station_detail, null, false), bindingComponent);
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.ChargerStationDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @android.support.annotation.NonNull
  public static com.lorrirex.honda.databinding.ChargerStationDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must still carry the layout's own tag string. A view from another layout, or one
    // already bound, fails this check with a RuntimeException.
    if (!"layout/fragment_charger_station_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new com.lorrirex.honda.databinding.ChargerStationDetailBinding(bindingComponent, view);
  }
}
