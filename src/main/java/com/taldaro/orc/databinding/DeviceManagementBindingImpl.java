/*
 * Binds the device management screen by watching the view model's LiveData list of user devices.
 * On each rebind it shows either the device list or an empty-state text, and it enables the action
 * button only for short lists. A new view model, a change in the observed LiveData or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock, re-registers the LiveData in observer slot 0 and writes
 * the three view properties.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel;
import com.fenvalio.rest.response.UserDevice;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.orc.R;

import java.util.List;

public class DeviceManagementBindingImpl extends DeviceManagementBinding {
  @androidx.annotation.Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps ids of the remaining layout views to their slots in the nine-entry bindings array; slots
   * 0 to 3 hold the views the code updates.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.device_guideline_1, 4);
    sViewsWithIds.put(R.id.device_management_header_title, 5);
    sViewsWithIds.put(R.id.device_guideline_2, 6);
    sViewsWithIds.put(R.id.device_management_close, 7);
    sViewsWithIds.put(R.id.device_management_header_divider, 8);
  }
  // views
  @androidx.annotation.NonNull
  private final CardView deviceListCard;
  @androidx.annotation.NonNull
  private final SpindleText emptyText;

  public DeviceManagementBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DeviceManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves a single observer slot, slot 0, for the devices LiveData. The casts follow
    // the superclass constructor's parameter order, not index order.
    super(bindingComponent, root, 1
        , (Guideline) bindings[4]
        , (Guideline) bindings[6]
        , (ImageView) bindings[7]
        , (SpindleHeaderDivider) bindings[8]
        , (SpindleText) bindings[5]
        , (SpindleButton) bindings[3]
        , (RecyclerView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views, so they hold no binding data
    // afterwards.
    this.actionButton.setTag(null);
    this.deviceList.setTag(null);
    this.deviceListCard = (CardView) bindings[0];
    this.deviceListCard.setTag(null);
    this.emptyText = (SpindleText) bindings[1];
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing into them, because the field starts with all bits
        // set; 0x4 alone is enough since executeBindings tests the mask 0x7.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the same id that setViewModel passes to notifyPropertyChanged; any other id changes
    // nothing and returns false.
    if (3 == variableId) {
      setViewModel((DeviceManagementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable DeviceManagementViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeDevices((LiveData<List<UserDevice>>) object, fieldId);
        }
        return false;
    }
    /**
     * Other field ids set no bit and return false, so they never cause a rebind.
     */
    private boolean onChangeDevices(LiveData<List<UserDevice>> Devices, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset together under the lock, so a change that arrives while views
    // are being written sets fresh bits and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int devicesSize = 0;
    boolean devicesIsEmpty = false;
    boolean actionButtonEnabled = false;
    int deviceListVisibility = 0;
    int emptyTextVisibility = 0;
    List<UserDevice> devices = null;
    LiveData<List<UserDevice>> viewModelDevices = null;
    DeviceManagementViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelDevices = viewModel.getDevices();
        }

        // Runs even when the view model or its LiveData is null; registering null drops the
        // observer on any earlier LiveData in slot 0.
        updateLiveDataRegistration(0, viewModelDevices);

        if (viewModelDevices != null) {
            devices = viewModelDevices.getValue();
        }

        // A null list leaves size 0 and isEmpty false, so the list stays visible, the empty text
        // stays hidden and the button stays enabled.
        if (devices != null) {
            devicesSize = devices.size();
            devicesIsEmpty = devices.isEmpty();
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (devicesIsEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // the action button stays enabled only while fewer than two devices are listed
        actionButtonEnabled = devicesSize < 2;
        // For an empty list, the list becomes GONE and the empty text VISIBLE. For three devices
        // the list shows and the button is disabled, since 3 < 2 is false.
        deviceListVisibility = devicesIsEmpty ? View.GONE : View.VISIBLE;
        emptyTextVisibility = devicesIsEmpty ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x7L) != 0) {
            if (actionButtonEnabled) {
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x80L;
            }
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
        this.actionButton.setEnabled(actionButtonEnabled);
        this.deviceList.setVisibility(deviceListVisibility);
        this.emptyText.setVisibility(emptyTextVisibility);
    }
  }
  // dirty flags: 0x1 devices, 0x2 viewModel, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
