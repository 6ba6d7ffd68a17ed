package com.taldaro.orc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.databinding.CertificateDialogBindingImpl;
import com.taldaro.orc.databinding.MdrStageBinding;
import com.taldaro.orc.databinding.MedalLevelAltBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the app module: builds the binding class of each app layout from its inflated root,
 * whose tag ("layout/<name>_0") names the layout. Other modules' layouts are left to their mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCERTIFICATE = 1;

  private static final int LAYOUT_DIALOGSTAGECHOOSE = 2;

  private static final int LAYOUT_MYMEDALITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.dialog_certificate, LAYOUT_DIALOGCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.dialog_stage_choose, LAYOUT_DIALOGSTAGECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldaro.orc.R.layout.my_medal_item, LAYOUT_MYMEDALITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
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
        case LAYOUT_MYMEDALITEM: {
          if ("layout/my_medal_item_0".equals(tag)) {
            return new MedalLevelAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_medal_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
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
        case LAYOUT_MYMEDALITEM: {
          if ("layout/my_medal_item_0".equals(tag)) {
            return new MedalLevelAltBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for my_medal_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_certificate_0", com.taldaro.orc.R.layout.dialog_certificate);
      sKeys.put("layout/dialog_stage_choose_0", com.taldaro.orc.R.layout.dialog_stage_choose);
      sKeys.put("layout/my_medal_item_0", com.taldaro.orc.R.layout.my_medal_item);
    }
  }
}
